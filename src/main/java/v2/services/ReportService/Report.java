/*
 * Builds a configuration report as a PDF: a fixed HTML template, held as a jsoup document, is
 * filled in by input forms and then rendered with openhtmltopdf. Callers call setManager first,
 * then process with one inclusion flag per form, then generate with the output path. process lets
 * each included form write into the shared document. It marks the table and break div of each
 * excluded form with the no-print class. generate hides the last remaining page break, saves an
 * HTML snapshot, renders the PDF, swaps in a blank template and offers to open the file. Each
 * failure it catches is shown in a Swing dialog, logged, and makes generate return false.
 */
package v2.services.ReportService;

import com.openhtmltopdf.pdfboxout.PdfRendererBuilder;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;

import org.apache.commons.io.IOUtils;
import org.jsoup.Jsoup;
import org.jsoup.helper.W3CDom;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import v2.gui.tabs.InputForm;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.DeviceManager;

/**
 * Each instance holds one report at a time in the document field. Forms write into it between
 * process and generate. generate replaces it with a fresh template only after a successful render.
 * So after a failed generate the filled document stays in place, including the no-print class that
 * pageBreaksHandler added. ReportTemplate is the contract for process, generate and setManager,
 * which the owning code calls in that setup, fill, render order.
 */
public class Report implements ReportTemplate {


	/**
	 * The source of the form collections that process merges. It is assigned only through
	 * setManager and is null until then, so process cannot run before it is set.
	 */
	private DeviceManager manager;

