/*
 * Signals a header that passed all checks but came from a different software version; getHeader
 * returns that fully built header so loading can continue after a warning.
 */
package v2.services.ConfigurationService;

import java.io.IOException;

public class OldConfigurationHeaderException
  extends IOException
{
  private static final long serialVersionUID = 1L;
  private final ConfigurationHeader header;
  
  public OldConfigurationHeaderException(ConfigurationHeader header, String message)
  {
    super(message);
    this.header = header;
  }
  
  public ConfigurationHeader getHeader() {
    return this.header;
  }
}
