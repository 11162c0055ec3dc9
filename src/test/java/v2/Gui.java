package v2;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import v2.gui.windows.MainWindow;
import v2.gui.windows.settings.connection.InterfaceSettingsDialog;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;

/** The program's main window as Application.run builds it, once per test JVM. */
public final class Gui {

	/**
	 * There is one manager and one window for every test in the JVM, so static state carries over
	 * from class to class.
	 */
	public static final DeviceManager manager = new DeviceManager();
	private static MainWindow window;

	private Gui() {}

	public static <T> T onEdt(Supplier<T> supplier) {
		// Holds the result, because the lambda cannot assign a local variable.
		Object[] result = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> result[0] = supplier.get());
		} catch (Exception e) {
			// Checked exceptions from invokeAndWait are wrapped, so callers need no throws clause.
			throw new IllegalStateException(e);
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** clicks a button or menu item on the event thread, as a user does */
	public static void click(AbstractButton button) {
		onEdt(() -> {
			// The listeners run on the event thread before doClick returns. A modal dialog that
			// opens blocks this call until Dialogs answers it.
			button.doClick(0);
			return null;
		});
	}

	/**
	 * Synchronized so that two callers cannot build two windows.
	 */
	public static synchronized MainWindow window() {
		if (window == null) {
			Dialogs.clear(); // starts answering the program's dialogs
			window = onEdt(() -> {
				MainWindow w = new MainWindow(manager);
				w.setVisible(true);
				return w;
			});
		}
		return window;
	}

	public static JMenuItem menuItem(String menu, String item) {
		JMenuBar bar = window().getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			if (m.getText().equals(menu))
				for (Component c : m.getMenuComponents())
					if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item))
						return (JMenuItem) c;
		}
		throw new IllegalArgumentException(menu + " > " + item);
	}

	/** Settings > Interface settings...: enters the address and clicks Connect (or Disconnect) */
	public static void connect(String ip) {
		// The first text field in the dialog is taken as the address field.
		InterfaceSettingsDialog dialog = dialog(InterfaceSettingsDialog.class);
		onEdt(() -> {
			find(dialog, JTextField.class).get(0).setText(ip);
			return null;
		});
		// The same button connects and disconnects depending on the state.
		click(manager.buttonConnection);
	}

	public static void disconnect() {
		// Clicks only when connected, because the same button would otherwise start a connection.
		if (DeviceManager.connection != Connection.DISCONNECTED)
			click(manager.buttonConnection);
	}

	/** the dialog of this type that the main window owns */
	public static <T> T dialog(Class<T> type) {
		return Arrays.stream(window().getOwnedWindows()).filter(type::isInstance).map(type::cast).findFirst()
				.orElseThrow();
	}

	/** the button with this text inside a container */
	public static AbstractButton button(Container container, String text) {
		return find(container, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst()
				.orElseThrow();
	}

	/** every component of a type inside a container, in order */
	public static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/** the texts a user sees in a form's labels and fields */
	public static List<String> texts(Container container) {
		return onEdt(() -> {
			List<String> texts = new ArrayList<>();
			find(container, JLabel.class).forEach(l -> texts.add(l.getText()));
			find(container, JTextComponent.class).forEach(t -> texts.add(t.getText()));
			return texts;
		});
	}

	/** waits up to five seconds, the program's polling being every two */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Waits at most 50 × 100 ms = 5 s. The condition is checked once more after the last
		// sleep, and false is returned rather than thrown.
		for (int i = 0; i < 50 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		return condition.getAsBoolean();
	}

	/** the form registered in the manager under this report slug */
	public static <T> T form(String slug, Class<T> type) {
		window();
		// Writable forms are searched first. The cast throws if the form under this slug has
		// another type.
		return manager.writableForms.stream().filter(f -> f.slug.equals(slug)).map(type::cast).findFirst()
				.orElseGet(() -> manager.readOnlyForms.stream().filter(f -> f.slug.equals(slug)).map(type::cast)
						.findFirst().orElseThrow());
	}
}
