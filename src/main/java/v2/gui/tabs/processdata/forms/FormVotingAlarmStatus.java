/*
 * Shows, for up to three voting groups labelled X, Y and Z, which alarm functions take part in
 * each vote, as coloured HTML. readValues reads relay configuration, alarm status, voting options
 * and voting modes through static Registers helpers. It colours each group label, then builds an
 * HTML string that lists each enabled function with its channels A, B and C in red when alarming
 * and green otherwise, joined by | or & according to bit 0 of the voting option. report copies
 * these texts into elements of an HTML Document, and clean restores the initial texts and colours.
 */
package v2.gui.tabs.processdata.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Objects;

import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import v2.gui.tabs.InputForm;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public class FormVotingAlarmStatus extends InputForm {
    private static final long serialVersionUID = 1L;
    /**
     * Register window of this form: one register at 559 with a region gap of 199.
     */
    public static final int START_ADDRESS = 559;
    public static final int[] N_REGISTERS = new int[]{1};
    public static final int[] REGION_GAP = new int[]{199};
    /**
     * Three columns (label, gap, growing result) over rows that alternate between gap and content.
     * Content rows are therefore 2, 4 and 6, and gap rows 3 and 5 receive separators.
     */
    private final FormLayout layout = new FormLayout(new ColumnSpec[]{
            FormSpecs.DEFAULT_COLSPEC,
            FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
            FormSpecs.GROWING_BUTTON_COLSPEC,},
            new RowSpec[]{
                    FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                    FormSpecs.BUTTON_ROWSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                    FormSpecs.BUTTON_ROWSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                    FormSpecs.BUTTON_ROWSPEC,});

    /**
     * One label and one result per voting group. Three slots match the three content rows that the
     * constructor loop fills.
     */
    private final JLabel[] votingLabel = new JLabel[3];
    private final JLabel[] votingResult = new JLabel[3];
    /**
     * Index order matters. Indices 6 and 7 (SDEV, REVR) take the single-channel branch in
     * readValues, and each index is also the function index into Registers.ALARM_STATUS_VOTING_MAP
     * and VOTING_MODE_MAP.
     */
    private String[] votingFunctionsLabels = new String[]{"O-SP1", "O-SP2", "U-SP1", "U-SP2", "ACC", "Z-SP", "SDEV", "REVR", "DIAG"};

    public FormVotingAlarmStatus(int startAddress,
                                 Integer[] numberOfRegisters,
                                 Integer[] regionGap) {
        super(startAddress, numberOfRegisters, regionGap);
        setPreferredSize(new Dimension(1042, 100));
        setBorder(new TitledBorder(null, "Voting Alarm Status", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        setLayout(layout);

        initHeaders();

        // The loop visits rows 2, 4 and 6 while row is at most 6, so line runs 0 to 2. Adding
        // content rows to the layout without growing the arrays would overflow them.
        int row = 2;
        int line = 0;
        while (row <= layout.getRowCount()) {
            // 'X' + line yields the group letters X, Y and Z.
            votingLabel[line] = new JLabel("Voting " + (char) ('X' + line) + "= ");
            votingLabel[line].setHorizontalAlignment(SwingConstants.CENTER);
            votingLabel[line].setFont(new Font("SansSerif", Font.BOLD, 14));
            add(votingLabel[line], String.format("1, " + row + ", fill, fill"));

            votingResult[line] = new JLabel();
            votingResult[line].setHorizontalAlignment(SwingConstants.LEFT);
            votingResult[line].setFont(new Font("SansSerif", Font.ITALIC, 10));
            add(votingResult[line], String.format("3, " + row + ", fill, fill"));
            row += 2;
            line++;
        }
    }

    @Override
    public void readValues() {
        // One pass per device channel, indexing the three-slot arrays directly, so the channel
        // count must not exceed 3.
        for (int voting = 0; voting < DeviceManager.device.getChannels(); voting++) {
            // The relay number is voting*2+1 (1, 3 or 5). When getRelayConfig for it is true, the
            // label is red on alarm and green otherwise; when it is false, the label is black.
            boolean isColored = Registers.getRelayConfig((voting * 2 + 1), 6);
            if (isColored) {
                if (Registers.getAlarmStatus((voting * 2 + 1), 6)) {
                    votingLabel[voting].setForeground(Color.red);
                } else {
                    votingLabel[voting].setForeground(new Color(0, 175, 0));
                }
            } else {
                votingLabel[voting].setForeground(Color.black);
            }
            // Bit 0 picks the joiner: set gives " | ", clear gives " & ". remaining_alarms holds
            // the other bits and loses each printed function's bits, so a joiner is added only
            // while some bit is still set.
            int votingValues = Registers.getVotingOption(voting);
            boolean andOr = (votingValues & 1) != 0;
            int remaining_alarms = votingValues & ~1;
            String functionSubstring = "<html><body>";
            for (int label = 0; label < votingFunctionsLabels.length; label++) {
                // Each slot records whether the option bit mapped to that channel of this function
                // is set.
                boolean[] votingChannelResult = new boolean[3];
                String colorPrefix = "<span style=\"color:";
                String colorSuffix = "</span>";
                // SDEV and REVR use a single channel
                if (label >= 6 && label <= 7) {
                    // Only channel 0's bit is tested. The function name itself is coloured by that
                    // bit's alarm, with no A/B/C letters.
                    votingChannelResult[0] = (votingValues & (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][0])) != 0;
                    if (votingChannelResult[0]) {
                        boolean alarmA = Registers.getVotingAlarm(voting, Registers.ALARM_STATUS_VOTING_MAP[voting][label][0]);
                        functionSubstring +=
                                colorPrefix + (alarmA
                                        ? "red;\">" + votingFunctionsLabels[label]
                                        : "green;\">" + votingFunctionsLabels[label]) + colorSuffix;

                        // The last two characters are checked for a pending joiner. Right after
                        // the appended span they are "n>", so the mask step runs.
                        String hasOr = functionSubstring.substring(functionSubstring.length() - 2);
                        String hasAnd = functionSubstring.substring(functionSubstring.length() - 2);
                        if (!(hasOr.equals("| ") || hasAnd.equals("& "))) {
                            // The mask covers all three mapped bits even though only channel 0 was
                            // tested. For example, if remaining holds bits 3 and 5 and this mask
                            // covers 3, bit 5 is left, so a joiner follows.
                            int mask =  (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][0])
                                    | (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][1])
                                    | (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][2]);
                            int inverted_mask = ~mask;
                            remaining_alarms &= inverted_mask;
                            if (remaining_alarms > 0) {
                                functionSubstring += andOr ? " | " : " & ";
                            }
                        }
                    }
                } else {
                    // The other functions read all three channel bits.
                    for (int channel = 0; channel < 3; channel++) {
                        votingChannelResult[channel] = (votingValues & (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][channel])) != 0;
                    }

                    String constraint = "";

                    // A function appears only when both A and B are enabled. The non-short-circuit
                    // & still gives the same truth value as &&.
                    if (votingChannelResult[0] & votingChannelResult[1]) {
                        // v is the voting mode read for this group and function. With C enabled,
                        // modes 2, 3 and 4 print A|B|C, the pairwise ANDs joined by |, or A&B&C.
                        // Without C, modes 0 and 1 print A|B or A&B. Any other value leaves the
                        // constraint empty, giving for example "ACC ()".
                        int v = Registers.getVotingFunction(Registers.VOTING_MODE_MAP[voting][label]);
                        boolean alarmA = Registers.getVotingAlarm(voting, Registers.ALARM_STATUS_VOTING_MAP[voting][label][0]); // A
                        boolean alarmB = Registers.getVotingAlarm(voting, Registers.ALARM_STATUS_VOTING_MAP[voting][label][1]); // B
                        boolean alarmC = Registers.getVotingAlarm(voting, Registers.ALARM_STATUS_VOTING_MAP[voting][label][2]); // C

                        String a = colorPrefix + (alarmA ? "red;\">A" : "green;\">A") + colorSuffix;
                        String b = colorPrefix + (alarmB ? "red;\">B" : "green;\">B") + colorSuffix;
                        String c = colorPrefix + (alarmC ? "red;\">C" : "green;\">C") + colorSuffix;

                        if (votingChannelResult[2]) {
                            switch (v - 2) {
                                case 0:
                                    constraint = a + "|" + b + "|" + c;
                                    break;
                                case 1:
                                    constraint = a + "&" + b + "|" + a + "&" + c + "|" + b + "&" + c;
                                    break;
                                case 2:
                                    constraint = a + "&" + b + "&" + c;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            switch (v) {
                                case 0:
                                    constraint = "A|B";
                                    constraint = a + "|" + b;
                                    break;
                                case 1:
                                    constraint = "A&B";
                                    constraint = a + "&" + b;
                                    break;
                                default:
                                    break;
                            }
                        }

                        // The text is the function name followed by its coloured constraint in
                        // parentheses. It ends in ")", so the joiner check below passes.
                        functionSubstring += votingFunctionsLabels[label] + " (" + constraint + ")";
                        String hasOr = functionSubstring.substring(functionSubstring.length() - 2);
                        String hasAnd = functionSubstring.substring(functionSubstring.length() - 2);
                        if (!(hasOr.equals("| ") || hasAnd.equals("& "))) {
                            int mask =  (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][0])
                                    | (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][1])
                                    | (1 << Registers.ALARM_STATUS_VOTING_MAP[voting][label][2]);
                            int inverted_mask = ~mask;
                            remaining_alarms &= inverted_mask;
                            if (remaining_alarms > 0) {
                                functionSubstring += andOr ? " | " : " & ";
                            }
                        }
                    }
                }
            }
            // Closing the wrapper keeps the text starting with <html>, which JLabel renders as
            // HTML.
            functionSubstring += "</body></html>";
            votingResult[voting].setText(functionSubstring);
        }
    }

    @Override
    public Document report(Document document) {
        // report always walks all three groups, whatever the channel count, so groups never filled
        // by readValues contribute their empty or initial text.
        for (int voting = 0; voting < 3; voting++) {
            int i = voting + 1;
            Element votingStatusElement;
            // Jsoup re-parses the label HTML. Bodies longer than 13 characters lose 8 characters
            // at the front and 7 at the end, the length of "</body>". An empty "<body></body>" is
            // exactly 13 characters and is kept as is.
            String contentBody = Jsoup.parse(votingResult[voting].getText()).body().toString();
            if (contentBody.length() > 13) {
                contentBody = contentBody.substring(8, contentBody.length() - 7);
            }
            // requireNonNull throws if the template lacks the id, so the Document must contain
            // voting-alarm-status-label-1 to 3 and voting-alarm-status-1 to 3.
            Objects.requireNonNull(document.getElementById("voting-alarm-status-label-" + i)).text(votingLabel[voting].getText());
            // The trimmed fragment is parsed again, and its body, given a small font, is appended
            // inside the target element.
            votingStatusElement = Jsoup.parse(contentBody).body().attr("style", "font-size:0.5rem;");
            votingStatusElement.appendTo(Objects.requireNonNull(document.getElementById("voting-alarm-status-" + i)));
        }
        return document;
    }

    @Override
    public void clean() {
        // After the base reset, each label gets back its constructor text and black colour, and
        // each result is emptied.
        super.clean();
        for (int voting = 0; voting < 3; voting++) {
            votingLabel[voting].setText("Voting " + (char) ('X' + voting) + "= ");
            votingLabel[voting].setForeground(Color.black);
            votingResult[voting].setText("");
        }
    }

    /**
     * Adds a separator in each gap row between content rows. Starting at 3 skips the leading gap
     * row 1, and the strict bound stops before row 6.
     */
    private void initHeaders() {
        int row = 3;
        while (row < layout.getRowCount()) {
            JSeparator separator = new JSeparator();
            // The constraint spans every layout column in one row, filled horizontally and centred
            // vertically.
            add(separator, "1," + row + "," + layout.getColumnCount() + ", 1, fill, center");
            row += 2;
        }
    }
}
