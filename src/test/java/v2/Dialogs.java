package v2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers the program's modal dialogs while a test runs, as a user would: a
 * message is recorded and its initial option chosen (or the next queued
 * answer), a file chooser approves the next queued file.
 */
public final class Dialogs {

	public static final List<String> messages = new ArrayList<>();
	private static final Deque<Object> answers = new ArrayDeque<>();
	private static final Deque<File> files = new ArrayDeque<>();
	/**
	 * Compared by reference only, so a File passed to choose is still set even if its path is the
	 * same.
	 */
	private static final File AS_IT_STANDS = new File("");

	static {
		// Polls every 50 ms. A modal dialog keeps dispatching events, so invokeAndWait can run the
		// scan even while the code that opened the dialog is blocked in it.
		Thread answerer = new Thread(() -> {
			while (true) {
				// A failed scan is swallowed so the thread keeps polling for the rest of the JVM's
				// life.
				try {
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(Dialogs::answerShowing);
				} catch (Exception ignored) {
				}
			}
		}, "dialog-answerer");
		// As a daemon, this thread does not keep the test JVM alive.
		answerer.setDaemon(true);
		answerer.start();
	}

	private Dialogs() {}

	/** the next option pane is answered with this option (or input value) */
	public static synchronized void answer(Object option) {
		answers.add(option);
	}

	/** the next file chooser approves this file */
	public static synchronized void choose(File file) {
		files.add(file);
	}

	/** the next file chooser approves the file it already offers */
	public static synchronized void approve() {
		files.add(AS_IT_STANDS);
	}

	public static synchronized String last() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public static synchronized void clear() {
		messages.clear();
		answers.clear();
		files.clear();
	}

	/**
	 * Synchronized with answer, choose and clear, so the queues cannot change while a scan runs.
	 */
	private static synchronized void answerShowing() {
		for (Window window : Window.getWindows()) {
			if (!(window instanceof JDialog) || !window.isShowing())
				continue;
			JOptionPane pane = find(window, JOptionPane.class);
			JFileChooser chooser = find(window, JFileChooser.class);
			if (pane != null) {
				messages.add(String.valueOf(pane.getMessage()));
				Object answer = answers.poll();
				if (pane.getWantsInput()) {
					// For an input pane, the answer goes in the input value and OK closes the
					// pane.
					pane.setInputValue(answer != null ? answer : pane.getInitialSelectionValue());
					pane.setValue(JOptionPane.OK_OPTION);
				} else {
					Object initial = pane.getInitialValue();
					pane.setValue(answer != null ? answer : initial != null ? initial : JOptionPane.OK_OPTION);
				}
			} else if (chooser != null && !files.isEmpty()) {
				File file = files.poll();
				if (file != AS_IT_STANDS)
					chooser.setSelectedFile(file);
				chooser.approveSelection();
			}
		}
	}

	private static <T> T find(Component component, Class<T> type) {
		if (type.isInstance(component))
			return type.cast(component);
		if (component instanceof Container)
			for (Component child : ((Container) component).getComponents()) {
				T found = find(child, type);
				if (found != null)
					return found;
			}
		return null;
	}
}
