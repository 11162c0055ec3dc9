/*
 * Reads, validates and writes a binary configuration file. The file holds a 5-byte legacy header
 * (4 bytes of ASCII software version or 0xFF fill, then a device-type byte), then 8-byte register
 * records, then a 2-byte CRC16 over everything before it. fileIsValid checks the CRC and the
 * legacy header, and as a side effect fills fileData and data. readFile, readFile2 and load then
 * parse those fields, so fileIsValid must run before them. write and writeToFile rebuild the whole
 * file from a register map, while readFile and readFile2 set DeviceManager.device and refill the
 * shared Registers.variables table.
 */
package v2.services.ConfigurationService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;

import v2.Application;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

public class ConfigurationFile
  implements Serializable
{
  private static final long serialVersionUID = 1L;
  /**
   * Target file; setFile swaps it, and every read and write call works on whichever file is set at
   * that moment.
   */
  private File file;
  /**
   * Stream shared by fileIsValid, write and writeToFile; each opens it afresh and closes it before
   * going on.
   */
  private FileInputStream in;
  /**
   * Whole file including the trailing CRC, filled by fileIsValid and passed to the header parsers;
   * it keeps the bytes from the last validation.
   */
  private byte[] fileData;
  private CRC16 fileCRC;
  /**
   * File bytes without the 2 CRC bytes; load walks this array, so records are read from exactly
   * the bytes the CRC was checked over.
   */
  private byte[] data;
  /**
   * Returned by getChannels; nothing in this class assigns it, so it stays 0 unless set from
   * outside.
   */
  public int numberOfChannelsRead;
  /**
   * Header parsed by readFile; set to null when the connected device does not match it.
   */
  private ConfigurationHeader configurationHeader;
  
  public ConfigurationFile(File file)
  {
    this.file = file;
    
    String filePath = file.getAbsolutePath();
    

    // Takes the text after the last backslash; when the path has none, lastIndexOf gives -1 and
    // the whole path is printed.
    String name = filePath.substring(filePath.lastIndexOf('\\') + 1);
    System.out.println(name);
  }
  
  /**
   * Files over 7 bytes must carry a matching CRC, a legacy version that is all 0xFF or at least
   * 1.31, and a device byte in 0..3. An empty file counts as valid so a new configuration can be
   * written to it, and 1 to 7 bytes is invalid. Any IOException is rethrown with a fixed message.
   */
  private boolean fileIsValid() throws IOException {
    if (this.file.length() > 7L) {
      try
      {
        this.in = new FileInputStream(this.file);
        byte[] expectedCRC = new byte[2];
        // intValueExact throws ArithmeticException instead of truncating when the offset does not
        // fit an int, which the channel position below needs.
        int crcPosition = new BigDecimal(this.file.length() - 2L)
          .intValueExact();
        



        // The last 2 bytes hold the CRC that write or writeToFile appends after the payload.
        this.in.getChannel().position(crcPosition);
        this.in.read(expectedCRC, 0, 2);
        this.fileData = Files.readAllBytes(this.file.toPath());
        // The CRC covers everything except its own 2 bytes; e.g. for a 31-byte file, data is bytes
        // 0..28 and the expected CRC is bytes 29..30.
        this.data = Arrays.copyOfRange(this.fileData, 0, 
          this.fileData.length - 2);
        this.fileCRC = new CRC16(this.data);
        
        if (!this.fileCRC.check(expectedCRC)) {
          return false;
        }
        // Rewinds the same stream to read the legacy header from offset 0.
        this.in.getChannel().position(0L);
        
        byte[] oldSwBytes = new byte[4];
        

        this.in.read(oldSwBytes);
        byte[] oldDeviceTypeBytes = new byte[1];
        this.in.read(oldDeviceTypeBytes);
        
        // All 0xFF marks a header written for a file that was empty and carries no version text;
        // any other 4 bytes are parsed as text, so "1.30" is rejected and "1.31" passes.
        if ((!Arrays.equals(oldSwBytes, 
          new byte[] { -1, -1, -1, -1 })) && 
          (Float.valueOf(new String(oldSwBytes)) < 1.31F))
        {
          return false;
        }
        

        if ((oldDeviceTypeBytes[0] < 0) || (oldDeviceTypeBytes[0] > 3)) {
          return false;
        }
      }
      catch (IOException ioe)
      {
        throw new IOException("Invalid configuration file. Could not process software version.");
      }
      finally {
        // Runs on every exit from the try, including the early false returns, so the stream is
        // closed each time.
        this.in.close();
      }
      return true;
    }
    // An empty file is accepted here, but readFile still refuses to load one.
    if (this.file.length() == 0L)
    {
      return true;
    }
    return false;
  }
  
  /**
   * Builds the whole file from registerData and overwrites the target. It returns false when the
   * user cancels the type prompt or writing fails. registerData is changed in place, since
   * DEVICE_TYPE and FIRMWARE_VERSION entries are added. When connected, numberOfChannels becomes
   * the device type, and an offline choice is stored as a Type ordinal.
   */
  public boolean write(TreeMap<Integer, Integer> registerData, byte numberOfChannels)
    throws IOException
  {
    System.out.println("data size = " + registerData.size());
    // Stays all zeros when the existing file fails validation, so its old header is dropped and
    // the offline path reaches the prompt.
    byte[] array = new byte[5];
    byte fillByte = -1;
    byte[] oldSoftwareVersionBytes = new byte[4];
    byte[] oldDeviceTypeBytes = new byte[1];
    
    boolean fileValidated = fileIsValid();
    // Keeps the existing 4 version bytes and device byte, so rewriting a file preserves its legacy
    // header.
    if ((fileValidated) && (this.file.length() != 0L)) {
      this.in = new FileInputStream(this.file);
      this.in.read(oldSoftwareVersionBytes);
      this.in.read(oldDeviceTypeBytes);
      this.in.close();
      array = new byte[] { oldSoftwareVersionBytes[0], 
        oldSoftwareVersionBytes[1], oldSoftwareVersionBytes[2], 
        oldSoftwareVersionBytes[3], oldDeviceTypeBytes[0] };
    }
    else if ((fileValidated) && (this.file.length() == 0L))
    {
      // Empty file: 0xFF version bytes, which fileIsValid accepts later, and device byte 0, which
      // forces the device-type choice below when offline.
      array = new byte[] { fillByte, fillByte, fillByte, fillByte, 
        0 };
    }
    
    int deviceTypeBytes;
    if (DeviceManager.connection == Connection.CONNECTED) {
      deviceTypeBytes = numberOfChannels;
    } else {
      // Offline with a known legacy device byte, that byte is reused; only a zero byte leads to
      // the prompt.
      if (array[4] != 0) {
        deviceTypeBytes = array[4];
      } else {
        Object[] options = { Type.T10, Type.T20, Type.T30, 
          Type.T11 };
        Object selectionObject = JOptionPane.showInputDialog(
          MainWindow.getFrames()[0], "Choose", 
          "Save configuration file as", JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        
        if (selectionObject == null)	// selection cancelled
          return false;
        deviceTypeBytes = ((Type) selectionObject).ordinal();
      }
    }
    registerData.put(Registers.DEVICE_TYPE[0], deviceTypeBytes);
    
    int fwVersionBytes;
    try
    {
      // Unboxing a missing FIRMWARE_VERSION value throws NullPointerException, which becomes 0
      // here; the readers treat firmware 0 as absent.
      fwVersionBytes = Registers.variables.get(Registers.FIRMWARE_VERSION[0]);
    } catch (NullPointerException e) {
      fwVersionBytes = 0;
    }
    registerData.put(Registers.FIRMWARE_VERSION[0], fwVersionBytes);
    

    String[] swVersionParts = Application.versionNumber.split("\\.");
    // Packs "major.minor" into one int, e.g. "1.43" gives 1 << 8 | 43 = 299 (0x012B); only the
    // first two parts are used.
    int swVersionBytes = Integer.valueOf(swVersionParts[0]) << 8 | 
      Integer.valueOf(swVersionParts[1]);
    int oldArrayLength = array.length;
    // The SOFTWARE_VERSION record goes right after the 5-byte legacy header, at offset 5, where
    // ConfigurationHeader reads its first record.
    array = Arrays.copyOf(array, array.length + 8);
    Integer softwareKey = Registers.SOFTWARE_VERSION;
    int entrySize = 4;
    Integer softwareValue = swVersionBytes;
    // Record layout: key low byte, key high byte, size 4, a zero byte, then the value in
    // little-endian order, which load reads back; e.g. value 299 gives 2B 01 00 00.
    array[oldArrayLength] = softwareKey.byteValue();
    array[oldArrayLength + 1] = Integer.valueOf(softwareKey >> 8).byteValue();
    array[oldArrayLength + 2] = (byte) entrySize;
    array[oldArrayLength + 3] = Integer.valueOf(0).byteValue();
    array[oldArrayLength + 4] = softwareValue.byteValue();
    array[oldArrayLength + 5] = Integer.valueOf(softwareValue >> 8).byteValue();
    array[oldArrayLength + 6] = Integer.valueOf(softwareValue >> 16).byteValue();
    array[oldArrayLength + 7] = Integer.valueOf(softwareValue >> 24).byteValue();
    
    for (Map.Entry<Integer, Integer> entry : registerData.entrySet()) {
      System.out.printf("%s : %s\n", entry.getKey(), entry.getValue());
    }
    
    try
    {
      // TreeMap iteration appends records in ascending key order, and the array grows 8 bytes per
      // entry, so n entries yield 13 + 8n bytes before the CRC.
      for (Map.Entry<Integer, Integer> entry : registerData.entrySet()) {
        int oldLength = array.length;
        array = Arrays.copyOf(array, array.length + 8);
        Integer key = entry.getKey();
        int size = 4;
        Integer value = entry.getValue();
        array[oldLength] = key.byteValue();
        array[oldLength + 1] = Integer.valueOf(key >> 8).byteValue();
        array[oldLength + 2] = (byte) size;
        array[oldLength + 3] = Integer.valueOf(0).byteValue();
        array[oldLength + 4] = value.byteValue();
        array[oldLength + 5] = Integer.valueOf(value >> 8).byteValue();
        array[oldLength + 6] = Integer.valueOf(value >> 16).byteValue();
        array[oldLength + 7] = Integer.valueOf(value >> 24).byteValue();
      }
      
      FileOutputStream fileOutputStream = new FileOutputStream(this.file);
      // The CRC covers the legacy header and all records, the same range fileIsValid checks.
      CRC16 crc = new CRC16(array);
      byte[] crcBytes = crc.byteValue();
      

      fileOutputStream.write(array);
      fileOutputStream.write(crcBytes);
      fileOutputStream.flush();
      fileOutputStream.close();
      
      return true;
    } catch (IOException e) {
      MainWindow.logger.error(e);
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Builds the same layout by the same steps as write. Only the device-type choice differs: when
   * connected it asks DeviceManager.device for its channel count and ignores numberOfChannels.
   */
  public boolean writeToFile(TreeMap<Integer, Integer> registerData, byte numberOfChannels)
    throws IOException
  {
    System.out.println("data size = " + registerData.size());
    byte[] array = new byte[5];
    byte fillByte = -1;
    byte[] oldSoftwareVersionBytes = new byte[4];
    byte[] oldDeviceTypeBytes = new byte[1];
    
    boolean fileValidated = fileIsValid();
    if ((fileValidated) && (this.file.length() != 0L)) {
      this.in = new FileInputStream(this.file);
      this.in.read(oldSoftwareVersionBytes);
      this.in.read(oldDeviceTypeBytes);
      this.in.close();
      array = new byte[] { oldSoftwareVersionBytes[0], 
        oldSoftwareVersionBytes[1], oldSoftwareVersionBytes[2], 
        oldSoftwareVersionBytes[3], oldDeviceTypeBytes[0] };
    }
    else if ((fileValidated) && (this.file.length() == 0L))
    {
      array = new byte[] { fillByte, fillByte, fillByte, fillByte, 
        0 };
    }
    
    int deviceTypeBytes;
    if (DeviceManager.connection == Connection.CONNECTED) {
      deviceTypeBytes = DeviceManager.device.getChannels();
    } else {
      if (array[4] != 0) {
        deviceTypeBytes = array[4];
      } else {
        // Offline prompt offers three names mapped to 1, 2 and 3; any choice other than T10 or T20
        // becomes 3.
        Object[] options = { "T10", "T20", "T30" };
        Object selectionObject = JOptionPane.showInputDialog(
          MainWindow.getFrames()[0], "Choose", 
          "Save configuration file as", JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        
        deviceTypeBytes = selectionObject.toString().equals("T10") ? 1 : 
          selectionObject.toString().equals("T20") ? 2 : 3;
      }
    }
    registerData.put(Registers.DEVICE_TYPE[0], deviceTypeBytes);
    
    int fwVersionBytes;
    try
    {
      fwVersionBytes = Registers.variables.get(Registers.FIRMWARE_VERSION[0]);
    } catch (NullPointerException e) {
      fwVersionBytes = 0;
    }
    registerData.put(Registers.FIRMWARE_VERSION[0], fwVersionBytes);
    

    String[] swVersionParts = Application.versionNumber.split("\\.");
    int swVersionBytes = Integer.valueOf(swVersionParts[0]) << 8 | 
      Integer.valueOf(swVersionParts[1]);
    int oldArrayLength = array.length;
    array = Arrays.copyOf(array, array.length + 8);
    Integer softwareKey = Registers.SOFTWARE_VERSION;
    int entrySize = 4;
    Integer softwareValue = swVersionBytes;
    array[oldArrayLength] = softwareKey.byteValue();
    array[oldArrayLength + 1] = Integer.valueOf(softwareKey >> 8).byteValue();
    array[oldArrayLength + 2] = (byte) entrySize;
    array[oldArrayLength + 3] = Integer.valueOf(0).byteValue();
    array[oldArrayLength + 4] = softwareValue.byteValue();
    array[oldArrayLength + 5] = Integer.valueOf(softwareValue >> 8).byteValue();
    array[oldArrayLength + 6] = Integer.valueOf(softwareValue >> 16).byteValue();
    array[oldArrayLength + 7] = Integer.valueOf(softwareValue >> 24).byteValue();
    
    for (Map.Entry<Integer, Integer> entry : registerData.entrySet()) {
      System.out.printf("%s : %s\n", entry.getKey(), entry.getValue());
    }
    
    try
    {
      for (Map.Entry<Integer, Integer> entry : registerData.entrySet()) {
        int oldLength = array.length;
        array = Arrays.copyOf(array, array.length + 8);
        Integer key = entry.getKey();
        int size = 4;
        Integer value = entry.getValue();
        array[oldLength] = key.byteValue();
        array[oldLength + 1] = Integer.valueOf(key >> 8).byteValue();
        array[oldLength + 2] = (byte) size;
        array[oldLength + 3] = Integer.valueOf(0).byteValue();
        array[oldLength + 4] = value.byteValue();
        array[oldLength + 5] = Integer.valueOf(value >> 8).byteValue();
        array[oldLength + 6] = Integer.valueOf(value >> 16).byteValue();
        array[oldLength + 7] = Integer.valueOf(value >> 24).byteValue();
      }
      
      FileOutputStream fileOutputStream = new FileOutputStream(this.file);
      CRC16 crc = new CRC16(array);
      byte[] crcBytes = crc.byteValue();
      

      fileOutputStream.write(array);
      fileOutputStream.write(crcBytes);
      fileOutputStream.flush();
      fileOutputStream.close();
      
      return true;
    } catch (IOException e) {
      MainWindow.logger.error(e);
      e.printStackTrace();
    }
    return false;
  }
  
  /**
   * Loads a non-empty, valid file into Registers.variables through ConfigurationHeader, which
   * enforces the version and device rules. An OldConfigurationHeaderException still carries a
   * complete header, so loading continues after a warning. While connected, the file's device type
   * must match the device. Otherwise DeviceManager.device is switched to the file's type.
   */
  public void readFile()
    throws IOException
  {
    if (!fileIsValid() || this.file.length() == 0L) {	// an empty file is valid to write, not to read
      throw new IOException("Corrupted configuration File");
    }
    
    try
    {
      // fileData still includes the CRC bytes; the header reads only the first 29.
      this.configurationHeader = new ConfigurationHeader(this.fileData);
    } catch (OldConfigurationHeaderException e) {
      this.configurationHeader = e.getHeader();
      
      JOptionPane.showOptionDialog(MainWindow.getFrames()[0], 
        e.getMessage(), "Load Configuration File", 
        JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, new Object[] { "Ok" }, "Ok");
    }
    
    switch (DeviceManager.connection) {
    case CONNECTED: 
      if (!DeviceManager.device.is(this.configurationHeader.getDeviceType())) {
        // Cleared before throwing so a rejected file leaves no header behind; Registers.variables
        // is still untouched here.
        this.configurationHeader = null;
        throw new IOException(
          "Incompatible: Cannot load configuration file from another product type while connected to a SpeedSys.");
      }
      
      break;
    default: 
      break;
    }
    
    // Also reached when not connected, so loading a file offline switches the active device type.
    DeviceManager.device = this.configurationHeader.getDeviceType();
    
    Registers.variables.clear();
    
    Float firmware = this.configurationHeader.getFirmware();
    String firmwareString = firmware.toString();
    String[] firmwareParts = firmwareString.split("[.]");
    // Rebuilds the packed firmware value from the header's Float text, e.g. 4.14 splits into "4"
    // and "14", giving 4 << 8 | 14 = 1038.
    Integer lowFirmware = Integer.valueOf(firmwareParts[0]) << 8 | 
      Integer.valueOf(firmwareParts[1]);
    

    Registers.variables.put(Registers.FIRMWARE_VERSION[0], lowFirmware);
    
    // Starts past the 5-byte legacy header; a FIRMWARE_VERSION record in the file replaces the
    // value just put, because load runs afterwards.
    load(Registers.variables, 5);
  }
  
  // Records are 8 bytes: 16-bit key, size, padding, 32-bit little-endian value
  private void load(Hashtable<Integer, Integer> dataStruct, int start)
  {
    // Bytes i+2 and i+3 are skipped, and data must hold whole 8-byte records past start for the
    // reads to stay in bounds; the & 0xFF masks stop sign extension, so bytes 2B 01 04 00 2B 01 00
    // 00 give key 299 and value 299.
    for (int i = start; i < this.data.length; i += 8) {
      Integer key = this.data[i] & 0xFF | (this.data[(i + 1)] & 0xFF) << 8;
      Integer value = this.data[(i + 4)] & 0xFF | (this.data[(i + 5)] & 0xFF) << 8 | 
        (this.data[(i + 6)] & 0xFF) << 16 | (this.data[(i + 7)] & 0xFF) << 24;
      // Header records are loaded too, and a later record with the same key overwrites an earlier
      // one.
      dataStruct.put(key, value);
    }
    
    if (Application.isDebug) {
      // Copied into a TreeMap only to print in key order, since a Hashtable keeps no order.
      TreeMap<Integer, Integer> auxStruct = new TreeMap<>(
        dataStruct);
      for (Map.Entry<Integer, Integer> entry : auxStruct.entrySet()) {
        System.out.printf("%s : %s\n", entry.getKey(), entry.getValue());
      }
    }
  }
  
  /**
   * An alternative loader that repeats the header checks inline instead of using
   * ConfigurationHeader. It has a software minimum of 1.43 and no T10 or current-version checks.
   * It does not itself reject an empty file. While connected, it refuses a different product type
   * unless DeviceManager.device is ANY.
   */
  public void readFile2() throws IOException
  {
    if (!fileIsValid()) {
      throw new IOException("Corrupted configuration File");
    }
    
    byte[] oldHeader = Arrays.copyOf(this.fileData, 5);
    int oldDeviceType = oldHeader[4];
    
    // Bytes 5..28 are the first three records; copyOfRange pads with zeros when the file is
    // shorter.
    byte[] newHeaderBytes = Arrays.copyOfRange(this.fileData, 5, 29);
    Hashtable<Integer, Integer> header = new Hashtable<>();
    
    for (int i = 0; i < newHeaderBytes.length; i += 8) {
      Integer key = newHeaderBytes[i] & 0xFF | 
        (newHeaderBytes[(i + 1)] & 0xFF) << 8;
      Integer value = newHeaderBytes[(i + 4)] & 0xFF | 
        (newHeaderBytes[(i + 5)] & 0xFF) << 8 | 
        (newHeaderBytes[(i + 6)] & 0xFF) << 16 | 
        (newHeaderBytes[(i + 7)] & 0xFF) << 24;
      header.put(key, value);
    }
    

    Type configChannels = Type.ANY;
    if (header.containsKey(Registers.DEVICE_TYPE[0])) {
      // The DEVICE_TYPE record wins, and the legacy byte at index 4 is used only when that record
      // is missing or maps to ANY.
      configChannels = Type.from(header.get(Registers.DEVICE_TYPE[0]));
    }
    
    if (configChannels == Type.ANY) {
      if (Type.from(oldDeviceType) == Type.ANY) {
        throw new IOException("Corrupted: Undetected product type.");
      }
      configChannels = Type.of(oldDeviceType);
    }
    
    if (DeviceManager.connection == Connection.CONNECTED) {
      if ((!DeviceManager.device.is(configChannels)) && 
        (DeviceManager.device != Type.ANY)) {
        throw new IOException("Incompatible: Cannot load configuration file from another product type while connected to a SpeedSys.");
      }
      DeviceManager.device = configChannels;
    } else {
      DeviceManager.device = configChannels;
    }
    
    Float firmware = 0.0F;
    if (header.containsKey(Registers.FIRMWARE_VERSION[0])) {
      int low = header.get(Registers.FIRMWARE_VERSION[0]);
      // Unpacks major.minor, e.g. 0x040E gives 4 and 14, formatted as "4.14"; %02d turns minor 5
      // into "4.05".
      int major_version = (low & 0xFF00) >> 8;
      int minor_version = low & 0xFF;
      firmware = Float.valueOf(String.format("%d.%02d", major_version, minor_version));
    }
    // Firmware 0 means there was no record and is accepted.
    if ((firmware != 0.0F) && 
      (firmware < 4.14F)) { throw new IOException("Firmware " + firmware + " is not supported.");
    }
    
    Float software = 0.0F;
    if (header.containsKey(Registers.SOFTWARE_VERSION)) {
      int low = header.get(Registers.SOFTWARE_VERSION);
      int major_version = (low & 0xFF00) >> 8;
      int minor_version = low & 0xFF;
      software = Float.valueOf(String.format("%d.%02d", major_version, minor_version));
    }
    if ((software != 0.0F) && 
      (software < 1.43F)) {
      throw new IOException("Software " + software + " is not supported.");
    }
    
    System.out.println("Software read from configuration file: " + software);
    // Cleared only after every check passes, so a rejected file leaves the previous registers in
    // place.
    Registers.variables.clear();
    load(Registers.variables, 5);
  }
  
  public void setFile(File f) {
    this.file = f;
  }
  
  public int getChannels() {
    try {
      return this.numberOfChannelsRead;
    } catch (NullPointerException e) {
      MainWindow.logger.error(new Exception("ERROR READING CONFIGURATION FILE: No SpeedSys Type{T10,T20,T30} detected"));
      System.out.println("ERROR READING CONFIGURATION FILE: The SpeedSys Type{T10,T20,T30} is missing");
    }
    return 0;
  }
}
