/*
 * Parses the first 29 bytes of a configuration file into device type, software version and
 * firmware version, and rejects unsupported combinations with IOException. The values come from
 * three 8-byte records after the 5-byte legacy header. When a record is absent, the code falls
 * back to the legacy bytes. A header that passes every check but was saved by a different software
 * version is still fully built and handed back through OldConfigurationHeaderException.
 */
package v2.services.ConfigurationService;

import java.io.IOException;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import v2.Application;
import v2.services.DeviceService.Registers;
import v2.services.DeviceService.Type;

public class ConfigurationHeader
{
  private static final int MOST_SIGNIFICANT_BYTE_MASK = 0xFF00;
  
  private static final int LEAST_SIGNIFICANT_BYTE_MASK = 0xFF;
  private static final int BITS_OFFSET = 8;
  private static final int OLD_DEVICE_TYPE_INDEX = 4;
  private static final int OLD_SW_BYTE_SIZE = 4;
  private static final int OLD_HEADER_BYTE_SIZE = 5;
  /**
   * Three 8-byte records follow the legacy header.
   */
  private static final int NEW_HEADER_BYTE_SIZE = 24;
  
  /**
   * Records keyed by register number; the set* helpers read this table, so it is filled before
   * they run.
   */
  private final Hashtable<Integer, Integer> header = new Hashtable<>();
  private final byte[] oldHeaderBytes;
  private final Type device;
  private final Float software;
  private final Float firmware;
  
  public ConfigurationHeader(byte[] fileData)
    throws IOException, OldConfigurationHeaderException
  {
    this.oldHeaderBytes = 
      Arrays.copyOf(fileData, OLD_HEADER_BYTE_SIZE);
    
    byte[] newHeaderBytes = 
      Arrays.copyOfRange(fileData, OLD_HEADER_BYTE_SIZE, OLD_HEADER_BYTE_SIZE + NEW_HEADER_BYTE_SIZE);
    
    // Uses the same layout as the file's record loader: a 16-bit little-endian key from bytes 0..1
    // and a 32-bit value from bytes 4..7.
    for (int i = 0; i < newHeaderBytes.length; i += 8) {
      Integer key = newHeaderBytes[i] & 0xFF | 
        (newHeaderBytes[(i + 1)] & 0xFF) << 8;
      Integer value = newHeaderBytes[(i + 4)] & 0xFF | 
        (newHeaderBytes[(i + 5)] & 0xFF) << 8 | 
        (newHeaderBytes[(i + 6)] & 0xFF) << 16 | 
        (newHeaderBytes[(i + 7)] & 0xFF) << 24;
      this.header.put(key, value);
    }
    
    this.device = setDevice(this.oldHeaderBytes[OLD_DEVICE_TYPE_INDEX]);
    if (this.device == Type.ANY) {
      throw new IOException("Corrupted: Undetected product type.");
    }
    this.software = 
      setSoftwareVersion(Arrays.copyOf(this.oldHeaderBytes, OLD_SW_BYTE_SIZE));
    // Applies to whichever source setSoftwareVersion used, record or legacy text.
    if (this.software < 1.31F) {
      throw new IOException("Software " + this.software + " is not supported.");
    }
    this.firmware = setFirmwareVersion();
    if ((this.firmware != 0.0F) && 
      (this.firmware < 4.14F)) {
      throw new IOException("Firmware " + this.firmware + " is not supported.");
    }
    
    // T10 files from software older than 1.42 need firmware 4.3 or later, and a missing firmware
    // counts as 0 and fails this rule.
    if ((this.firmware < 4.3F) && 
      (this.device == Type.T10) && (this.software < 1.42F)) {
      throw new IOException(
        "The minimum firmware version allowed for T10 is 4.30.");
    }
    if (Application.isDebug) {
      System.out.println("DEVICE in Configuration: " + this.device);
      System.out.println("FIRMWARE in Configuration: " + this.firmware);
      System.out.println("SOFTWARE in Configuration: " + this.software);
      for (Map.Entry<Integer, Integer> entry : this.header.entrySet()) {
        System.out.printf("%s : %s\n", entry.getKey(), entry.getValue());
      }
    }
    String[] swVersionParts = Application.versionNumber.split("\\.");
    Float actualSoftware = Float.valueOf(
      swVersionParts[0] + "." + swVersionParts[1]);
    // Thrown last, after every final field is set, so the header passed out is complete; e.g.
    // running "1.43" against a file showing 1.42 raises it.
    if (!this.software.equals(actualSoftware)) {
      throw new OldConfigurationHeaderException(
        this, 
        "This configuration was generated in a previous version of SpeedSysTool. Please verify the configuration loaded before writing to device");
    }
  }
  
  /**
   * Prefers the DEVICE_TYPE record and falls back to the legacy byte when that record is missing
   * or maps to ANY.
   */
  private Type setDevice(Byte oldDeviceType) {
    Type type = Type.ANY;
    if (this.header.containsKey(Registers.DEVICE_TYPE[0])) {
      type = Type.from(this.header.get(Registers.DEVICE_TYPE[0]));
    }
    
    if (type == Type.ANY) {
      type = Type.from(oldDeviceType.intValue());
    }
    return type;
  }
  
  /**
   * Decodes the SOFTWARE_VERSION record as major.minor, e.g. 0x012B gives "1.43"; with no record,
   * the 4 legacy bytes are parsed as decimal text.
   */
  private Float setSoftwareVersion(byte[] oldSwVersion) {
    Float sw = 0.0F;
    if (this.header.containsKey(Registers.SOFTWARE_VERSION)) {
      int low = this.header.get(Registers.SOFTWARE_VERSION);
      int major_version = (low & MOST_SIGNIFICANT_BYTE_MASK) >> BITS_OFFSET;
      int minor_version = low & LEAST_SIGNIFICANT_BYTE_MASK;
      sw = Float.valueOf(String.format("%d.%02d", major_version, minor_version));
    }
    
    if (sw.equals(0.0F)) {
      String old = new String(oldSwVersion);
      sw = Float.valueOf(old);
    }
    return sw;
  }
  
  /**
   * Returns 0 when there is no FIRMWARE_VERSION record, which the constructor treats as unknown
   * rather than too old.
   */
  private Float setFirmwareVersion() {
    float fw = 0.0F;
    if (this.header.containsKey(Registers.FIRMWARE_VERSION[0])) {
      int low = this.header.get(Registers.FIRMWARE_VERSION[0]);
      int major_version = (low & MOST_SIGNIFICANT_BYTE_MASK) >> BITS_OFFSET;
      int minor_version = low & LEAST_SIGNIFICANT_BYTE_MASK;
      fw = Float.parseFloat(String.format("%d.%02d", major_version, minor_version));
    }
    return fw;
  }
  
  public byte[] serialize() {
    return null;
  }
  
  public Type getDeviceType() {
    return this.device;
  }
  
  public Float getFirmware() {
    return this.firmware;
  }
  
  public Float getSoftware() {
    return this.software;
  }
}
