/*
 * Keeps running success and failure counts for input reads, configuration reads and configuration
 * writes, and renders each pair as an HTML label string. inputRead, configRead and configWrite
 * each raise the success count when status is true, or the failure count otherwise. They then
 * return both counts on one unwrapped line: successes in green, a bar, failures in red. totalReads
 * is public and is only ever set to zero here.
 */
package v2;

public class Statistics {
	/**
	 * Boxed counters that start at zero in the constructor; each += unboxes the value, adds and
	 * reboxes.
	 */
	private Integer successfulInputReads, successfulConfigReads;
	private Integer successfulConfigWrites, failedInputReads;
	private Integer failedConfigReads, failedConfigWrites;
	
	public int totalReads = 0;
	
	public Statistics() {
		successfulInputReads = 0;
		successfulConfigReads = 0;
		successfulConfigWrites = 0;
		failedInputReads = 0;
		failedConfigReads = 0;
		failedConfigWrites = 0;
		totalReads = 0;
	}
	
	public String inputRead(boolean status)
	{
		if(status)
		{
			// The increment happens inside the concatenation, before format runs. Example: with 4
			// successes and 1 failure, a true status returns 5 in green and 1 in red.
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + (successfulInputReads += 1) + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + failedInputReads + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
		else
		{
			// A false status leaves the success count as it is and returns the failure count after
			// its increment.
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + successfulInputReads + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + (failedInputReads += 1) + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
	}
	
	public String configRead(boolean status)
	{
		if(status)
		{
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + (successfulConfigReads += 1) + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + failedConfigReads + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
		else
		{
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + successfulConfigReads + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + (failedConfigReads += 1) + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
	}
	
	public String configWrite(boolean status)
	{
		if(status)
		{
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + (successfulConfigWrites += 1) + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + failedConfigWrites + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
		else
		{
			return String.format(
					"<html>" 
										+ "<nobr>" 
												+ "<font color='#49be25'>" + successfulConfigWrites + "</font>" 
												+ " | " 
												+ "<font color='#E20206'>" + (failedConfigWrites += 1) + "</font>" 
										+ "</nobr>" 
								+ "</html>"
								);
		}
	}
}
