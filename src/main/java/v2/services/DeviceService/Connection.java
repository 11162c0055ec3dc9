/*
 * Gives each of the three link states a numeric code and renders it as a colored HTML label for
 * Swing.
 */
package v2.services.DeviceService;

public enum Connection {

	DISCONNECTED(-1),
	CONNECTING(0),
	CONNECTED(1);

	public final static String LABEL_PREFIX = "<html><body><span style='";
	public final static String LABEL_MIDDLEFIX = "'>";
	public final static String LABEL_SUFIX = "</span></body></html>";

	private final int state;

	Connection(int state) {
		this.state = state;
	}

	@Override
	public String toString() {
		// The sign of state picks the text and color, and each string also closes the style
		// attribute that LABEL_PREFIX opens.
		String stringState = (state > 0) ? "color:rgb(0,175,0)'>Connected" : (state < 0) ? "color:rgb(255,0,0)'>Disconnected" : "color:rgb(255,165,0)'>Connecting...";
		return LABEL_PREFIX + stringState + LABEL_SUFIX;
	}

}
