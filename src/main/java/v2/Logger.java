/*
 * Writes timestamped log lines. The constructor redirects System.err to errors.log in the working
 * directory, creating the file if absent, so every later error call lands in that file; console
 * writes to standard output. Each line starts with the current time as yyyy/MM/dd HH:mm:ss.
 */
package v2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.apache.commons.lang.exception.ExceptionUtils;

public class Logger {

	/**
	 * Captured at field initialisation, before the redirect, and put back on System.out
	 * afterwards.
	 */
	private final PrintStream console = System.out;
	private final DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
	
	public Logger() {
		try {
			File file = new File("errors.log");
			if(!file.exists())
			{
				try {
					file.createNewFile();
				} catch (IOException e) { e.printStackTrace(); }
			}
			// Opening a PrintStream on the file truncates any earlier contents.
			PrintStream records = new PrintStream(file);
			System.setErr(records);
			System.setOut(console);
		} catch (FileNotFoundException e) { e.printStackTrace(); }
	}
	
	public void console(String error) {
		System.out.println("[" + dtf.format(LocalDateTime.now()) + "] " + error);
	}
	
	public void error(String error) {
		Exception e = new Exception(error);
		// Outside a debugger only the message is written. Under a debugger the stack trace of a
		// fresh Exception is written, which shows the caller of this method.
		if(!Application.isDebug)
		{
			System.err.println("[" + dtf.format(LocalDateTime.now()) + "] " + error);
		}
		else
		{
			System.err.println("[" + dtf.format(LocalDateTime.now()) + "] " + ExceptionUtils.getStackTrace(e));
		}
	}
	
	public void error(Exception e) {
		System.err.println("[" + dtf.format(LocalDateTime.now()) + "]: " + ExceptionUtils.getStackTrace(e));
	}
}
