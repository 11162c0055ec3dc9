/**
 * Holds one error definition: a name, a byte mask, latching, restart and reset-by-PPT flags, and a
 * description. All are set in the constructor, and getters return them with no setters.
 */
public class Error {
	private String name;
	private byte[] mask;
	private boolean latching;
	private boolean restart;
	private boolean resetByPPT;
	private String description;
	
	public Error(String name, byte[] mask, boolean latching, boolean restart, boolean resetByPPT, String description)
	{
		this.name = name;
		// The mask array is kept by reference, so later changes the caller makes to it show
		// through getMask.
		this.mask = mask;
		this.latching = latching;
		this.restart = restart;
		this.resetByPPT = resetByPPT;
		this.description = description;
	}
	
	public String getName() { return name; } 
	public byte[] getMask() { return mask; }
	public boolean isLatching() { return latching; } 
	public boolean isRestart() { return restart; } 
	public boolean isResetByPPT() { return resetByPPT; } 
	public String getDescription() { return description; } 
}
