package v2;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.net.URL;
import java.util.prefs.Preferences;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

/**
 * <p>
 * Main class for the application. In this class, we execute the Swing Utils to
 * process the window creation. It opens the first window of the software
 * (MainWindow) and gives it access to the DeviceService object
 * (DeviceManager).
 * </p>
 *
 */
public class Application implements Runnable {

	// Current version numbers
	public static boolean display_simple = false;
	public static final String versionNumber = "1.70.2";
	public static String version;
	
	/**
	 * True only when the JVM was started with a JDWP agent argument, as under a debugger. Logger
	 * then writes stack traces with its messages.
	 */
	public static final boolean isDebug = ManagementFactory.getRuntimeMXBean().getInputArguments().toString().contains("-agentlib:jdwp");
	
	// UI Images
	public static final URL info_icon = Application.class.getClassLoader().getResource("info_icon.png"); 
	public static final URL relay_off_icon = Application.class.getClassLoader().getResource("light-green.png"); 
	public static final URL relay_on_icon = Application.class.getClassLoader().getResource("light-red.png"); 
	public static final URL relay_control_function_icon = Application.class.getClassLoader().getResource("light-blue.png");
	public static final URL relay_normally_open = Application.class.getClassLoader().getResource("normally-open.png"); 
	public static final URL relay_normally_closed = Application.class.getClassLoader().getResource("normally-closed.png");
	public static final URL relay_unknown_icon = Application.class.getClassLoader().getResource("light-gray.png");
	public static final URL copy_clipboard_icon = Application.class.getClassLoader().getResource("copy-svgrepo-com.png");
	public static final URL appIcon = Application.class.getClassLoader().getResource("logo-istec-icon.png");

	// Ubuntu-Bold path for the main window title (MainWindow)
	public static final InputStream ubuntu_font_path = Application.class.getClassLoader().getResourceAsStream("Ubuntu-Bold.ttf");
	
	// Most used classes fonts (Window components)
	public static final Font HEADER_FONT		= new Font(Font.SANS_SERIF, Font.BOLD, 14);
	public static final Font LABEL_FONT 		= new Font(Font.SANS_SERIF, Font.BOLD, 13);
	public static final Font VALUE_FONT 		= new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	public static final Font VALUE_FONT_BIG 	= new Font(Font.SANS_SERIF, Font.PLAIN, 13);
	public static final Font VALUE_FONT_BOLD	= new Font(Font.SANS_SERIF, Font.BOLD, 12);
	public static final Font VALUE_FONT_SMALL	= new Font(Font.SANS_SERIF, Font.PLAIN, 11);
	
	// Temporary variable used to store the last opened folder, which is used in the Open/Save File file chooser dialogs
	public static String LAST_USED_FOLDER = "";
	
	// Ubuntu-Bold Font (null until loaded from ubuntu_font_path at startup)
	public static Font ubuntuFont = null;

	// Persistent data storage
	public static final Preferences preferences = Preferences.userRoot().node(Object.class.getName());

	public Application() {}

	/**
	 * Thread to create the device manager, and open the Main Window (MainWindow)
	 * using it.
	 */
	@Override
	public void run() {
			DeviceManager manager = new DeviceManager();
			MainWindow window = new MainWindow(manager);
			window.setVisible(true);
	}

	/**
	 * Main method, this is where the execution of the program begins.
	 * 
	 * @param args optional first argument, "1" selects the simplified display
	 */
	public static void main(String[] args) {
		if (args.length > 0 ) {
			// A non-numeric first argument throws NumberFormatException and stops startup. Any
			// number other than 1 keeps the full display.
			display_simple = Integer.parseInt(args[0]) == 1;
		}
		
		// Simplified mode marks the version with an L, for example 1.70.2L.
		version = display_simple ? versionNumber + "L" : versionNumber;
		try {
			// The font is derived to 70 points and registered. On failure ubuntuFont stays null
			// and startup goes on.
			ubuntuFont = Font.createFont(Font.TRUETYPE_FONT, ubuntu_font_path).deriveFont(70f);
			GraphicsEnvironment.getLocalGraphicsEnvironment().registerFont(ubuntuFont);
		} 
		catch (FontFormatException | IOException e) 
		{ 
			MainWindow.logger.error(e);
			e.printStackTrace(); 
		}
		
		// Tooltips appear after 200 ms and stay up for 1,800,000 ms, which is 30 minutes.
		ToolTipManager.sharedInstance().setInitialDelay(200);
		ToolTipManager.sharedInstance().setDismissDelay(1800000);
		
		// The device manager and main window are created on the Swing event thread, as Swing
		// requires.
		SwingUtilities.invokeLater(new Application());
	}
}