	/**
	 * The stylesheet's print media block forces a page break after each of the eleven listed break
	 * divs and hides any element with the no-print class. The body holds an h1 followed by sixteen
	 * section tables, each with the id "<slug>-table". Eleven of them are followed by a
	 * "<slug>-break" div. The network, measurement, t11-display, process-output and
	 * relay-alarm-status tables have no break of their own. Value cells have ids that mostly end
	 * in a channel number (1 to 3) or a column number (1 to 6). Cells without an id always stay
	 * empty. The field is public and reassigned by generate, so a reference held elsewhere goes
	 * stale after each report.
	 */
	public Document document = Jsoup.parse("<!doctype html>" + 
			"<html lang=\"en\">" + 
			"<head>" + 
			"<meta charset=\"UTF-8\">" + 
			"<title>SpeedSys Configuration Report</title>" + 
			"<style>" + 
			"* {font-family: \"Ubuntu\", sans-serif;font-size: 1.3em;}" + 
			"h1 {background-color: rgb(0, 168, 142);color: rgb(255, 255, 255);text-align: center;padding: 16px 24px;}" + 
			"caption {margin-top: 20px;background-color: rgb(247, 247, 247);padding: 4px 0 4px 16px;text-align: left;font-size: 0.8em;font-weight: 600;}" + 
			"table,th,td {background-color: rgb(247, 247, 247);color: rgb(51, 51, 51);padding: 2px;border-collapse: collapse;border-style: solid;border-width: thin;border-color: rgb(0, 168, 142);}" + 
			"table {width: 60%;margin: auto;}" + 
			"thead > * > th {text-align: center;font-size: 0.7rem;white-space: nowrap;width: 220px;}" + 
			"tbody > * > th,tfoot > * > td {text-align: justify;font-size: 0.6rem;white-space: nowrap;width: 220px;}" + 
			"tbody > * > td {text-align: center;font-size: 0.6rem;}" + 
			"tfoot > * > td > * {white-space: pre-wrap;word-wrap: break-word;font-size: 5.5rem;font-weight: 600;}" + 
			"footer {position: absolute;bottom: 0;height: 2.5rem;/* Footer height */}" + 
			"@media print {table,th,td {padding: 1px;}table {width: 100%;margin: 0;}" + 
			"tfoot > * > td > * {white-space: pre-wrap;word-wrap: break-word;font-size: 5.5rem;font-weight: 600;}" + 
			"#configuration-break,#advanced-settings-break,#single-channel-alarms-break,#multichannel-break,#voting-break,#diagnostics-break,#relay-output-break,#analog-output-break,#voting-alarm-status-break,#sensor-data-break,#device-status-break {clear: both;page-break-after: always;}" + 
			".no-print {display: none !important;}}" + 
			"</style>" + 
			"</head>" + 
			"<body>" + 
			"<h1>SpeedSys Configuration Report</h1>" + 
			"<table id=\"network-table\">" + 
			"<caption id=\"network-title\">Device - Network</caption>" + 
			"<thead><tr><th id=\"network-type\">Network Type</th><th id=\"network-ip-addr\">Ip Address</th><th id=\"network-subnet\">Ip Subnet Mask</th><th id=\"network-gateway\">Default Gateway</th><th id=\"network-device-name\">Device Name</th></tr></thead>" + 
			"<tbody><tr><td id=\"network-type-value\"></td><td id=\"network-ip-addr-value\"></td><td id=\"network-subnet-value\"></td><td id=\"network-gateway-value\"></td><td id=\"network-device-name-value\"></td></tr></tbody>" + 
			"</table>" + 
			"<table id=\"configuration-table\">" + 
			"<caption id=\"configuration-title\">Device - Configuration</caption>" + 
			"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"configuration-location\">Location Tag</th><td id=\"configuration-location-1\"></td><td id=\"configuration-location-2\"></td><td id=\"configuration-location-3\"></td></tr>" + 
			"<tr><th id=\"configuration-machine\">Machine Tag</th><td id=\"configuration-machine-1\"></td><td id=\"configuration-machine-2\"></td><td id=\"configuration-machine-3\"></td></tr>" + 
			"<tr><th id=\"configuration-device\">Device Tag</th><td id=\"configuration-device-1\"></td><td id=\"configuration-device-2\"></td><td id=\"configuration-device-3\"></td></tr>" + 
			"<tr><th id=\"configuration-comment\">Device Comment</th><td id=\"configuration-comment-1\"></td><td id=\"configuration-comment-2\"></td><td id=\"configuration-comment-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"configuration-break\"></div>" +
			"<table id=\"measurement-table\">" + 
			"<caption id=\"measurement-title\">Channel setup - Measurement</caption>" + 
			"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"measurement-input-cross-connection\">Input Cross Connection</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"measurement-input-cross-connection-2\"></td><td colspan=\"2\" id=\"measurement-input-cross-connection-3\"></td></tr>" + 
			"<tr><th id=\"measurement-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"measurement-copy-channel-2\"></td><td colspan=\"2\" id=\"measurement-copy-channel-3\"></td></tr>" + 
			"<tr><th id=\"measurement-direction\">Measurement Direction</th><td colspan=\"2\" id=\"measurement-direction-1\"></td><td colspan=\"2\" id=\"measurement-direction-2\"></td><td colspan=\"2\" id=\"measurement-direction-3\"></td></tr>" + 
			"<tr><th id=\"measurement-speed-sensing-surface\">Speed Sensing Surface</th><td colspan=\"2\" id=\"measurement-speed-sensing-surface-1\"></td><td colspan=\"2\" id=\"measurement-speed-sensing-surface-2\"></td><td colspan=\"2\" id=\"measurement-speed-sensing-surface-3\"></td></tr>" + 
			"<tr><th id=\"measurement-speed-wheel-module\">Speed Wheel Module [RPM]</th><td colspan=\"2\" id=\"measurement-speed-wheel-module-1\"></td><td colspan=\"2\" id=\"measurement-speed-wheel-module-2\"></td><td colspan=\"2\" id=\"measurement-speed-wheel-module-3\"></td></tr>" + 
			"<tr><th id=\"measurement-pulses\">No. of Pulses per Revolution</th><td colspan=\"2\" id=\"measurement-pulses-1\"></td><td colspan=\"2\" id=\"measurement-pulses-2\"></td><td colspan=\"2\" id=\"measurement-pulses-3\"></td></tr>" + 
			"<tr><th id=\"measurement-speed-ratio\">Speed Ratio</th><td colspan=\"2\" id=\"measurement-speed-ratio-1\"></td><td colspan=\"2\" id=\"measurement-speed-ratio-2\"></td><td colspan=\"2\" id=\"measurement-speed-ratio-3\"></td></tr>" + 
			"<tr><th id=\"measurement-sensor-type\">Sensor Type</th><td colspan=\"2\" id=\"measurement-sensor-type-1\"></td><td colspan=\"2\" id=\"measurement-sensor-type-2\"></td><td colspan=\"2\" id=\"measurement-sensor-type-3\"></td></tr>" + 
			"<tr><th id=\"measurement-trigger-edge\">Trigger Edge</th><td colspan=\"2\" id=\"measurement-trigger-edge-1\"></td><td colspan=\"2\" id=\"measurement-trigger-edge-2\"></td><td colspan=\"2\" id=\"measurement-trigger-edge-3\"></td></tr>" + 
			"<tr><th id=\"measurement-trigger-level\">Trigger Level [V]</th><td colspan=\"2\" id=\"measurement-trigger-level-1\"></td><td colspan=\"2\" id=\"measurement-trigger-level-2\"></td><td colspan=\"2\" id=\"measurement-trigger-level-3\"></td></tr>" + 
			"<tr><th id=\"measurement-adaptative-trigger\">Adaptative Trigger</th><td colspan=\"2\" id=\"measurement-adaptative-trigger-1\"></td><td colspan=\"2\" id=\"measurement-adaptative-trigger-2\"></td><td colspan=\"2\" id=\"measurement-adaptative-trigger-3\"></td></tr>" + 
			"<tr><th id=\"measurement-sdt-trigger\">Speed Dependent Trigger</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-1\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-1\">Voltage [V]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-2\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-2\">Voltage [V]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-3\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-3\">Voltage [V]</th></tr>" + 
			"<tr><th id=\"measurement-sdt-zone1\">Zone 1</th><td id=\"measurement-sdt-zone1-frequency-1\"></td><td id=\"measurement-sdt-zone1-voltage-1\"></td><td id=\"measurement-sdt-zone1-frequency-2\"></td><td id=\"measurement-sdt-zone1-voltage-2\"></td><td id=\"measurement-sdt-zone1-frequency-3\"></td><td id=\"measurement-sdt-zone1-voltage-3\"></td></tr>" + 
			"<tr><th id=\"measurement-sdt-zone2\">Zone 2</th><td id=\"measurement-sdt-zone2-frequency-1\"></td><td id=\"measurement-sdt-zone2-voltage-1\"></td><td id=\"measurement-sdt-zone2-frequency-2\"></td><td id=\"measurement-sdt-zone2-voltage-2\"></td><td id=\"measurement-sdt-zone2-frequency-3\"></td><td id=\"measurement-sdt-zone2-voltage-3\"></td></tr>" + 
			"<tr><th id=\"measurement-sdt-zone3\">Zone 3</th><td id=\"measurement-sdt-zone3-frequency-1\"></td><td id=\"measurement-sdt-zone3-voltage-1\"></td><td id=\"measurement-sdt-zone3-frequency-2\"></td><td id=\"measurement-sdt-zone3-voltage-2\"></td><td id=\"measurement-sdt-zone3-frequency-3\"></td><td id=\"measurement-sdt-zone3-voltage-3\"></td></tr>" + 
			"<tr><th id=\"measurement-sdt-zone4\">Zone 4</th><td id=\"measurement-sdt-zone4-frequency-1\"></td><td id=\"measurement-sdt-zone4-voltage-1\"></td><td id=\"measurement-sdt-zone4-frequency-2\"></td><td id=\"measurement-sdt-zone4-voltage-2\"></td><td id=\"measurement-sdt-zone4-frequency-3\"></td><td id=\"measurement-sdt-zone4-voltage-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<table id=\"advanced-settings-table\">" + 
			"<caption id=\"advanced-settings-title\">Channel Setup - Advanced Settings</caption>" + 
			"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"advanced-settings-meas-time\">Measuring Time [ms]</th><td id=\"advanced-settings-meas-time-1\"></td><td id=\"advanced-settings-meas-time-2\"></td><td id=\"advanced-settings-meas-time-3\"></td></tr>" + 
			"<tr><th id=\"advanced-settings-reaction-time\">Calc. Reaction Time (Th+Tm) [ms]</th><td id=\"advanced-settings-reaction-time-1\"></td><td id=\"advanced-settings-reaction-time-2\"></td><td id=\"advanced-settings-reaction-time-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"advanced-settings-break\"></div>"
			+ "<table id=\"single-channel-alarms-table\">" + 
			"<caption id=\"single-channel-alarms-title\">Single Channel Alarms</caption>" + 
			"<thead><tr><th>Properties</th><th style=\"font-size: 0.6rem;\">Function 1A</th><th style=\"font-size: 0.6rem;\">Function 2A</th><th style=\"font-size: 0.6rem;\">Function 1B</th><th style=\"font-size: 0.6rem;\">Function 2B</th><th style=\"font-size: 0.6rem;\">Function 1C</th><th style=\"font-size: 0.6rem;\">Function 2C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"single-channel-alarms-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"single-channel-alarms-copy-channel-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-copy-channel-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-overspeed-limit\">Overspeed Limit [RPM] (O-SP)</th><td id=\"single-channel-alarms-overspeed-limit-1\"></td><td id=\"single-channel-alarms-overspeed-limit-2\"></td><td id=\"single-channel-alarms-overspeed-limit-3\"></td><td id=\"single-channel-alarms-overspeed-limit-4\"></td><td id=\"single-channel-alarms-overspeed-limit-5\"></td><td id=\"single-channel-alarms-overspeed-limit-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-overspeed-hysteresis\">Overspeed Hysteresis [RPM]</th><td id=\"single-channel-alarms-overspeed-hysteresis-1\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-2\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-3\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-4\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-5\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-overspeed-delay\">Overspeed Delay [ms]</th><td id=\"single-channel-alarms-overspeed-delay-1\"></td><td id=\"single-channel-alarms-overspeed-delay-2\"></td><td id=\"single-channel-alarms-overspeed-delay-3\"></td><td id=\"single-channel-alarms-overspeed-delay-4\"></td><td id=\"single-channel-alarms-overspeed-delay-5\"></td><td id=\"single-channel-alarms-overspeed-delay-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-underspeed-limit\">Underspeed Limit [RPM] (U-SP)</th><td id=\"single-channel-alarms-underspeed-limit-1\"></td><td id=\"single-channel-alarms-underspeed-limit-2\"></td><td id=\"single-channel-alarms-underspeed-limit-3\"></td><td id=\"single-channel-alarms-underspeed-limit-4\"></td><td id=\"single-channel-alarms-underspeed-limit-5\"></td><td id=\"single-channel-alarms-underspeed-limit-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-underspeed-hysteresis\">Underspeed Hysteresis [RPM]</th><td id=\"single-channel-alarms-underspeed-hysteresis-1\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-2\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-3\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-4\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-5\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-underspeed-delay\">Underspeed Delay [ms]</th><td id=\"single-channel-alarms-underspeed-delay-1\"></td><td id=\"single-channel-alarms-underspeed-delay-2\"></td><td id=\"single-channel-alarms-underspeed-delay-3\"></td><td id=\"single-channel-alarms-underspeed-delay-4\"></td><td id=\"single-channel-alarms-underspeed-delay-5\"></td><td id=\"single-channel-alarms-underspeed-delay-6\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-acceleration-limit\">Acceleration Limit [RPM/s] (ACC)</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-acceleration-hysteresis\">Acceleration Hysteresis [RPM/s]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-acceleration-delay\">Acceleration Delay [ms]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-acceleration-cutin-speed\">Acceleration Cut-in Speed [RPM]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-acceleration-lookup-depth\">Acceleration Lookup Depth</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-3\"></td></tr>" + 
			"<tr><th id=\"single-channel-alarms-zerospeed-window\">Zerospeed Window [s] (Z-SP)</th><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"single-channel-alarms-break\"></div>"
			+ "<table id=\"multichannel-table\">" + 
			"<caption id=\"multichannel-title\">Multichannel setup</caption>" + 
			"<tbody>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"3\">Speed Deviation (SDEV)</td></tr>" + 
			"<tr><th id=\"multichannel-speed-deviation-limit\">Speed Deviation Limit [RPM]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-limit-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-speed-deviation-hysteresis\">Hysteresis [RPM]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-hysteresis-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-speed-deviation-delay\">Delay [ms]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-delay-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-speed-deviation-channels\">Channels</th><td colspan=\"2\" id=\"multichannel-speed-deviation-channels-1\"></td></tr>" + 
			"</tbody>" + 
			"<tbody>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"3\">Reverse Rotation (REVR)</td></tr>" + 
			"<tr><th id=\"multichannel-reverse-rotation-channels\">Channels</th><td id=\"multichannel-reverse-rotation-channels-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-reverse-rotation-window\">Rotation Window [DEG]</th><td id=\"multichannel-reverse-rotation-window-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-reverse-rotation-direction-setting\">Direction setting (FORWARD/REVERSE)</th><td id=\"multichannel-reverse-rotation-direction-setting-1\"></td></tr>" + 
			"<tr><th id=\"multichannel-reverse-rotation-cutout-speed-window\">Rotation Direction cut out speed window [RPM]</th><td id=\"multichannel-reverse-rotation-cutout-speed-window-1\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"multichannel-break\"></div>"
			+ "<table id=\"diagnostics-table\">" + 
			"<caption id=\"diagnostics-title\">Diagnostics - Diagnostics</caption>" + 
			"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"diagnostics-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td id=\"diagnostics-copy-channel-2\" colspan=\"2\"></td><td id=\"diagnostics-copy-channel-3\" colspan=\"2\"></td></tr>" + 
			"<tr><th></th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Sensor</td></tr>" + 
			"<tr><th id=\"diagnostics-sensor-ok-current-min\">Sensor OK current min [mA]</th><td id=\"diagnostics-sensor-ok-current-min-value-1\"></td><td id=\"diagnostics-sensor-ok-current-min-error-1\"></td><td id=\"diagnostics-sensor-ok-current-min-value-2\"></td><td id=\"diagnostics-sensor-ok-current-min-error-2\"></td><td id=\"diagnostics-sensor-ok-current-min-value-3\"></td><td id=\"diagnostics-sensor-ok-current-min-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-sensor-ok-current-max\">Sensor OK current max [mA]</th><td id=\"diagnostics-sensor-ok-current-max-value-1\"></td><td id=\"diagnostics-sensor-ok-current-max-error-1\"></td><td id=\"diagnostics-sensor-ok-current-max-value-2\"></td><td id=\"diagnostics-sensor-ok-current-max-error-2\"></td><td id=\"diagnostics-sensor-ok-current-max-value-3\"></td><td id=\"diagnostics-sensor-ok-current-max-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-sensor-ok-voltage-min\">Sensor OK voltage min [V]</th><td id=\"diagnostics-sensor-ok-voltage-min-value-1\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-1\"></td><td id=\"diagnostics-sensor-ok-voltage-min-value-2\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-2\"></td><td id=\"diagnostics-sensor-ok-voltage-min-value-3\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-sensor-ok-voltage-max\">Sensor OK voltage max [V]</th><td id=\"diagnostics-sensor-ok-voltage-max-value-1\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-1\"></td><td id=\"diagnostics-sensor-ok-voltage-max-value-2\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-2\"></td><td id=\"diagnostics-sensor-ok-voltage-max-value-3\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-wire-breakage-threshold\">Wire breakage Current threshold</th><td id=\"diagnostics-wire-breakage-threshold-value-1\"></td><td id=\"diagnostics-wire-breakage-threshold-error-1\"></td><td id=\"diagnostics-wire-breakage-threshold-value-2\"></td><td id=\"diagnostics-wire-breakage-threshold-error-2\"></td><td id=\"diagnostics-wire-breakage-threshold-value-3\"></td><td id=\"diagnostics-wire-breakage-threshold-error-3\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Diagnostic status indication</td></tr>" + 
			"<tr><th id=\"diagnostics-error-code-latching\">ERROR CODE Latching</th><td></td><td id=\"diagnostics-error-code-latching-1\"></td><td></td><td id=\"diagnostics-error-code-latching-2\"></td><td></td><td id=\"diagnostics-error-code-latching-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-error-led-latching\">ERROR LED Latching</th><td></td><td id=\"diagnostics-error-led-latching-1\"></td><td></td><td id=\"diagnostics-error-led-latching-2\"></td><td></td><td id=\"diagnostics-error-led-latching-3\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">System</td></tr>" + 
			"<tr><th id=\"diagnostics-5volt-min-ok\">V 5Volt min okay value</th><td id=\"diagnostics-5volt-min-ok-value-1\"></td><td id=\"diagnostics-5volt-min-ok-error-1\"></td><td id=\"diagnostics-5volt-min-ok-value-2\"></td><td id=\"diagnostics-5volt-min-ok-error-2\"></td><td id=\"diagnostics-5volt-min-ok-value-3\"></td><td id=\"diagnostics-5volt-min-ok-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-5volt-max-ok\">V 5Volt max okay value</th><td id=\"diagnostics-5volt-max-ok-value-1\"></td><td id=\"diagnostics-5volt-max-ok-error-1\"></td><td id=\"diagnostics-5volt-max-ok-value-2\"></td><td id=\"diagnostics-5volt-max-ok-error-2\"></td><td id=\"diagnostics-5volt-max-ok-value-3\"></td><td id=\"diagnostics-5volt-max-ok-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-cpu-temp-min\">CPU temp min</th><td id=\"diagnostics-cpu-temp-min-value-1\"></td><td id=\"diagnostics-cpu-temp-min-error-1\"></td><td id=\"diagnostics-cpu-temp-min-value-2\"></td><td id=\"diagnostics-cpu-temp-min-error-2\"></td><td id=\"diagnostics-cpu-temp-min-value-3\"></td><td id=\"diagnostics-cpu-temp-min-error-3\"></td></tr>" + 
			"<tr><th id=\"diagnostics-cpu-temp-max\">CPU tem max</th><td id=\"diagnostics-cpu-temp-max-value-1\"></td><td id=\"diagnostics-cpu-temp-max-error-1\"></td><td id=\"diagnostics-cpu-temp-max-value-2\"></td><td id=\"diagnostics-cpu-temp-max-error-2\"></td><td id=\"diagnostics-cpu-temp-max-value-3\"></td><td id=\"diagnostics-cpu-temp-max-error-3\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">System</td></tr>" + 
			"<tr><th id=\"diagnostics-alarms-delay\">Alarms Delay [s]</th><td id=\"diagnostics-alarms-delay-1\"></td><td></td><td id=\"diagnostics-alarms-delay-2\"></td><td></td><td id=\"diagnostics-alarms-delay-3\"></td><td></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"diagnostics-break\"></div>"
			+ "<table id=\"voting-table\">" + 
			"<caption id=\"voting-title\">Voting Structure</caption>" + 
			"<thead>" + 
			"<tr><th rowspan=\"2\">Function</th><th colspan=\"2\">Voting X</th><th colspan=\"2\">Voting Y</th><th colspan=\"2\">Voting Z</th></tr>" + 
			"<tr><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-1\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-2\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-3\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th></tr>" + 
			"</thead>" + 
			"<tbody>" + 
			"<tr><th>Copy Voting X</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"voting-copy-voting-x-2\"></td><td colspan=\"2\" id=\"voting-copy-voting-x-3\"></td></tr>" + 
			"<tr><th>O-SP1</th><td id=\"voting-function-osp1-1\"></td><td id=\"voting-option-osp1-1\"></td><td id=\"voting-function-osp1-2\"></td><td id=\"voting-option-osp1-2\"></td><td id=\"voting-function-osp1-3\"></td><td id=\"voting-option-osp1-3\"></td></tr>" + 
			"<tr><th>O-SP2</th><td id=\"voting-function-osp2-1\"></td><td id=\"voting-option-osp2-1\"></td><td id=\"voting-function-osp2-2\"></td><td id=\"voting-option-osp2-2\"></td><td id=\"voting-function-osp2-3\"></td><td id=\"voting-option-osp2-3\"></td></tr>" + 
			"<tr><th>U-SP1</th><td id=\"voting-function-usp1-1\"></td><td id=\"voting-option-usp1-1\"></td><td id=\"voting-function-usp1-2\"></td><td id=\"voting-option-usp1-2\"></td><td id=\"voting-function-usp1-3\"></td><td id=\"voting-option-usp1-3\"></td></tr>" + 
			"<tr><th>U-SP2</th><td id=\"voting-function-usp2-1\"></td><td id=\"voting-option-usp2-1\"></td><td id=\"voting-function-usp2-2\"></td><td id=\"voting-option-usp2-2\"></td><td id=\"voting-function-usp2-3\"></td><td id=\"voting-option-usp2-3\"></td></tr>" + 
			"<tr><th>ACC</th><td id=\"voting-function-acc-1\"></td><td id=\"voting-option-acc-1\"></td><td id=\"voting-function-acc-2\"></td><td id=\"voting-option-acc-2\"></td><td id=\"voting-function-acc-3\"></td><td id=\"voting-option-acc-3\"></td></tr>" + 
			"<tr><th>Z-SP</th><td id=\"voting-function-zsp-1\"></td><td id=\"voting-option-zsp-1\"></td><td id=\"voting-function-zsp-2\"></td><td id=\"voting-option-zsp-2\"></td><td id=\"voting-function-zsp-3\"></td><td id=\"voting-option-zsp-3\"></td></tr>" + 
			"<tr><th>SDEV</th><td colspan=\"2\" id=\"voting-function-sdev-1\"></td><td colspan=\"2\" id=\"voting-function-sdev-2\"></td><td colspan=\"2\" id=\"voting-function-sdev-3\"></td></tr>" + 
			"<tr><th>REVR</th><td colspan=\"2\" id=\"voting-function-revr-1\"></td><td colspan=\"2\" id=\"voting-function-revr-2\"></td><td colspan=\"2\" id=\"voting-function-revr-3\"></td></tr>" + 
			"<tr><th>DIAG</th><td id=\"voting-function-diag-1\"></td><td id=\"voting-option-diag-1\"></td><td id=\"voting-function-diag-2\"></td><td id=\"voting-option-diag-2\"></td><td id=\"voting-function-diag-3\"></td><td id=\"voting-option-diag-3\"></td></tr>" +
	        "</tbody>" +
	        "<tfoot>" + 
	        "<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-1\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-1\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
	        "<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-2\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-2\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
	        "<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-3\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-3\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
	        "</tfoot>" +
	        "</table>" + 
			"<div id=\"voting-break\"></div>"
			+ "<table id=\"relay-output-table\">" + 
			"<caption id=\"relay-output-title\">Relay Output</caption>" + 
			"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"relay-output-copy-channel\">Copy Channel A</th><td id=\"relay-output-copy-channel-1\" colspan=\"2\"></td><td id=\"relay-output-copy-channel-2\" colspan=\"2\"></td><td id=\"relay-output-copy-channel-3\" colspan=\"2\"></td></tr>" + 
			"<tr><th>Output</th><th style=\"text-align: center\">Relay a1</th><th style=\"text-align: center\">Relay a2</th><th style=\"text-align: center\">Relay b1</th><th style=\"text-align: center\">Relay b2</th><th style=\"text-align: center\">Relay c1</th><th style=\"text-align: center\">Relay c2</th></tr>" + 
			"<tr><th id=\"relay-output-latching\">Latching</th><td id=\"relay-output-latching-1\"></td><td id=\"relay-output-latching-2\"></td><td id=\"relay-output-latching-3\"></td><td id=\"relay-output-latching-4\"></td><td id=\"relay-output-latching-5\"></td><td id=\"relay-output-latching-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-inverted\">Inverted</th><td id=\"relay-output-inverted-1\"></td><td id=\"relay-output-inverted-2\"></td><td id=\"relay-output-inverted-3\"></td><td id=\"relay-output-inverted-4\"></td><td id=\"relay-output-inverted-5\"></td><td id=\"relay-output-inverted-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-one-shot-time\">One Shot Time [ms]</th><td id=\"relay-output-one-shot-time-1\"></td><td id=\"relay-output-one-shot-time-2\"></td><td id=\"relay-output-one-shot-time-3\"></td><td id=\"relay-output-one-shot-time-4\"></td><td id=\"relay-output-one-shot-time-5\"></td><td id=\"relay-output-one-shot-time-6\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Single Channel Alarm Functions</td></tr>" + 
			"<tr><th id=\"relay-output-voting\">Function coupling</th><th style=\"text-align: center;\">Function 1A</th><td id=\"relay-output-voting-2\"></td><th style=\"text-align: center;\">Function 1B</th><td id=\"relay-output-voting-4\"></td><th style=\"text-align: center;\">Function 1C</th><td id=\"relay-output-voting-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-overspeed\">Overspeed (O-SP)</th><td id=\"relay-output-overspeed-1\"></td><td id=\"relay-output-overspeed-2\"></td><td id=\"relay-output-overspeed-3\"></td><td id=\"relay-output-overspeed-4\"></td><td id=\"relay-output-overspeed-5\"></td><td id=\"relay-output-overspeed-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-underspeed\">Underspeed (U-SP)</th><td id=\"relay-output-underspeed-1\"></td><td id=\"relay-output-underspeed-2\"></td><td id=\"relay-output-underspeed-3\"></td><td id=\"relay-output-underspeed-4\"></td><td id=\"relay-output-underspeed-5\"></td><td id=\"relay-output-underspeed-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-acceleration\">Acceleration (ACC)</th><td id=\"relay-output-acceleration-1\"></td><td id=\"relay-output-acceleration-2\"></td><td id=\"relay-output-acceleration-3\"></td><td id=\"relay-output-acceleration-4\"></td><td id=\"relay-output-acceleration-5\"></td><td id=\"relay-output-acceleration-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-zerospeed\">Zerospeed (Z-SP)</th><td id=\"relay-output-zerospeed-1\"></td><td id=\"relay-output-zerospeed-2\"></td><td id=\"relay-output-zerospeed-3\"></td><td id=\"relay-output-zerospeed-4\"></td><td id=\"relay-output-zerospeed-5\"></td><td id=\"relay-output-zerospeed-6\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Multi Channel Alarm Functions</td></tr>" + 
			"<tr><th id=\"relay-output-speed-deviation\">Speed Deviation (SDEV)</th><td id=\"relay-output-speed-deviation-1\"></td><td id=\"relay-output-speed-deviation-2\"></td><td id=\"relay-output-speed-deviation-3\"></td><td id=\"relay-output-speed-deviation-4\"></td><td id=\"relay-output-speed-deviation-5\"></td><td id=\"relay-output-speed-deviation-6\"></td></tr>" + 
			"<tr><th id=\"relay-output-reverse-rotation\">Reverse Rotation (REVR)</th><td id=\"relay-output-reverse-rotation-1\"></td><td id=\"relay-output-reverse-rotation-2\"></td><td id=\"relay-output-reverse-rotation-3\"></td><td id=\"relay-output-reverse-rotation-4\"></td><td id=\"relay-output-reverse-rotation-5\"></td><td id=\"relay-output-reverse-rotation-6\"></td></tr>" + 
			"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Diagnostics Alarms</td></tr>" + 
			"<tr><th id=\"relay-output-diagnostics\">Diagnostics (DIAG)</th><td id=\"relay-output-diagnostics-1\"></td><td id=\"relay-output-diagnostics-2\"></td><td id=\"relay-output-diagnostics-3\"></td><td id=\"relay-output-diagnostics-4\"></td><td id=\"relay-output-diagnostics-5\"></td><td id=\"relay-output-diagnostics-6\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"relay-output-break\"></div>"
			+ "<table id=\"analog-output-table\">" + 
			"<caption id=\"analog-output-title\">Process Output - Analog Output</caption>" + 
			"<thead><tr><th>Properties</th><th>Channel A [AO-a]</th><th>Channel B [AO-b]</th><th>Channel C [AO-c]</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"analog-output-copy-channel\">Copy Channel A</th><td id=\"analog-output-copy-channel-1\"></td><td id=\"analog-output-copy-channel-2\"></td><td id=\"analog-output-copy-channel-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-speed-value-4ma\">Speed Value for 4mA [RPM]</th><td id=\"analog-output-speed-value-4ma-1\"></td><td id=\"analog-output-speed-value-4ma-2\"></td><td id=\"analog-output-speed-value-4ma-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-speed-value-20ma\">Speed Value for 20mA [RPM]</th><td id=\"analog-output-speed-value-20ma-1\"></td><td id=\"analog-output-speed-value-20ma-2\"></td><td id=\"analog-output-speed-value-20ma-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-analog-range-min\">Analog Output Range low</th><td id=\"analog-output-analog-range-min-1\"></td><td id=\"analog-output-analog-range-min-2\"></td><td id=\"analog-output-analog-range-min-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-analog-range-max\">Analog Output Range high</th><td id=\"analog-output-analog-range-max-1\"></td><td id=\"analog-output-analog-range-max-2\"></td><td id=\"analog-output-analog-range-max-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-diagnostic-active\">Diagnostic Active</th><td id=\"analog-output-diagnostic-active-1\"></td><td id=\"analog-output-diagnostic-active-2\"></td><td id=\"analog-output-diagnostic-active-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-diagnostic-latching\">Diagnostic Latching</th><td id=\"analog-output-diagnostic-latching-1\"></td><td id=\"analog-output-diagnostic-latching-2\"></td><td id=\"analog-output-diagnostic-latching-3\"></td></tr>" + 
			"<tr><th id=\"analog-output-error-range\">Error Output Range [mA]</th><td id=\"analog-output-error-range-1\"></td><td id=\"analog-output-error-range-2\"></td><td id=\"analog-output-error-range-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<table id=\"t11-display-table\">" + 
			"<caption id=\"t11-dispay-title\">Process Output - Display Control T11</caption>" + 
			"<thead><tr><th>Properties</th><th  colspan=\"2\">Channel A</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"t11-display-decimal-digits-label\">Decimal Digits</th><td id=\"t11-display-decimal-digits\"></td></tr>" + 
			"<tr><th id=\"t11-display-scrolling-label\">Scrolling</th><td id=\"t11-display-scrolling\"></td></tr>" + 
			"<tr><th id=\"t11-display-max-brightness-label\">Brightness intensity MAX [%]</th><td id=\"t11-display-max-brightness\"></td></tr>" + 
			"<tr><th id=\"t11-display-standby-brightness-label\">Brightness intensity standby [%]</th><td id=\"t11-display-standby-brightness\"></td></tr>" + 
			"<tr><th id=\"t11-display-max-ir-sensor-trigger-label\">Brightness MAX IR Sensor Trigger</th><td id=\"t11-display-max-ir-sensor-trigger\"></td></tr>" + 
			"<tr><th id=\"t11-display-time-on-trigger-label\">Brightness MAX time on triggering [s]</th><td id=\"t11-display-time-on-trigger\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"analog-output-break\"></div>"
			+ "<table id=\"process-output-table\">" + 
			"<caption id=\"process-output-title\">Process Data - Output</caption>" + 
			"<thead>" + 
			"<tr><th rowspan=\"2\">Properties</th><th colspan=\"3\">Channel A</th><th colspan=\"3\">Channel B</th><th colspan=\"3\">Channel C</th></tr>" + 
			"<tr><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th></tr>" + 
			"</thead>" + 
			"<tbody>" + 
			"<tr><th id=\"process-output-speed\">Speed [RPM]</th><td id=\"process-output-speed-current-1\"></td><td id=\"process-output-speed-min-1\"></td><td id=\"process-output-speed-max-1\"></td><td id=\"process-output-speed-current-2\"></td><td id=\"process-output-speed-min-2\"></td><td id=\"process-output-speed-max-2\"></td><td id=\"process-output-speed-current-3\"></td><td id=\"process-output-speed-min-3\"></td><td id=\"process-output-speed-max-3\"></td></tr>" + 
			"<tr><th id=\"process-output-acceleration\">Acceleration [RPM/s]</th><td id=\"process-output-acceleration-current-1\"></td><td id=\"process-output-acceleration-min-1\"></td><td id=\"process-output-acceleration-max-1\"></td><td id=\"process-output-acceleration-current-2\"></td><td id=\"process-output-acceleration-min-2\"></td><td id=\"process-output-acceleration-max-2\"></td><td id=\"process-output-acceleration-current-3\"></td><td id=\"process-output-acceleration-min-3\"></td><td id=\"process-output-acceleration-max-3\"></td></tr>" + 
			"<tr><th id=\"process-output-frequency\">Input Frequency [Hz]</th><td id=\"process-output-frequency-current-1\"></td><td id=\"process-output-frequency-min-1\"></td><td id=\"process-output-frequency-max-1\"></td><td id=\"process-output-frequency-current-2\"></td><td id=\"process-output-frequency-min-2\"></td><td id=\"process-output-frequency-max-2\"></td><td id=\"process-output-frequency-current-3\"></td><td id=\"process-output-frequency-min-3\"></td><td id=\"process-output-frequency-max-3\"></td></tr>" + 
			"<tr><th id=\"process-output-analog-output\">Analog Output [mA]</th><td id=\"process-output-analog-output-current-1\"></td><td id=\"process-output-analog-output-min-1\"></td><td id=\"process-output-analog-output-max-1\"></td><td id=\"process-output-analog-output-current-2\"></td><td id=\"process-output-analog-output-min-2\"></td><td id=\"process-output-analog-output-max-2\"></td><td id=\"process-output-analog-output-current-3\"></td><td id=\"process-output-analog-output-min-3\"></td><td id=\"process-output-analog-output-max-3\"></td></tr>" + 
			"<tr><th id=\"process-output-speed-deviation-label\"> Speed Deviation [RPM] <br/>CH-A(A+B), CH-B(B+C), CH-C(C+A)</th><td id=\"process-output-speed-deviation-current-1\"></td><td id=\"process-output-speed-deviation-min-1\"></td><td id=\"process-output-speed-deviation-max-1\"></td><td id=\"process-output-speed-deviation-current-2\"></td><td id=\"process-output-speed-deviation-min-2\"></td><td id=\"process-output-speed-deviation-max-2\"></td><td id=\"process-output-speed-deviation-current-3\"></td><td id=\"process-output-speed-deviation-min-3\"></td><td id=\"process-output-speed-deviation-max-3\"></td></tr>" + 
			"<tr><th id=\"process-output-reverse-rotation-label\">Reverse Rotation A+B</th><td id=\"process-output-reverse-rotation-current-1\"></td><td id=\"process-output-reverse-rotation-min-1\"></td><td id=\"process-output-reverse-rotation-max-1\"></td><td id=\"process-output-reverse-rotation-current-2\"></td><td id=\"process-output-reverse-rotation-min-2\"></td><td id=\"process-output-reverse-rotation-max-2\"></td><td id=\"process-output-reverse-rotation-current-3\"></td><td id=\"process-output-reverse-rotation-min-3\"></td><td id=\"process-output-reverse-rotation-max-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<table id=\"relay-alarm-status-table\">" + 
			"<caption id=\"relay-alarm-status-title\">Process Data - Relay Alarm Status</caption>" + 
			"<thead>" + 
			"<tr><th rowspan=\"2\">Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr>" + 
			"<tr><th>Relay 1a</th><th>Relay 2a</th><th>Relay 1b</th><th>Relay 2b</th><th>Relay 1c</th><th>Relay 2c</th></tr>" + 
			"</thead>" + 
			"<tbody>" + 
			"<tr><th id=\"relay-alarm-status-voting-relay\">Voting Alarm</th><td></td><td id=\"relay-alarm-status-voting-relay-2\"></td><td></td><td id=\"relay-alarm-status-voting-relay-4\"></td><td></td><td id=\"relay-alarm-status-voting-relay-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-diagnostics\">Diagnostics Alarm</th><td id=\"relay-alarm-status-diagnostics-1\"></td><td id=\"relay-alarm-status-diagnostics-2\"></td><td id=\"relay-alarm-status-diagnostics-3\"></td><td id=\"relay-alarm-status-diagnostics-4\"></td><td id=\"relay-alarm-status-diagnostics-5\"></td><td id=\"relay-alarm-status-diagnostics-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-overspeed\">Overspeed Alarm</th><td id=\"relay-alarm-status-overspeed-1\"></td><td id=\"relay-alarm-status-overspeed-2\"></td><td id=\"relay-alarm-status-overspeed-3\"></td><td id=\"relay-alarm-status-overspeed-4\"></td><td id=\"relay-alarm-status-overspeed-5\"></td><td id=\"relay-alarm-status-overspeed-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-underspeed\">Underspeed Alarm</th><td id=\"relay-alarm-status-underspeed-1\"></td><td id=\"relay-alarm-status-underspeed-2\"></td><td id=\"relay-alarm-status-underspeed-3\"></td><td id=\"relay-alarm-status-underspeed-4\"></td><td id=\"relay-alarm-status-underspeed-5\"></td><td id=\"relay-alarm-status-underspeed-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-acceleration\">Acceleration Alarm</th><td id=\"relay-alarm-status-acceleration-1\"></td><td id=\"relay-alarm-status-acceleration-2\"></td><td id=\"relay-alarm-status-acceleration-3\"></td><td id=\"relay-alarm-status-acceleration-4\"></td><td id=\"relay-alarm-status-acceleration-5\"></td><td id=\"relay-alarm-status-acceleration-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-zerospeed\">Zerospeed Alarm</th><td id=\"relay-alarm-status-zerospeed-1\"></td><td id=\"relay-alarm-status-zerospeed-2\"></td><td id=\"relay-alarm-status-zerospeed-3\"></td><td id=\"relay-alarm-status-zerospeed-4\"></td><td id=\"relay-alarm-status-zerospeed-5\"></td><td id=\"relay-alarm-status-zerospeed-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-speed-deviation\">Speed Deviation</th><td id=\"relay-alarm-status-speed-deviation-1\"></td><td id=\"relay-alarm-status-speed-deviation-2\"></td><td id=\"relay-alarm-status-speed-deviation-3\"></td><td id=\"relay-alarm-status-speed-deviation-4\"></td><td id=\"relay-alarm-status-speed-deviation-5\"></td><td id=\"relay-alarm-status-speed-deviation-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-reverse-rotation\">Reverse Rotation</th><td id=\"relay-alarm-status-reverse-rotation-1\"></td><td id=\"relay-alarm-status-reverse-rotation-2\"></td><td id=\"relay-alarm-status-reverse-rotation-3\"></td><td id=\"relay-alarm-status-reverse-rotation-4\"></td><td id=\"relay-alarm-status-reverse-rotation-5\"></td><td id=\"relay-alarm-status-reverse-rotation-6\"></td></tr>" + 
			"<tr><th id=\"relay-alarm-status-output-status\">Output Status</th><td id=\"relay-alarm-status-output-status-1\"></td><td id=\"relay-alarm-status-output-status-2\"></td><td id=\"relay-alarm-status-output-status-3\"></td><td id=\"relay-alarm-status-output-status-4\"></td><td id=\"relay-alarm-status-output-status-5\"></td><td id=\"relay-alarm-status-output-status-6\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<table id=\"voting-alarm-status-table\">" + 
			"<caption id=\"voting-alarm-status-title\">Process Data - Voting Alarm Status</caption>" + 
			"<tfoot>" + 
			"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-1\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-1\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
			"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-2\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-2\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
			"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-3\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-3\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
			"</tfoot>" + 
			"</table>" + 
			"<div id=\"voting-alarm-status-break\"></div>"
			+ "<table id=\"sensor-data-table\">" + 
			"<caption id=\"sensor-data-title\">Sensor Data</caption>" + 
			"<thead>" + 
			"<tr><th rowspan=\"2\">Properties</th><th colspan=\"3\">Channel A</th><th colspan=\"3\">Channel B</th><th colspan=\"3\">Channel C</th></tr>" + 
			"<tr><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th></tr>" + 
			"</thead>" + 
			"<tbody>" + 
			"<tr><th id=\"sensor-data-sensor-5v\">Sensor VREF 5V [V]</th><td id=\"sensor-data-sensor-5v-current-1\"></td><td id=\"sensor-data-sensor-5v-min-1\"></td><td id=\"sensor-data-sensor-5v-max-1\"></td><td id=\"sensor-data-sensor-5v-current-2\"></td><td id=\"sensor-data-sensor-5v-min-2\"></td><td id=\"sensor-data-sensor-5v-max-2\"></td><td id=\"sensor-data-sensor-5v-current-3\"></td><td id=\"sensor-data-sensor-5v-min-3\"></td><td id=\"sensor-data-sensor-5v-max-3\"></td></tr>" + 
			"<tr><th id=\"sensor-data-sensor-voltage\">Sensor Voltage [V]</th><td id=\"sensor-data-sensor-voltage-current-1\"></td><td id=\"sensor-data-sensor-voltage-min-1\"></td><td id=\"sensor-data-sensor-voltage-max-1\"></td><td id=\"sensor-data-sensor-voltage-current-2\"></td><td id=\"sensor-data-sensor-voltage-min-2\"></td><td id=\"sensor-data-sensor-voltage-max-2\"></td><td id=\"sensor-data-sensor-voltage-current-3\"></td><td id=\"sensor-data-sensor-voltage-min-3\"></td><td id=\"sensor-data-sensor-voltage-max-3\"></td></tr>" + 
			"<tr><th id=\"sensor-data-sensor-current\">Sensor Current [mA]</th><td id=\"sensor-data-sensor-current-current-1\"></td><td id=\"sensor-data-sensor-current-min-1\"></td><td id=\"sensor-data-sensor-current-max-1\"></td><td id=\"sensor-data-sensor-current-current-2\"></td><td id=\"sensor-data-sensor-current-min-2\"></td><td id=\"sensor-data-sensor-current-max-2\"></td><td id=\"sensor-data-sensor-current-current-3\"></td><td id=\"sensor-data-sensor-current-min-3\"></td><td id=\"sensor-data-sensor-current-max-3\"></td></tr>" + 
			"<tr><th id=\"sensor-data-sensor-2wire\">Sensor 2-Wire I [mA]</th><td id=\"sensor-data-sensor-2wire-current-1\"></td><td id=\"sensor-data-sensor-2wire-min-1\"></td><td id=\"sensor-data-sensor-2wire-max-1\"></td><td id=\"sensor-data-sensor-2wire-current-2\"></td><td id=\"sensor-data-sensor-2wire-min-2\"></td><td id=\"sensor-data-sensor-2wire-max-2\"></td><td id=\"sensor-data-sensor-2wire-current-3\"></td><td id=\"sensor-data-sensor-2wire-min-3\"></td><td id=\"sensor-data-sensor-2wire-max-3\"></td></tr>" + 
			"<tr><th id=\"sensor-data-signal-peak\">Signal Peak [V]</th><td id=\"sensor-data-signal-peak-current-1\"></td><td id=\"sensor-data-signal-peak-min-1\"></td><td id=\"sensor-data-signal-peak-max-1\"></td><td id=\"sensor-data-signal-peak-current-2\"></td><td id=\"sensor-data-signal-peak-min-2\"></td><td id=\"sensor-data-signal-peak-max-2\"></td><td id=\"sensor-data-signal-peak-current-3\"></td><td id=\"sensor-data-signal-peak-min-3\"></td><td id=\"sensor-data-signal-peak-max-3\"></td></tr>" + 
			"<tr><th id=\"sensor-data-trigger-level\">Trigger Level [V]</th><td id=\"sensor-data-trigger-level-current-1\"></td><td id=\"sensor-data-trigger-level-min-1\"></td><td id=\"sensor-data-trigger-level-max-1\"></td><td id=\"sensor-data-trigger-level-current-2\"></td><td id=\"sensor-data-trigger-level-min-2\"></td><td id=\"sensor-data-trigger-level-max-2\"></td><td id=\"sensor-data-trigger-level-current-3\"></td><td id=\"sensor-data-trigger-level-min-3\"></td><td id=\"sensor-data-trigger-level-max-3\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"sensor-data-break\"></div>"
			+ "<table id=\"device-status-table\">" + 
			"<caption id=\"device-status-title\">Device Status</caption>" + 
			"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
			"<tbody>" + 
			"<tr><th id=\"device-status-average\">Average</th><td id=\"device-status-average-1\"></td><td id=\"device-status-average-2\"></td><td id=\"device-status-average-3\"></td></tr>" + 
			"<tr><th id=\"device-status-error-code\">Error Code</th><td id=\"device-status-error-code-1\"></td><td id=\"device-status-error-code-2\"></td><td id=\"device-status-error-code-3\"></td></tr>" + 
			"<tr><th id=\"device-status-temp\">CPU Temperature [ºC]</th><td colspan=\"3\" id=\"device-status-temp-value\"></td></tr>" + 
			"<tr><th id=\"device-status-type\">Device Type</th><td colspan=\"3\" id=\"device-status-type-value\"></td></tr>" + 
			"<tr><th id=\"device-status-hardware\">Hardware Version</th><td colspan=\"3\" id=\"device-status-hardware-value\"></td></tr>" + 
			"<tr><th id=\"device-status-firmware\">Firmware Version</th><td colspan=\"3\" id=\"device-status-firmware-value\"></td></tr>" + 
			"<tr><th id=\"device-status-POT\">Power On Time [s]</th><td colspan=\"3\" id=\"device-status-POT-value\"></td></tr>" + 
			"<tr><th id=\"device-status-total-work\">Total Work [h]</th><td colspan=\"3\" id=\"device-status-total-work-value\"></td></tr>" + 
			"</tbody>" + 
			"</table>" + 
			"<div id=\"device-status-break\"></div>" + 
			"</html>", "UTF-8");

