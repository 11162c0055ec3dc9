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
  private static final int MOST_SIGNIFICANT_BYTE_MASK = 65280;
  
  private static final int LEAST_SIGNIFICANT_BYTE_MASK = 255;
  private static final int BITS_OFFSET = 8;
  private static final int OLD_DEVICE_TYPE_INDEX = 4;
  private static final int OLD_SW_BYTE_SIZE = 4;
  private static final int OLD_HEADER_BYTE_SIZE = 5;
  private static final int NEW_HEADER_BYTE_SIZE = 24;
  
  private final Hashtable<Integer, Integer> header = new Hashtable<>();
  private final byte[] oldHeaderBytes;
  private final Type device;
  private final Float software;
  private final Float firmware;
  
  public ConfigurationHeader(byte[] fileData)
    throws IOException, OldConfigurationHeaderException
  {
    this.oldHeaderBytes = 
      Arrays.copyOf(fileData, 5);
    
    byte[] newHeaderBytes = 
      Arrays.copyOfRange(fileData, 5, 29);
    
    for (int i = 0; i < newHeaderBytes.length; i += 8) {
      Integer key = newHeaderBytes[i] & 0xFF | 
        (newHeaderBytes[(i + 1)] & 0xFF) << 8;
      Integer value = newHeaderBytes[(i + 4)] & 0xFF | 
        (newHeaderBytes[(i + 5)] & 0xFF) << 8 | 
        (newHeaderBytes[(i + 6)] & 0xFF) << 16 | 
        (newHeaderBytes[(i + 7)] & 0xFF) << 24;
      this.header.put(key, value);
    }
    
    this.device = setDevice(Byte.valueOf(this.oldHeaderBytes[4]));
    if (this.device == Type.ANY) {
      throw new IOException("Corrupted: Undetected product type.");
    }
    this.software = 
      setSoftwareVersion(Arrays.copyOf(this.oldHeaderBytes, 4));
    if (this.software.floatValue() < 1.31F) {
      throw new IOException(new StringBuilder("Software ").append(this.software).append(" is not supported.").toString());
    }
    this.firmware = setFirmwareVersion();
    if ((this.firmware.floatValue() != 0.0F) && 
      (this.firmware.floatValue() < 4.14F)) {
      throw new IOException(new StringBuilder("Firmware ").append(this.firmware).append(" is not supported.").toString());
    }
    
    if ((this.firmware.floatValue() < 4.3F) && 
      (this.device == Type.T10) && (this.software.floatValue() < 1.42F)) {
      throw new IOException(
        "The minimum firmware version allowed for T10 is 4.30.");
    }
    if (Application.isDebug) {
      System.out.println(new StringBuilder("DEVICE in Configuration: ").append(this.device.toString()).toString());
      System.out.println(new StringBuilder("FIRMWARE in Configuration: ").append(this.firmware).toString());
      System.out.println(new StringBuilder("SOFTWARE in Configuration: ").append(this.software).toString());
      for (Map.Entry<Integer, Integer> entry : this.header.entrySet()) {
        System.out.printf("%s : %s\n", new Object[] { entry.getKey(), entry.getValue() });
      }
    }
    String swVersion = "1.70.2";
    String[] swVersionParts = swVersion.split("\\.");
    Float actualSoftware = Float.valueOf(
      String.valueOf(swVersionParts[0]) + "." + swVersionParts[1]);
    if (!this.software.equals(actualSoftware)) {
      throw new OldConfigurationHeaderException(
        this, 
        "This configuration was generated in a previous version of SpeedSysTool. Please verify the configuration loaded before writing to device");
    }
  }
  
  private Type setDevice(Byte oldDeviceType) {
    Type type = Type.ANY;
    if (this.header.containsKey(Registers.DEVICE_TYPE[0])) {
      int n = ((Integer)this.header.get(Registers.DEVICE_TYPE[0])).intValue();
      type = Type.from(n);
    }
    
    if (type == Type.ANY) {
      type = Type.from(oldDeviceType.intValue());
    }
    return type;
  }
  
  private Float setSoftwareVersion(byte[] oldSwVersion) {
    Float sw = Float.valueOf(0.0F);
    if (this.header
      .containsKey(
      Integer.valueOf(65535))) {
      int low = ((Integer)this.header
        .get(Integer.valueOf(65535)))
        .intValue();
      int major_version = (low & 0xFF00) >> 8;
      int minor_version = low & 0xFF;
      sw = Float.valueOf(String.format("%d.%02d", 
        new Object[] { Integer.valueOf(major_version), Integer.valueOf(minor_version) }));
    }
    
    if (sw.equals(Float.valueOf(0.0F))) {
      String old = new String(oldSwVersion);
      sw = Float.valueOf(old);
    }
    return sw;
  }
  
  private Float setFirmwareVersion() {
    float fw = 0.0F;
    if (this.header
      .containsKey(
      Registers.FIRMWARE_VERSION[0])) {
      int low = ((Integer)this.header
        .get(Registers.FIRMWARE_VERSION[0]))
        .intValue();
      int major_version = (low & 0xFF00) >> 8;
      int minor_version = low & 0xFF;
      fw = Float.valueOf(String.format("%d.%02d", 
        new Object[] { Integer.valueOf(major_version), Integer.valueOf(minor_version) })).floatValue();
    }
    return Float.valueOf(fw);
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
