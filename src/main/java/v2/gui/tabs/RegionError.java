/*
 * Holds a failed block's start and length and prints them as an inclusive range, e.g. start 100
 * and length 4 give "[100, 103]".
 */
package v2.gui.tabs;

public class RegionError {
	private int addr, n_addrs;
	
	public RegionError(int addr, int n_addrs) {
		this.addr = addr;
		this.n_addrs = n_addrs;
	}
	
	@Override
	public String toString() {
		return  "["+
				addr+
				", "+
				(addr+n_addrs-1)+
				"]";
	}
}