	/**
	 * Parsed from the output file during generate. Within this class only its location is read,
	 * which is the absolute output path, used to open the PDF stream and as the renderer URI. It
	 * is public and stays set after generate returns.
	 */
	public Document documentOut;
	/**
	 * One builder is used for the life of the object. Every generate call sets the URI, the output
	 * stream and the document again before run, so these three settings never carry over from an
	 * earlier report.
	 */
	private PdfRendererBuilder renderer = new PdfRendererBuilder();
	/**
	 * Kept as a field so the catch block in generate can reach it and close it quietly after a
	 * failure. It is reassigned on each render attempt, and is closed explicitly on the success
	 * path.
	 */
	private OutputStream os;

	/**
	 * Only configures the template's output settings. The manager stays null here, so setManager
	 * must be called before process.
	 */
	public Report() {
		// Sets the serialisation syntax of the template to HTML. This shapes the markup written to
		// the report_template.html snapshot in generate, on the first report built from this
		// field's initial template.
		document.outputSettings().syntax(Document.OutputSettings.Syntax.html);
	}

	/**
	 * Adds no-print to the one page break that would otherwise follow the last visible section.
	 * Scanning body children from the end, it picks the last div that is not already hidden and
	 * whose preceding element is not hidden. Tables after that div are not checked, and at most
	 * one div changes per call. For example, if process excluded device-status and sensor-data,
	 * their break divs already carry no-print and are skipped. voting-alarm-status-break is then
	 * hidden if voting-alarm-status-table is visible. It must run after process and before the
	 * document is serialised or converted.
	 */
	public void pageBreaksHandler() {
		// Only direct children of body are examined: the h1, the section tables and the break
		// divs. Nested cells and rows are never visited.
		Elements list = document.body().children();
		// Walking backwards reaches the break nearest the end first, which the early exit below
		// relies on to touch only that one div.
		for (int i = list.size() - 1; i >= 0; i--) {
			Element e = list.get(i);
			// previousElementSibling is not null for any div in the template, because the h1 is
			// the first body child. A div placed first in body would throw a NullPointerException
			// here. A div that follows a hidden table is skipped, since its section is not
			// printed, and the scan moves on towards the start.
			if (e.tagName().equals("div") 
					&& !e.previousElementSibling().hasClass("no-print") 
					&& !e.hasClass("no-print")) {
				// After this call the div carries no-print. A second call on the same document
				// would therefore skip it and hide the next visible break as well. generate calls
				// this method once per report.
				e.addClass("no-print");
				// Stops at the first match so that breaks between earlier visible sections keep
				// their forced page breaks.
				break;
			}
		}
	}

