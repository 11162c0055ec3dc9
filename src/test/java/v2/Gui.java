package v2;

import java.awt.Component;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

/** The program's main window as Application.run builds it, once per test JVM. */
public final class Gui {

	public static final DeviceManager manager = new DeviceManager();
	private static MainWindow window;

	private Gui() {}

	public static <T> T onEdt(Supplier<T> supplier) {
		Object[] result = new Object[1];
		try {
			SwingUtilities.invokeAndWait(() -> result[0] = supplier.get());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}

	/** clicks a button or menu item on the event thread, as a user does */
	public static void click(AbstractButton button) {
		onEdt(() -> {
			button.doClick(0);
			return null;
		});
	}

	public static synchronized MainWindow window() {
		if (window == null)
			window = onEdt(() -> new MainWindow(manager));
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

	/** the form registered in the manager under this report slug */
	public static <T> T form(String slug, Class<T> type) {
		window();
		return manager.writableForms.stream().filter(f -> f.slug.equals(slug)).map(type::cast).findFirst()
				.orElseGet(() -> manager.readOnlyForms.stream().filter(f -> f.slug.equals(slug)).map(type::cast)
						.findFirst().orElseThrow());
	}
}