	/**
	 * Turns the filled template into a PDF at pathfile in four guarded stages. It makes sure the
	 * output file exists, parses it to obtain its location, writes an HTML snapshot of the
	 * template, and renders the template to that location. Between stages two and three it hides
	 * the final page break. Each stage that fails shows an error dialog, logs the exception and
	 * returns false, skipping the later stages. On success the template is replaced with a blank
	 * copy, a dialog offers to open the file, and true is returned. process must run first,
	 * because rendering uses whatever document currently holds.
	 */
	@Override
	public boolean generate(String pathfile) {
		// Declared outside the first try so that later stages, namely the parse and the final open
		// request, can use the file created here.
		File outputFile;
		// Stage one validates the path and guarantees that the file exists. This is needed because
		// the jsoup parse in stage two reads the file and fails with an IOException if the file is
		// missing.
		try {
			// The returned Path is discarded, and the call is kept for its checks. A string the
			// platform cannot turn into a path raises InvalidPathException, and a null pathfile
			// raises NullPointerException. Both are caught below before any file is created.
			Paths.get(pathfile);
			outputFile = new File(pathfile);
			// An existing file is left as it is; only a missing one is created, empty. If the
			// parent directory does not exist, createNewFile throws IOException, and generate ends
			// with the dialog below.
			if (!outputFile.exists()) {
				outputFile.createNewFile();
			}
		} catch (IOException | InvalidPathException | NullPointerException e) {
			// Only the exception's message is shown here, unlike the snapshot stage, which appends
			// the stack trace.
			String message = e.getMessage();
			// A single-button error dialog, parented on the first frame reported by getFrames and
			// titled HTML Creation. Every error path in generate follows this same pattern with a
			// different title or message.
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "HTML Creation",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			// Runs after the user dismisses the dialog, since showOptionDialog is modal and blocks
			// until an answer is given.
			MainWindow.logger.error(e);
			// Nothing has been rendered and pageBreaksHandler has not run, so document is exactly
			// as process left it.
			return false;
		}
		// Stage two parses the output file only to obtain a Document that carries the file's path
		// as its location.
		try {
			// jsoup uses the file's absolute path as the document location. The render stage reads
			// documentOut.location() to open the PDF stream, so the output path reaches rendering
			// through this object rather than through pathfile. The parsed markup itself is never
			// rendered; an empty new file simply parses to an empty document.
			documentOut = Jsoup.parse(outputFile, "UTF-8");
		} catch (IOException e) {
			// Reached when the file exists but cannot be read, for example if it was removed or
			// locked between the two stages.
			String message = e.getMessage();
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "PDF Creation", JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			MainWindow.logger.error(e);
			// The template is still untouched by pageBreaksHandler, so a later call sees the same
			// document process built.
			return false;
		}
		// Only affects how documentOut would be serialised, and nothing in this method serialises
		// it.
		documentOut.outputSettings().syntax(Document.OutputSettings.Syntax.html);
		// Runs on the template, not on documentOut, and after process has marked the excluded
		// sections. Both the HTML snapshot and the PDF are then produced from the same markup,
		// without a page break after the last visible section.
		pageBreaksHandler();
		// Stage three writes the snapshot. Its catch list matches stage one, so a bad working
		// directory is reported the same way.
		try {
			// A relative name, so the snapshot lands in the process working directory and is
			// overwritten on every call. It holds the filled template with its no-print classes,
			// and nothing in this class reads it back.
			File inputFile = new File("report_template.html");
			if (!inputFile.exists()) {
				inputFile.createNewFile();
			}
			// PrintWriter records write errors instead of throwing them, and checkError is not
			// consulted. Only failures to open the file therefore reach the catch below.
			PrintWriter out = new PrintWriter(inputFile);
			// Serialises the whole template, including head, styles and the classes added by
			// process and pageBreaksHandler.
			out.write(document.toString());
			// Closing flushes the buffered text to disk before rendering starts.
			out.close();
		} catch (IOException | InvalidPathException | NullPointerException e) {
			// This stage's message appends the full stack trace as an array string, so the dialog
			// can become long.
			String message = e.getMessage() + ": \n" + Arrays.toString(e.getStackTrace());
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "Report Generation",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			MainWindow.logger.error(e);
			// Returning here skips rendering, so no PDF is written. The output file from stage one
			// remains, possibly empty, and the template keeps the no-print class pageBreaksHandler
			// just added.
			return false;
		}

		// Stage four renders. The stream is assigned to the field before the renderer runs, so the
		// catch can close it if a later step fails.
		try {
			// documentOut.location() holds the absolute output path from stage two.
			// Files.newOutputStream with no options creates the file if needed and truncates
			// existing content, so the PDF replaces whatever the file held before.
			os = Files.newOutputStream(Paths.get(documentOut.location()));
			// Records the output path as the builder's URI. The markup to render comes from the
			// W3C document supplied two steps later.
			renderer.withUri(documentOut.location());
			// The builder writes into os, which is closed explicitly here once run returns.
			renderer.toStream(os);
			// openhtmltopdf takes a W3C DOM, so the jsoup template is converted with
			// W3CDom.fromJsoup. The conversion builds a separate DOM, so changes made to document
			// after this call do not reach the PDF. The base URI "/" is passed along with it.
			renderer.withW3cDocument(new W3CDom().fromJsoup(document), "/");
			// Lays out the converted document and writes the PDF bytes to os. An IOException
			// raised here goes to the catch below, which closes the stream quietly and keeps the
			// filled template.
			renderer.run();
			// Closing flushes the PDF to disk before the reset and the success dialog. The reset
			// that follows rebuilds document from a copy of the template text, which has to stay
			// identical to the field initialiser for every report to share one layout. It clears
			// all filled cells and every no-print class, so the next process call starts from a
			// blank template.
			os.close();
			// reset the template for the next report
			document = Jsoup.parse("<!doctype html>" + 
					"<html lang=\"en\">" + 
					"<head>" + 
					"<meta charset=\"UTF-8\">" + 
					"<title>SpeedSys Configuration Report</title>" + 
					"<style>" + 
					"* {font-family: \"Ubuntu\", sans-serif;font-size: 1.3em;}" + 
					"h1 {background-color: rgb(0, 168, 142);color: rgb(255, 255, 255);text-align: center;padding: 16px 24px;}" + 
					"caption {margin-top: 20px;background-color: rgb(247, 247, 247);padding: 4px 0 4px 16px;text-align: left;font-size: 0.8em;font-weight: 600;}" + 
					"table,th,td {background-color: rgb(247, 247, 247);color: rgb(51, 51, 51);padding: 2px;border-collapse: collapse;border-style: solid;border-width: thin;border-color: rgb(0, 168, 142);}" + 
					"table {width: 60%;margin: auto;}" + 
					"thead > * > th {text-align: center;font-size: 0.7rem;white-space: nowrap;width: 220px;}" + 
					"tbody > * > th,tfoot > * > td {text-align: justify;font-size: 0.6rem;white-space: nowrap;width: 220px;}" + 
					"tbody > * > td {text-align: center;font-size: 0.6rem;}" + 
					"tfoot > * > td > * {white-space: pre-wrap;word-wrap: break-word;font-size: 5.5rem;font-weight: 600;}" + 
					"footer {position: absolute;bottom: 0;height: 2.5rem;/* Footer height */}" + 
					"@media print {table,th,td {padding: 1px;}table {width: 100%;margin: 0;}" + 
					"tfoot > * > td > * {white-space: pre-wrap;word-wrap: break-word;font-size: 5.5rem;font-weight: 600;}" + 
					"#configuration-break,#advanced-settings-break,#single-channel-alarms-break,#multichannel-break,#voting-break,#diagnostics-break,#relay-output-break,#analog-output-break,#voting-alarm-status-break,#sensor-data-break,#device-status-break {clear: both;page-break-after: always;}" + 
					".no-print {display: none !important;}}" + 
					"</style>" + 
					"</head>" + 
					"<body>" + 
					"<h1>SpeedSys Configuration Report</h1>" + 
					"<table id=\"network-table\">" + 
					"<caption id=\"network-title\">Device - Network</caption>" + 
					"<thead><tr><th id=\"network-type\">Network Type</th><th id=\"network-ip-addr\">Ip Address</th><th id=\"network-subnet\">Ip Subnet Mask</th><th id=\"network-gateway\">Default Gateway</th><th id=\"network-device-name\">Device Name</th></tr></thead>" + 
					"<tbody><tr><td id=\"network-type-value\"></td><td id=\"network-ip-addr-value\"></td><td id=\"network-subnet-value\"></td><td id=\"network-gateway-value\"></td><td id=\"network-device-name-value\"></td></tr></tbody>" + 
					"</table>" + 
					"<table id=\"configuration-table\">" + 
					"<caption id=\"configuration-title\">Device - Configuration</caption>" + 
					"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"configuration-location\">Location Tag</th><td id=\"configuration-location-1\"></td><td id=\"configuration-location-2\"></td><td id=\"configuration-location-3\"></td></tr>" + 
					"<tr><th id=\"configuration-machine\">Machine Tag</th><td id=\"configuration-machine-1\"></td><td id=\"configuration-machine-2\"></td><td id=\"configuration-machine-3\"></td></tr>" + 
					"<tr><th id=\"configuration-device\">Device Tag</th><td id=\"configuration-device-1\"></td><td id=\"configuration-device-2\"></td><td id=\"configuration-device-3\"></td></tr>" + 
					"<tr><th id=\"configuration-comment\">Device Comment</th><td id=\"configuration-comment-1\"></td><td id=\"configuration-comment-2\"></td><td id=\"configuration-comment-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"configuration-break\"></div>" +
					"<table id=\"measurement-table\">" + 
					"<caption id=\"measurement-title\">Channel setup - Measurement</caption>" + 
					"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"measurement-input-cross-connection\">Input Cross Connection</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"measurement-input-cross-connection-2\"></td><td colspan=\"2\" id=\"measurement-input-cross-connection-3\"></td></tr>" + 
					"<tr><th id=\"measurement-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"measurement-copy-channel-2\"></td><td colspan=\"2\" id=\"measurement-copy-channel-3\"></td></tr>" + 
					"<tr><th id=\"measurement-direction\">Measurement Direction</th><td colspan=\"2\" id=\"measurement-direction-1\"></td><td colspan=\"2\" id=\"measurement-direction-2\"></td><td colspan=\"2\" id=\"measurement-direction-3\"></td></tr>" + 
					"<tr><th id=\"measurement-speed-sensing-surface\">Speed Sensing Surface</th><td colspan=\"2\" id=\"measurement-speed-sensing-surface-1\"></td><td colspan=\"2\" id=\"measurement-speed-sensing-surface-2\"></td><td colspan=\"2\" id=\"measurement-speed-sensing-surface-3\"></td></tr>" + 
					"<tr><th id=\"measurement-speed-wheel-module\">Speed Wheel Module [RPM]</th><td colspan=\"2\" id=\"measurement-speed-wheel-module-1\"></td><td colspan=\"2\" id=\"measurement-speed-wheel-module-2\"></td><td colspan=\"2\" id=\"measurement-speed-wheel-module-3\"></td></tr>" + 
					"<tr><th id=\"measurement-pulses\">No. of Pulses per Revolution</th><td colspan=\"2\" id=\"measurement-pulses-1\"></td><td colspan=\"2\" id=\"measurement-pulses-2\"></td><td colspan=\"2\" id=\"measurement-pulses-3\"></td></tr>" + 
					"<tr><th id=\"measurement-speed-ratio\">Speed Ratio</th><td colspan=\"2\" id=\"measurement-speed-ratio-1\"></td><td colspan=\"2\" id=\"measurement-speed-ratio-2\"></td><td colspan=\"2\" id=\"measurement-speed-ratio-3\"></td></tr>" + 
					"<tr><th id=\"measurement-sensor-type\">Sensor Type</th><td colspan=\"2\" id=\"measurement-sensor-type-1\"></td><td colspan=\"2\" id=\"measurement-sensor-type-2\"></td><td colspan=\"2\" id=\"measurement-sensor-type-3\"></td></tr>" + 
					"<tr><th id=\"measurement-trigger-edge\">Trigger Edge</th><td colspan=\"2\" id=\"measurement-trigger-edge-1\"></td><td colspan=\"2\" id=\"measurement-trigger-edge-2\"></td><td colspan=\"2\" id=\"measurement-trigger-edge-3\"></td></tr>" + 
					"<tr><th id=\"measurement-trigger-level\">Trigger Level [V]</th><td colspan=\"2\" id=\"measurement-trigger-level-1\"></td><td colspan=\"2\" id=\"measurement-trigger-level-2\"></td><td colspan=\"2\" id=\"measurement-trigger-level-3\"></td></tr>" + 
					"<tr><th id=\"measurement-adaptative-trigger\">Adaptative Trigger</th><td colspan=\"2\" id=\"measurement-adaptative-trigger-1\"></td><td colspan=\"2\" id=\"measurement-adaptative-trigger-2\"></td><td colspan=\"2\" id=\"measurement-adaptative-trigger-3\"></td></tr>" + 
					"<tr><th id=\"measurement-sdt-trigger\">Speed Dependent Trigger</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-1\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-1\">Voltage [V]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-2\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-2\">Voltage [V]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-frequency-3\">Frequency [Hz]</th><th style=\"text-align: center\" id=\"measurement-sdt-trigger-voltage-3\">Voltage [V]</th></tr>" + 
					"<tr><th id=\"measurement-sdt-zone1\">Zone 1</th><td id=\"measurement-sdt-zone1-frequency-1\"></td><td id=\"measurement-sdt-zone1-voltage-1\"></td><td id=\"measurement-sdt-zone1-frequency-2\"></td><td id=\"measurement-sdt-zone1-voltage-2\"></td><td id=\"measurement-sdt-zone1-frequency-3\"></td><td id=\"measurement-sdt-zone1-voltage-3\"></td></tr>" + 
					"<tr><th id=\"measurement-sdt-zone2\">Zone 2</th><td id=\"measurement-sdt-zone2-frequency-1\"></td><td id=\"measurement-sdt-zone2-voltage-1\"></td><td id=\"measurement-sdt-zone2-frequency-2\"></td><td id=\"measurement-sdt-zone2-voltage-2\"></td><td id=\"measurement-sdt-zone2-frequency-3\"></td><td id=\"measurement-sdt-zone2-voltage-3\"></td></tr>" + 
					"<tr><th id=\"measurement-sdt-zone3\">Zone 3</th><td id=\"measurement-sdt-zone3-frequency-1\"></td><td id=\"measurement-sdt-zone3-voltage-1\"></td><td id=\"measurement-sdt-zone3-frequency-2\"></td><td id=\"measurement-sdt-zone3-voltage-2\"></td><td id=\"measurement-sdt-zone3-frequency-3\"></td><td id=\"measurement-sdt-zone3-voltage-3\"></td></tr>" + 
					"<tr><th id=\"measurement-sdt-zone4\">Zone 4</th><td id=\"measurement-sdt-zone4-frequency-1\"></td><td id=\"measurement-sdt-zone4-voltage-1\"></td><td id=\"measurement-sdt-zone4-frequency-2\"></td><td id=\"measurement-sdt-zone4-voltage-2\"></td><td id=\"measurement-sdt-zone4-frequency-3\"></td><td id=\"measurement-sdt-zone4-voltage-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<table id=\"advanced-settings-table\">" + 
					"<caption id=\"advanced-settings-title\">Channel Setup - Advanced Settings</caption>" + 
					"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"advanced-settings-meas-time\">Measuring Time [ms]</th><td id=\"advanced-settings-meas-time-1\"></td><td id=\"advanced-settings-meas-time-2\"></td><td id=\"advanced-settings-meas-time-3\"></td></tr>" + 
					"<tr><th id=\"advanced-settings-reaction-time\">Calc. Reaction Time (Th+Tm) [ms]</th><td id=\"advanced-settings-reaction-time-1\"></td><td id=\"advanced-settings-reaction-time-2\"></td><td id=\"advanced-settings-reaction-time-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"advanced-settings-break\"></div>"
					+ "<table id=\"single-channel-alarms-table\">" + 
					"<caption id=\"single-channel-alarms-title\">Single Channel Alarms</caption>" + 
					"<thead><tr><th>Properties</th><th style=\"font-size: 0.6rem;\">Function 1A</th><th style=\"font-size: 0.6rem;\">Function 2A</th><th style=\"font-size: 0.6rem;\">Function 1B</th><th style=\"font-size: 0.6rem;\">Function 2B</th><th style=\"font-size: 0.6rem;\">Function 1C</th><th style=\"font-size: 0.6rem;\">Function 2C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"single-channel-alarms-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"single-channel-alarms-copy-channel-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-copy-channel-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-overspeed-limit\">Overspeed Limit [RPM] (O-SP)</th><td id=\"single-channel-alarms-overspeed-limit-1\"></td><td id=\"single-channel-alarms-overspeed-limit-2\"></td><td id=\"single-channel-alarms-overspeed-limit-3\"></td><td id=\"single-channel-alarms-overspeed-limit-4\"></td><td id=\"single-channel-alarms-overspeed-limit-5\"></td><td id=\"single-channel-alarms-overspeed-limit-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-overspeed-hysteresis\">Overspeed Hysteresis [RPM]</th><td id=\"single-channel-alarms-overspeed-hysteresis-1\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-2\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-3\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-4\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-5\"></td><td id=\"single-channel-alarms-overspeed-hysteresis-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-overspeed-delay\">Overspeed Delay [ms]</th><td id=\"single-channel-alarms-overspeed-delay-1\"></td><td id=\"single-channel-alarms-overspeed-delay-2\"></td><td id=\"single-channel-alarms-overspeed-delay-3\"></td><td id=\"single-channel-alarms-overspeed-delay-4\"></td><td id=\"single-channel-alarms-overspeed-delay-5\"></td><td id=\"single-channel-alarms-overspeed-delay-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-underspeed-limit\">Underspeed Limit [RPM] (U-SP)</th><td id=\"single-channel-alarms-underspeed-limit-1\"></td><td id=\"single-channel-alarms-underspeed-limit-2\"></td><td id=\"single-channel-alarms-underspeed-limit-3\"></td><td id=\"single-channel-alarms-underspeed-limit-4\"></td><td id=\"single-channel-alarms-underspeed-limit-5\"></td><td id=\"single-channel-alarms-underspeed-limit-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-underspeed-hysteresis\">Underspeed Hysteresis [RPM]</th><td id=\"single-channel-alarms-underspeed-hysteresis-1\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-2\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-3\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-4\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-5\"></td><td id=\"single-channel-alarms-underspeed-hysteresis-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-underspeed-delay\">Underspeed Delay [ms]</th><td id=\"single-channel-alarms-underspeed-delay-1\"></td><td id=\"single-channel-alarms-underspeed-delay-2\"></td><td id=\"single-channel-alarms-underspeed-delay-3\"></td><td id=\"single-channel-alarms-underspeed-delay-4\"></td><td id=\"single-channel-alarms-underspeed-delay-5\"></td><td id=\"single-channel-alarms-underspeed-delay-6\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-acceleration-limit\">Acceleration Limit [RPM/s] (ACC)</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-limit-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-acceleration-hysteresis\">Acceleration Hysteresis [RPM/s]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-hysteresis-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-acceleration-delay\">Acceleration Delay [ms]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-delay-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-acceleration-cutin-speed\">Acceleration Cut-in Speed [RPM]</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-cutin-speed-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-acceleration-lookup-depth\">Acceleration Lookup Depth</th><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-acceleration-lookup-depth-3\"></td></tr>" + 
					"<tr><th id=\"single-channel-alarms-zerospeed-window\">Zerospeed Window [s] (Z-SP)</th><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-1\"></td><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-2\"></td><td colspan=\"2\" id=\"single-channel-alarms-zerospeed-window-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"single-channel-alarms-break\"></div>"
					+ "<table id=\"multichannel-table\">" + 
					"<caption id=\"multichannel-title\">Multichannel setup</caption>" + 
					"<tbody>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"3\">Speed Deviation (SDEV)</td></tr>" + 
					"<tr><th id=\"multichannel-speed-deviation-limit\">Speed Deviation Limit [RPM]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-limit-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-speed-deviation-hysteresis\">Hysteresis [RPM]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-hysteresis-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-speed-deviation-delay\">Delay [ms]</th><td colspan=\"2\" id=\"multichannel-speed-deviation-delay-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-speed-deviation-channels\">Channels</th><td colspan=\"2\" id=\"multichannel-speed-deviation-channels-1\"></td></tr>" + 
					"</tbody>" + 
					"<tbody>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"3\">Reverse Rotation (REVR)</td></tr>" + 
					"<tr><th id=\"multichannel-reverse-rotation-channels\">Channels</th><td id=\"multichannel-reverse-rotation-channels-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-reverse-rotation-window\">Rotation Window [DEG]</th><td id=\"multichannel-reverse-rotation-window-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-reverse-rotation-direction-setting\">Direction setting (FORWARD/REVERSE)</th><td id=\"multichannel-reverse-rotation-direction-setting-1\"></td></tr>" + 
					"<tr><th id=\"multichannel-reverse-rotation-cutout-speed-window\">Rotation Direction cut out speed window [RPM]</th><td id=\"multichannel-reverse-rotation-cutout-speed-window-1\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"multichannel-break\"></div>"
					+ "<table id=\"diagnostics-table\">" + 
					"<caption id=\"diagnostics-title\">Diagnostics - Diagnostics</caption>" + 
					"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"diagnostics-copy-channel\">Copy Channel A</th><td colspan=\"2\"></td><td id=\"diagnostics-copy-channel-2\" colspan=\"2\"></td><td id=\"diagnostics-copy-channel-3\" colspan=\"2\"></td></tr>" + 
					"<tr><th></th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th><th style=\"text-align: center\">Value</th><th style=\"text-align: center\">Diagnostic Error</th></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Sensor</td></tr>" + 
					"<tr><th id=\"diagnostics-sensor-ok-current-min\">Sensor OK current min [mA]</th><td id=\"diagnostics-sensor-ok-current-min-value-1\"></td><td id=\"diagnostics-sensor-ok-current-min-error-1\"></td><td id=\"diagnostics-sensor-ok-current-min-value-2\"></td><td id=\"diagnostics-sensor-ok-current-min-error-2\"></td><td id=\"diagnostics-sensor-ok-current-min-value-3\"></td><td id=\"diagnostics-sensor-ok-current-min-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-sensor-ok-current-max\">Sensor OK current max [mA]</th><td id=\"diagnostics-sensor-ok-current-max-value-1\"></td><td id=\"diagnostics-sensor-ok-current-max-error-1\"></td><td id=\"diagnostics-sensor-ok-current-max-value-2\"></td><td id=\"diagnostics-sensor-ok-current-max-error-2\"></td><td id=\"diagnostics-sensor-ok-current-max-value-3\"></td><td id=\"diagnostics-sensor-ok-current-max-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-sensor-ok-voltage-min\">Sensor OK voltage min [V]</th><td id=\"diagnostics-sensor-ok-voltage-min-value-1\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-1\"></td><td id=\"diagnostics-sensor-ok-voltage-min-value-2\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-2\"></td><td id=\"diagnostics-sensor-ok-voltage-min-value-3\"></td><td id=\"diagnostics-sensor-ok-voltage-min-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-sensor-ok-voltage-max\">Sensor OK voltage max [V]</th><td id=\"diagnostics-sensor-ok-voltage-max-value-1\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-1\"></td><td id=\"diagnostics-sensor-ok-voltage-max-value-2\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-2\"></td><td id=\"diagnostics-sensor-ok-voltage-max-value-3\"></td><td id=\"diagnostics-sensor-ok-voltage-max-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-wire-breakage-threshold\">Wire breakage Current threshold</th><td id=\"diagnostics-wire-breakage-threshold-value-1\"></td><td id=\"diagnostics-wire-breakage-threshold-error-1\"></td><td id=\"diagnostics-wire-breakage-threshold-value-2\"></td><td id=\"diagnostics-wire-breakage-threshold-error-2\"></td><td id=\"diagnostics-wire-breakage-threshold-value-3\"></td><td id=\"diagnostics-wire-breakage-threshold-error-3\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Diagnostic status indication</td></tr>" + 
					"<tr><th id=\"diagnostics-error-code-latching\">ERROR CODE Latching</th><td></td><td id=\"diagnostics-error-code-latching-1\"></td><td></td><td id=\"diagnostics-error-code-latching-2\"></td><td></td><td id=\"diagnostics-error-code-latching-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-error-led-latching\">ERROR LED Latching</th><td></td><td id=\"diagnostics-error-led-latching-1\"></td><td></td><td id=\"diagnostics-error-led-latching-2\"></td><td></td><td id=\"diagnostics-error-led-latching-3\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">System</td></tr>" + 
					"<tr><th id=\"diagnostics-5volt-min-ok\">V 5Volt min okay value</th><td id=\"diagnostics-5volt-min-ok-value-1\"></td><td id=\"diagnostics-5volt-min-ok-error-1\"></td><td id=\"diagnostics-5volt-min-ok-value-2\"></td><td id=\"diagnostics-5volt-min-ok-error-2\"></td><td id=\"diagnostics-5volt-min-ok-value-3\"></td><td id=\"diagnostics-5volt-min-ok-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-5volt-max-ok\">V 5Volt max okay value</th><td id=\"diagnostics-5volt-max-ok-value-1\"></td><td id=\"diagnostics-5volt-max-ok-error-1\"></td><td id=\"diagnostics-5volt-max-ok-value-2\"></td><td id=\"diagnostics-5volt-max-ok-error-2\"></td><td id=\"diagnostics-5volt-max-ok-value-3\"></td><td id=\"diagnostics-5volt-max-ok-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-cpu-temp-min\">CPU temp min</th><td id=\"diagnostics-cpu-temp-min-value-1\"></td><td id=\"diagnostics-cpu-temp-min-error-1\"></td><td id=\"diagnostics-cpu-temp-min-value-2\"></td><td id=\"diagnostics-cpu-temp-min-error-2\"></td><td id=\"diagnostics-cpu-temp-min-value-3\"></td><td id=\"diagnostics-cpu-temp-min-error-3\"></td></tr>" + 
					"<tr><th id=\"diagnostics-cpu-temp-max\">CPU tem max</th><td id=\"diagnostics-cpu-temp-max-value-1\"></td><td id=\"diagnostics-cpu-temp-max-error-1\"></td><td id=\"diagnostics-cpu-temp-max-value-2\"></td><td id=\"diagnostics-cpu-temp-max-error-2\"></td><td id=\"diagnostics-cpu-temp-max-value-3\"></td><td id=\"diagnostics-cpu-temp-max-error-3\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">System</td></tr>" + 
					"<tr><th id=\"diagnostics-alarms-delay\">Alarms Delay [s]</th><td id=\"diagnostics-alarms-delay-1\"></td><td></td><td id=\"diagnostics-alarms-delay-2\"></td><td></td><td id=\"diagnostics-alarms-delay-3\"></td><td></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"diagnostics-break\"></div>"
					+ "<table id=\"voting-table\">" + 
					"<caption id=\"voting-title\">Voting Structure</caption>" + 
					"<thead>" + 
					"<tr><th rowspan=\"2\">Function</th><th colspan=\"2\">Voting X</th><th colspan=\"2\">Voting Y</th><th colspan=\"2\">Voting Z</th></tr>" + 
					"<tr><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-1\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-2\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th><th style=\"font-size: 0.6rem;\">Function</th><th id=\"voting-and-or-3\" style=\"font-size: 0.6rem; font-weight: lighter;\"></th></tr>" + 
					"</thead>" + 
					"<tbody>" + 
					"<tr><th>Copy Voting X</th><td colspan=\"2\"></td><td colspan=\"2\" id=\"voting-copy-voting-x-2\"></td><td colspan=\"2\" id=\"voting-copy-voting-x-3\"></td></tr>" + 
					"<tr><th>O-SP1</th><td id=\"voting-function-osp1-1\"></td><td id=\"voting-option-osp1-1\"></td><td id=\"voting-function-osp1-2\"></td><td id=\"voting-option-osp1-2\"></td><td id=\"voting-function-osp1-3\"></td><td id=\"voting-option-osp1-3\"></td></tr>" + 
					"<tr><th>O-SP2</th><td id=\"voting-function-osp2-1\"></td><td id=\"voting-option-osp2-1\"></td><td id=\"voting-function-osp2-2\"></td><td id=\"voting-option-osp2-2\"></td><td id=\"voting-function-osp2-3\"></td><td id=\"voting-option-osp2-3\"></td></tr>" + 
					"<tr><th>U-SP1</th><td id=\"voting-function-usp1-1\"></td><td id=\"voting-option-usp1-1\"></td><td id=\"voting-function-usp1-2\"></td><td id=\"voting-option-usp1-2\"></td><td id=\"voting-function-usp1-3\"></td><td id=\"voting-option-usp1-3\"></td></tr>" + 
					"<tr><th>U-SP2</th><td id=\"voting-function-usp2-1\"></td><td id=\"voting-option-usp2-1\"></td><td id=\"voting-function-usp2-2\"></td><td id=\"voting-option-usp2-2\"></td><td id=\"voting-function-usp2-3\"></td><td id=\"voting-option-usp2-3\"></td></tr>" + 
					"<tr><th>ACC</th><td id=\"voting-function-acc-1\"></td><td id=\"voting-option-acc-1\"></td><td id=\"voting-function-acc-2\"></td><td id=\"voting-option-acc-2\"></td><td id=\"voting-function-acc-3\"></td><td id=\"voting-option-acc-3\"></td></tr>" + 
					"<tr><th>Z-SP</th><td id=\"voting-function-zsp-1\"></td><td id=\"voting-option-zsp-1\"></td><td id=\"voting-function-zsp-2\"></td><td id=\"voting-option-zsp-2\"></td><td id=\"voting-function-zsp-3\"></td><td id=\"voting-option-zsp-3\"></td></tr>" + 
					"<tr><th>SDEV</th><td colspan=\"2\" id=\"voting-function-sdev-1\"></td><td colspan=\"2\" id=\"voting-function-sdev-2\"></td><td colspan=\"2\" id=\"voting-function-sdev-3\"></td></tr>" + 
					"<tr><th>REVR</th><td colspan=\"2\" id=\"voting-function-revr-1\"></td><td colspan=\"2\" id=\"voting-function-revr-2\"></td><td colspan=\"2\" id=\"voting-function-revr-3\"></td></tr>" + 
					"<tr><th>DIAG</th><td id=\"voting-function-diag-1\"></td><td id=\"voting-option-diag-1\"></td><td id=\"voting-function-diag-2\"></td><td id=\"voting-option-diag-2\"></td><td id=\"voting-function-diag-3\"></td><td id=\"voting-option-diag-3\"></td></tr>" +
					"</tbody>" +
					"<tfoot>" + 
					"<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-1\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-1\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-2\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-2\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"<tr><td colspan=\"7\" style=\"word-wrap:break-word;\"><span id=\"voting-preview-label-3\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-preview-3\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"</tfoot>" +
					"</table>" + 
					"<div id=\"voting-break\"></div>"
					+ "<table id=\"relay-output-table\">" + 
					"<caption id=\"relay-output-title\">Relay Output</caption>" + 
					"<thead><tr><th>Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"relay-output-copy-channel\">Copy Channel A</th><td id=\"relay-output-copy-channel-1\" colspan=\"2\"></td><td id=\"relay-output-copy-channel-2\" colspan=\"2\"></td><td id=\"relay-output-copy-channel-3\" colspan=\"2\"></td></tr>" + 
					"<tr><th>Output</th><th style=\"text-align: center\">Relay a1</th><th style=\"text-align: center\">Relay a2</th><th style=\"text-align: center\">Relay b1</th><th style=\"text-align: center\">Relay b2</th><th style=\"text-align: center\">Relay c1</th><th style=\"text-align: center\">Relay c2</th></tr>" + 
					"<tr><th id=\"relay-output-latching\">Latching</th><td id=\"relay-output-latching-1\"></td><td id=\"relay-output-latching-2\"></td><td id=\"relay-output-latching-3\"></td><td id=\"relay-output-latching-4\"></td><td id=\"relay-output-latching-5\"></td><td id=\"relay-output-latching-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-inverted\">Inverted</th><td id=\"relay-output-inverted-1\"></td><td id=\"relay-output-inverted-2\"></td><td id=\"relay-output-inverted-3\"></td><td id=\"relay-output-inverted-4\"></td><td id=\"relay-output-inverted-5\"></td><td id=\"relay-output-inverted-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-one-shot-time\">One Shot Time [ms]</th><td id=\"relay-output-one-shot-time-1\"></td><td id=\"relay-output-one-shot-time-2\"></td><td id=\"relay-output-one-shot-time-3\"></td><td id=\"relay-output-one-shot-time-4\"></td><td id=\"relay-output-one-shot-time-5\"></td><td id=\"relay-output-one-shot-time-6\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Single Channel Alarm Functions</td></tr>" + 
					"<tr><th id=\"relay-output-voting\">Function coupling</th><th style=\"text-align: center;\">Function 1A</th><td id=\"relay-output-voting-2\"></td><th style=\"text-align: center;\">Function 1B</th><td id=\"relay-output-voting-4\"></td><th style=\"text-align: center;\">Function 1C</th><td id=\"relay-output-voting-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-overspeed\">Overspeed (O-SP)</th><td id=\"relay-output-overspeed-1\"></td><td id=\"relay-output-overspeed-2\"></td><td id=\"relay-output-overspeed-3\"></td><td id=\"relay-output-overspeed-4\"></td><td id=\"relay-output-overspeed-5\"></td><td id=\"relay-output-overspeed-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-underspeed\">Underspeed (U-SP)</th><td id=\"relay-output-underspeed-1\"></td><td id=\"relay-output-underspeed-2\"></td><td id=\"relay-output-underspeed-3\"></td><td id=\"relay-output-underspeed-4\"></td><td id=\"relay-output-underspeed-5\"></td><td id=\"relay-output-underspeed-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-acceleration\">Acceleration (ACC)</th><td id=\"relay-output-acceleration-1\"></td><td id=\"relay-output-acceleration-2\"></td><td id=\"relay-output-acceleration-3\"></td><td id=\"relay-output-acceleration-4\"></td><td id=\"relay-output-acceleration-5\"></td><td id=\"relay-output-acceleration-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-zerospeed\">Zerospeed (Z-SP)</th><td id=\"relay-output-zerospeed-1\"></td><td id=\"relay-output-zerospeed-2\"></td><td id=\"relay-output-zerospeed-3\"></td><td id=\"relay-output-zerospeed-4\"></td><td id=\"relay-output-zerospeed-5\"></td><td id=\"relay-output-zerospeed-6\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Multi Channel Alarm Functions</td></tr>" + 
					"<tr><th id=\"relay-output-speed-deviation\">Speed Deviation (SDEV)</th><td id=\"relay-output-speed-deviation-1\"></td><td id=\"relay-output-speed-deviation-2\"></td><td id=\"relay-output-speed-deviation-3\"></td><td id=\"relay-output-speed-deviation-4\"></td><td id=\"relay-output-speed-deviation-5\"></td><td id=\"relay-output-speed-deviation-6\"></td></tr>" + 
					"<tr><th id=\"relay-output-reverse-rotation\">Reverse Rotation (REVR)</th><td id=\"relay-output-reverse-rotation-1\"></td><td id=\"relay-output-reverse-rotation-2\"></td><td id=\"relay-output-reverse-rotation-3\"></td><td id=\"relay-output-reverse-rotation-4\"></td><td id=\"relay-output-reverse-rotation-5\"></td><td id=\"relay-output-reverse-rotation-6\"></td></tr>" + 
					"<tr><td style=\"font-weight: bolder\" colspan=\"7\">Diagnostics Alarms</td></tr>" + 
					"<tr><th id=\"relay-output-diagnostics\">Diagnostics (DIAG)</th><td id=\"relay-output-diagnostics-1\"></td><td id=\"relay-output-diagnostics-2\"></td><td id=\"relay-output-diagnostics-3\"></td><td id=\"relay-output-diagnostics-4\"></td><td id=\"relay-output-diagnostics-5\"></td><td id=\"relay-output-diagnostics-6\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"relay-output-break\"></div>"
					+ "<table id=\"analog-output-table\">" + 
					"<caption id=\"analog-output-title\">Process Output - Analog Output</caption>" + 
					"<thead><tr><th>Properties</th><th>Channel A [AO-a]</th><th>Channel B [AO-b]</th><th>Channel C [AO-c]</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"analog-output-copy-channel\">Copy Channel A</th><td id=\"analog-output-copy-channel-1\"></td><td id=\"analog-output-copy-channel-2\"></td><td id=\"analog-output-copy-channel-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-speed-value-4ma\">Speed Value for 4mA [RPM]</th><td id=\"analog-output-speed-value-4ma-1\"></td><td id=\"analog-output-speed-value-4ma-2\"></td><td id=\"analog-output-speed-value-4ma-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-speed-value-20ma\">Speed Value for 20mA [RPM]</th><td id=\"analog-output-speed-value-20ma-1\"></td><td id=\"analog-output-speed-value-20ma-2\"></td><td id=\"analog-output-speed-value-20ma-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-analog-range-min\">Analog Output Range low</th><td id=\"analog-output-analog-range-min-1\"></td><td id=\"analog-output-analog-range-min-2\"></td><td id=\"analog-output-analog-range-min-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-analog-range-max\">Analog Output Range high</th><td id=\"analog-output-analog-range-max-1\"></td><td id=\"analog-output-analog-range-max-2\"></td><td id=\"analog-output-analog-range-max-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-diagnostic-active\">Diagnostic Active</th><td id=\"analog-output-diagnostic-active-1\"></td><td id=\"analog-output-diagnostic-active-2\"></td><td id=\"analog-output-diagnostic-active-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-diagnostic-latching\">Diagnostic Latching</th><td id=\"analog-output-diagnostic-latching-1\"></td><td id=\"analog-output-diagnostic-latching-2\"></td><td id=\"analog-output-diagnostic-latching-3\"></td></tr>" + 
					"<tr><th id=\"analog-output-error-range\">Error Output Range [mA]</th><td id=\"analog-output-error-range-1\"></td><td id=\"analog-output-error-range-2\"></td><td id=\"analog-output-error-range-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<table id=\"t11-display-table\">" + 
					"<caption id=\"t11-dispay-title\">Process Output - Display Control T11</caption>" + 
					"<thead><tr><th>Properties</th><th  colspan=\"2\">Channel A</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"t11-display-decimal-digits-label\">Decimal Digits</th><td id=\"t11-display-decimal-digits\"></td></tr>" + 
					"<tr><th id=\"t11-display-scrolling-label\">Scrolling</th><td id=\"t11-display-scrolling\"></td></tr>" + 
					"<tr><th id=\"t11-display-max-brightness-label\">Brightness intensity MAX [%]</th><td id=\"t11-display-max-brightness\"></td></tr>" + 
					"<tr><th id=\"t11-display-standby-brightness-label\">Brightness intensity standby [%]</th><td id=\"t11-display-standby-brightness\"></td></tr>" + 
					"<tr><th id=\"t11-display-max-ir-sensor-trigger-label\">Brightness MAX IR Sensor Trigger</th><td id=\"t11-display-max-ir-sensor-trigger\"></td></tr>" + 
					"<tr><th id=\"t11-display-time-on-trigger-label\">Brightness MAX time on triggering [s]</th><td id=\"t11-display-time-on-trigger\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"analog-output-break\"></div>"
					+ "<table id=\"process-output-table\">" + 
					"<caption id=\"process-output-title\">Process Data - Output</caption>" + 
					"<thead>" + 
					"<tr><th rowspan=\"2\">Properties</th><th colspan=\"3\">Channel A</th><th colspan=\"3\">Channel B</th><th colspan=\"3\">Channel C</th></tr>" + 
					"<tr><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th></tr>" + 
					"</thead>" + 
					"<tbody>" + 
					"<tr><th id=\"process-output-speed\">Speed [RPM]</th><td id=\"process-output-speed-current-1\"></td><td id=\"process-output-speed-min-1\"></td><td id=\"process-output-speed-max-1\"></td><td id=\"process-output-speed-current-2\"></td><td id=\"process-output-speed-min-2\"></td><td id=\"process-output-speed-max-2\"></td><td id=\"process-output-speed-current-3\"></td><td id=\"process-output-speed-min-3\"></td><td id=\"process-output-speed-max-3\"></td></tr>" + 
					"<tr><th id=\"process-output-acceleration\">Acceleration [RPM/s]</th><td id=\"process-output-acceleration-current-1\"></td><td id=\"process-output-acceleration-min-1\"></td><td id=\"process-output-acceleration-max-1\"></td><td id=\"process-output-acceleration-current-2\"></td><td id=\"process-output-acceleration-min-2\"></td><td id=\"process-output-acceleration-max-2\"></td><td id=\"process-output-acceleration-current-3\"></td><td id=\"process-output-acceleration-min-3\"></td><td id=\"process-output-acceleration-max-3\"></td></tr>" + 
					"<tr><th id=\"process-output-frequency\">Input Frequency [Hz]</th><td id=\"process-output-frequency-current-1\"></td><td id=\"process-output-frequency-min-1\"></td><td id=\"process-output-frequency-max-1\"></td><td id=\"process-output-frequency-current-2\"></td><td id=\"process-output-frequency-min-2\"></td><td id=\"process-output-frequency-max-2\"></td><td id=\"process-output-frequency-current-3\"></td><td id=\"process-output-frequency-min-3\"></td><td id=\"process-output-frequency-max-3\"></td></tr>" + 
					"<tr><th id=\"process-output-analog-output\">Analog Output [mA]</th><td id=\"process-output-analog-output-current-1\"></td><td id=\"process-output-analog-output-min-1\"></td><td id=\"process-output-analog-output-max-1\"></td><td id=\"process-output-analog-output-current-2\"></td><td id=\"process-output-analog-output-min-2\"></td><td id=\"process-output-analog-output-max-2\"></td><td id=\"process-output-analog-output-current-3\"></td><td id=\"process-output-analog-output-min-3\"></td><td id=\"process-output-analog-output-max-3\"></td></tr>" + 
					"<tr><th id=\"process-output-speed-deviation-label\"> Speed Deviation [RPM] <br/>CH-A(A+B), CH-B(B+C), CH-C(C+A)</th><td id=\"process-output-speed-deviation-current-1\"></td><td id=\"process-output-speed-deviation-min-1\"></td><td id=\"process-output-speed-deviation-max-1\"></td><td id=\"process-output-speed-deviation-current-2\"></td><td id=\"process-output-speed-deviation-min-2\"></td><td id=\"process-output-speed-deviation-max-2\"></td><td id=\"process-output-speed-deviation-current-3\"></td><td id=\"process-output-speed-deviation-min-3\"></td><td id=\"process-output-speed-deviation-max-3\"></td></tr>" + 
					"<tr><th id=\"process-output-reverse-rotation-label\">Reverse Rotation A+B</th><td id=\"process-output-reverse-rotation-current-1\"></td><td id=\"process-output-reverse-rotation-min-1\"></td><td id=\"process-output-reverse-rotation-max-1\"></td><td id=\"process-output-reverse-rotation-current-2\"></td><td id=\"process-output-reverse-rotation-min-2\"></td><td id=\"process-output-reverse-rotation-max-2\"></td><td id=\"process-output-reverse-rotation-current-3\"></td><td id=\"process-output-reverse-rotation-min-3\"></td><td id=\"process-output-reverse-rotation-max-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<table id=\"relay-alarm-status-table\">" + 
					"<caption id=\"relay-alarm-status-title\">Process Data - Relay Alarm Status</caption>" + 
					"<thead>" + 
					"<tr><th rowspan=\"2\">Properties</th><th colspan=\"2\">Channel A</th><th colspan=\"2\">Channel B</th><th colspan=\"2\">Channel C</th></tr>" + 
					"<tr><th>Relay 1a</th><th>Relay 2a</th><th>Relay 1b</th><th>Relay 2b</th><th>Relay 1c</th><th>Relay 2c</th></tr>" + 
					"</thead>" + 
					"<tbody>" + 
					"<tr><th id=\"relay-alarm-status-voting-relay\">Voting Alarm</th><td></td><td id=\"relay-alarm-status-voting-relay-2\"></td><td></td><td id=\"relay-alarm-status-voting-relay-4\"></td><td></td><td id=\"relay-alarm-status-voting-relay-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-diagnostics\">Diagnostics Alarm</th><td id=\"relay-alarm-status-diagnostics-1\"></td><td id=\"relay-alarm-status-diagnostics-2\"></td><td id=\"relay-alarm-status-diagnostics-3\"></td><td id=\"relay-alarm-status-diagnostics-4\"></td><td id=\"relay-alarm-status-diagnostics-5\"></td><td id=\"relay-alarm-status-diagnostics-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-overspeed\">Overspeed Alarm</th><td id=\"relay-alarm-status-overspeed-1\"></td><td id=\"relay-alarm-status-overspeed-2\"></td><td id=\"relay-alarm-status-overspeed-3\"></td><td id=\"relay-alarm-status-overspeed-4\"></td><td id=\"relay-alarm-status-overspeed-5\"></td><td id=\"relay-alarm-status-overspeed-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-underspeed\">Underspeed Alarm</th><td id=\"relay-alarm-status-underspeed-1\"></td><td id=\"relay-alarm-status-underspeed-2\"></td><td id=\"relay-alarm-status-underspeed-3\"></td><td id=\"relay-alarm-status-underspeed-4\"></td><td id=\"relay-alarm-status-underspeed-5\"></td><td id=\"relay-alarm-status-underspeed-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-acceleration\">Acceleration Alarm</th><td id=\"relay-alarm-status-acceleration-1\"></td><td id=\"relay-alarm-status-acceleration-2\"></td><td id=\"relay-alarm-status-acceleration-3\"></td><td id=\"relay-alarm-status-acceleration-4\"></td><td id=\"relay-alarm-status-acceleration-5\"></td><td id=\"relay-alarm-status-acceleration-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-zerospeed\">Zerospeed Alarm</th><td id=\"relay-alarm-status-zerospeed-1\"></td><td id=\"relay-alarm-status-zerospeed-2\"></td><td id=\"relay-alarm-status-zerospeed-3\"></td><td id=\"relay-alarm-status-zerospeed-4\"></td><td id=\"relay-alarm-status-zerospeed-5\"></td><td id=\"relay-alarm-status-zerospeed-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-speed-deviation\">Speed Deviation</th><td id=\"relay-alarm-status-speed-deviation-1\"></td><td id=\"relay-alarm-status-speed-deviation-2\"></td><td id=\"relay-alarm-status-speed-deviation-3\"></td><td id=\"relay-alarm-status-speed-deviation-4\"></td><td id=\"relay-alarm-status-speed-deviation-5\"></td><td id=\"relay-alarm-status-speed-deviation-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-reverse-rotation\">Reverse Rotation</th><td id=\"relay-alarm-status-reverse-rotation-1\"></td><td id=\"relay-alarm-status-reverse-rotation-2\"></td><td id=\"relay-alarm-status-reverse-rotation-3\"></td><td id=\"relay-alarm-status-reverse-rotation-4\"></td><td id=\"relay-alarm-status-reverse-rotation-5\"></td><td id=\"relay-alarm-status-reverse-rotation-6\"></td></tr>" + 
					"<tr><th id=\"relay-alarm-status-output-status\">Output Status</th><td id=\"relay-alarm-status-output-status-1\"></td><td id=\"relay-alarm-status-output-status-2\"></td><td id=\"relay-alarm-status-output-status-3\"></td><td id=\"relay-alarm-status-output-status-4\"></td><td id=\"relay-alarm-status-output-status-5\"></td><td id=\"relay-alarm-status-output-status-6\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<table id=\"voting-alarm-status-table\">" + 
					"<caption id=\"voting-alarm-status-title\">Process Data - Voting Alarm Status</caption>" + 
					"<tfoot>" + 
					"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-1\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-1\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-2\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-2\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"<tr><td style=\"word-wrap:break-word;\"><span id=\"voting-alarm-status-label-3\" style=\"font-weight: 600;font-size: 0.65rem;\"></span><span id=\"voting-alarm-status-3\" style=\"font-size: 0.55rem;\"></span></td></tr>" + 
					"</tfoot>" + 
					"</table>" + 
					"<div id=\"voting-alarm-status-break\"></div>"
					+ "<table id=\"sensor-data-table\">" + 
					"<caption id=\"sensor-data-title\">Sensor Data</caption>" + 
					"<thead>" + 
					"<tr><th rowspan=\"2\">Properties</th><th colspan=\"3\">Channel A</th><th colspan=\"3\">Channel B</th><th colspan=\"3\">Channel C</th></tr>" + 
					"<tr><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th><th>Current</th><th>Min</th><th>Max</th></tr>" + 
					"</thead>" + 
					"<tbody>" + 
					"<tr><th id=\"sensor-data-sensor-5v\">Sensor VREF 5V [V]</th><td id=\"sensor-data-sensor-5v-current-1\"></td><td id=\"sensor-data-sensor-5v-min-1\"></td><td id=\"sensor-data-sensor-5v-max-1\"></td><td id=\"sensor-data-sensor-5v-current-2\"></td><td id=\"sensor-data-sensor-5v-min-2\"></td><td id=\"sensor-data-sensor-5v-max-2\"></td><td id=\"sensor-data-sensor-5v-current-3\"></td><td id=\"sensor-data-sensor-5v-min-3\"></td><td id=\"sensor-data-sensor-5v-max-3\"></td></tr>" + 
					"<tr><th id=\"sensor-data-sensor-voltage\">Sensor Voltage [V]</th><td id=\"sensor-data-sensor-voltage-current-1\"></td><td id=\"sensor-data-sensor-voltage-min-1\"></td><td id=\"sensor-data-sensor-voltage-max-1\"></td><td id=\"sensor-data-sensor-voltage-current-2\"></td><td id=\"sensor-data-sensor-voltage-min-2\"></td><td id=\"sensor-data-sensor-voltage-max-2\"></td><td id=\"sensor-data-sensor-voltage-current-3\"></td><td id=\"sensor-data-sensor-voltage-min-3\"></td><td id=\"sensor-data-sensor-voltage-max-3\"></td></tr>" + 
					"<tr><th id=\"sensor-data-sensor-current\">Sensor Current [mA]</th><td id=\"sensor-data-sensor-current-current-1\"></td><td id=\"sensor-data-sensor-current-min-1\"></td><td id=\"sensor-data-sensor-current-max-1\"></td><td id=\"sensor-data-sensor-current-current-2\"></td><td id=\"sensor-data-sensor-current-min-2\"></td><td id=\"sensor-data-sensor-current-max-2\"></td><td id=\"sensor-data-sensor-current-current-3\"></td><td id=\"sensor-data-sensor-current-min-3\"></td><td id=\"sensor-data-sensor-current-max-3\"></td></tr>" + 
					"<tr><th id=\"sensor-data-sensor-2wire\">Sensor 2-Wire I [mA]</th><td id=\"sensor-data-sensor-2wire-current-1\"></td><td id=\"sensor-data-sensor-2wire-min-1\"></td><td id=\"sensor-data-sensor-2wire-max-1\"></td><td id=\"sensor-data-sensor-2wire-current-2\"></td><td id=\"sensor-data-sensor-2wire-min-2\"></td><td id=\"sensor-data-sensor-2wire-max-2\"></td><td id=\"sensor-data-sensor-2wire-current-3\"></td><td id=\"sensor-data-sensor-2wire-min-3\"></td><td id=\"sensor-data-sensor-2wire-max-3\"></td></tr>" + 
					"<tr><th id=\"sensor-data-signal-peak\">Signal Peak [V]</th><td id=\"sensor-data-signal-peak-current-1\"></td><td id=\"sensor-data-signal-peak-min-1\"></td><td id=\"sensor-data-signal-peak-max-1\"></td><td id=\"sensor-data-signal-peak-current-2\"></td><td id=\"sensor-data-signal-peak-min-2\"></td><td id=\"sensor-data-signal-peak-max-2\"></td><td id=\"sensor-data-signal-peak-current-3\"></td><td id=\"sensor-data-signal-peak-min-3\"></td><td id=\"sensor-data-signal-peak-max-3\"></td></tr>" + 
					"<tr><th id=\"sensor-data-trigger-level\">Trigger Level [V]</th><td id=\"sensor-data-trigger-level-current-1\"></td><td id=\"sensor-data-trigger-level-min-1\"></td><td id=\"sensor-data-trigger-level-max-1\"></td><td id=\"sensor-data-trigger-level-current-2\"></td><td id=\"sensor-data-trigger-level-min-2\"></td><td id=\"sensor-data-trigger-level-max-2\"></td><td id=\"sensor-data-trigger-level-current-3\"></td><td id=\"sensor-data-trigger-level-min-3\"></td><td id=\"sensor-data-trigger-level-max-3\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"sensor-data-break\"></div>"
					+ "<table id=\"device-status-table\">" + 
					"<caption id=\"device-status-title\">Device Status</caption>" + 
					"<thead><tr><th>Properties</th><th>Channel A</th><th>Channel B</th><th>Channel C</th></tr></thead>" + 
					"<tbody>" + 
					"<tr><th id=\"device-status-average\">Average</th><td id=\"device-status-average-1\"></td><td id=\"device-status-average-2\"></td><td id=\"device-status-average-3\"></td></tr>" + 
					"<tr><th id=\"device-status-error-code\">Error Code</th><td id=\"device-status-error-code-1\"></td><td id=\"device-status-error-code-2\"></td><td id=\"device-status-error-code-3\"></td></tr>" + 
					"<tr><th id=\"device-status-temp\">CPU Temperature [ºC]</th><td colspan=\"3\" id=\"device-status-temp-value\"></td></tr>" + 
					"<tr><th id=\"device-status-type\">Device Type</th><td colspan=\"3\" id=\"device-status-type-value\"></td></tr>" + 
					"<tr><th id=\"device-status-hardware\">Hardware Version</th><td colspan=\"3\" id=\"device-status-hardware-value\"></td></tr>" + 
					"<tr><th id=\"device-status-firmware\">Firmware Version</th><td colspan=\"3\" id=\"device-status-firmware-value\"></td></tr>" + 
					"<tr><th id=\"device-status-POT\">Power On Time [s]</th><td colspan=\"3\" id=\"device-status-POT-value\"></td></tr>" + 
					"<tr><th id=\"device-status-total-work\">Total Work [h]</th><td colspan=\"3\" id=\"device-status-total-work-value\"></td></tr>" + 
					"</tbody>" + 
					"</table>" + 
					"<div id=\"device-status-break\"></div>" + 
					"</html>", "UTF-8");

			// Index 0 is Open and index 1 is Ok. The dialog returns the index of the pressed
			// button, so the check below depends on this order.
			String[] options = { "Open", "Ok" };
			String message = "Report generated sucessfully!";
			// Ok is the initial selection, so pressing Enter leaves the file unopened. Closing the
			// window returns JOptionPane.CLOSED_OPTION, which is -1, and also leaves it unopened.
			int result = JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "Report Generation",
					JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[1]);
			// Only the Open button, at index 0, triggers the desktop launch.
			if (result == 0) {
				// Hands the output file to the platform's default application for its type.
				// Desktop.open throws IOException when no application is associated or the launch
				// fails. That exception lands in the catch below, so generate then shows an error
				// and returns false, even though the PDF is already written and the template
				// already reset.
				Desktop.getDesktop().open(outputFile);
			}
		} catch (IOException e) {
			// If opening the stream failed, os may still refer to an earlier call's stream, or be
			// null on the first call. closeQuietly accepts null and swallows any exception from
			// closing, so the original error is the one reported.
			IOUtils.closeQuietly(os);
			// Unlike the earlier stages, the dialog shows a fixed message, and the exception
			// detail goes only to the log.
			String message = "Error generating report";
			JOptionPane.showOptionDialog(MainWindow.getFrames()[0], message, "Report Generation",
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[] { "Ok" }, "Ok");
			MainWindow.logger.error(e);
			// When rendering failed, the reset above was skipped, so document still holds the
			// filled cells and the hidden final break from this attempt.
			return false;
		}
		// Reached only after the PDF was written, the template reset and the success dialog closed
		// without an IOException from opening the file.
		return true;
	}

	/**
	 * Applies the user's inclusion choices. It gathers every form the manager holds and orders
	 * them by the expected report order. Each included form then writes its values into document,
	 * while each excluded form has its section table and break div marked no-print. formsIncluded
	 * is read by position in that sorted order. The caller must build the array in the same order,
	 * with at least as many entries as there are forms, or an ArrayIndexOutOfBoundsException is
	 * thrown. setManager must have been called first.
	 */
	@Override
	public void process(boolean[] formsIncluded) {
		// A new list, so sorting and adding here leave the manager's collections untouched.
		// Writable forms come first and read-only ones after, and this insertion order decides
		// ties in the sort below.
		List<InputForm> combined = new ArrayList<InputForm>(manager.writableForms);
		// A form held in both collections appears twice here and uses two entries of
		// formsIncluded.
		combined.addAll(manager.readOnlyForms);
		// Collections.sort is stable, so forms whose slugs share a position keep their
		// writable-then-read-only order. indexOf gives -1 for a slug missing from
		// EXPECTED_REPORTABLE_ORDER, so such forms sort ahead of every listed one. For example,
		// slugs at positions 4 and 1 plus one unlisted slug end up ordered as unlisted, 1, 4. That
		// shifts which form formsIncluded[0] refers to.
		Collections.sort(combined, (InputForm form1, InputForm form2) -> {
			return Integer.compare(InputForm.EXPECTED_REPORTABLE_ORDER.indexOf(form1.slug),
					InputForm.EXPECTED_REPORTABLE_ORDER.indexOf(form2.slug));
		});

		// Prints the sorted list to standard output, using each form's toString, so the order
		// matching formsIncluded can be checked at run time.
		System.out.println(combined.toString());
		// index walks the sorted list and formsIncluded together, and entries of formsIncluded
		// beyond combined.size() are never read.
		for (int index = 0; index < combined.size(); index++) {
			// For example, with three sorted forms and the flags {true, false, true}, the first
			// and third forms write into document, while the second form's table and break are
			// hidden.
			if (formsIncluded[index]) {
				System.out.println("Included: " + combined.get(index).slug);
				// The form receives the current document, and its return value becomes the
				// document for the next form. A form may edit in place or return a replacement;
				// later forms and generate see only what is returned.
				document = combined.get(index).report(document);
			} else {
				System.out.println("Excluded: " + combined.get(index).slug);
				// The table id is built from the slug, so a slug of "voting" gives "voting-table".
				// Every excluded form's slug must name a table in the template. Otherwise
				// getElementById returns null and addClass throws a NullPointerException out of
				// process, leaving the remaining forms unhandled.
				document.getElementById(combined.get(index).slug + "-table").addClass("no-print");
				// Several section tables, such as network, measurement and t11-display, have no
				// break div of their own, so the lookup below can return null.
				try {
					// Hides the div after the section so its forced page break disappears along
					// with the table. pageBreaksHandler later skips any div that already carries
					// the class.
					document.getElementById(combined.get(index).slug + "-break").addClass("no-print");
				} catch (NullPointerException npe) {
					// Only reported on standard output. The table is already hidden, so the
					// missing break changes nothing else, and the loop continues with the next
					// form.
					System.out.println("Error : " + combined.get(index).slug + "-break");
				}
			}
		}
	}

	/**
	 * Must be called before process, which reads writableForms and readOnlyForms through this
	 * reference; the constructor leaves it null.
	 */
	@Override
	public void setManager(DeviceManager manager) {
		// Only the reference is stored, so forms the manager holds at the time of the next process
		// call are the ones reported.
		this.manager = manager;
	}

}
