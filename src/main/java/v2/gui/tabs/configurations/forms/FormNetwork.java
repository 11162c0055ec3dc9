/*
 * Shows and edits a device's network settings (DHCP or static addressing, IP address, subnet mask,
 * default gateway and a read-only device name) in a single row of a JGoodies FormLayout grid.
 * readValues fills the widgets from Registers and DeviceManager, and writeValues turns the same
 * widgets back into one block of seven register values. report copies the displayed values into an
 * HTML document by element id, and clean empties the widgets. allowEdit decides which widgets are
 * editable, using both the caller's flag and DeviceManager.connection.
 */
package v2.gui.tabs.configurations.forms;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Font;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Objects;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jsoup.nodes.Document;

import v2.Application;
import v2.gui.components.Label;
import v2.gui.components.TextField;
import v2.gui.tabs.OutputForm;
import v2.gui.windows.MainWindow;
import v2.services.DeviceService.Connection;
import v2.services.DeviceService.DeviceManager;
import v2.services.DeviceService.Registers;

public class FormNetwork extends OutputForm {

    private static final long serialVersionUID = 1L;

    public final static int START_ADDRESS = 2043;

    /**
     * One region of seven registers, the same count as the single row that writeValues returns:
     * the connection type, then two registers each for the IP address, subnet mask and gateway.
     */
    public final static int[] N_REGISTERS = {7};

    public final static int[] REGION_GAP = {-1};

    /**
     * Five matches the five header columns built in initHeaders (connection type, IP address,
     * subnet mask, gateway, device name); the simple display mode counts one.
     */
    public final static int NUMBER_OF_FIELDS =
            (Application.display_simple) ? 1 : 5;

    public final static int NUMBER_OF_ROWS_WITH_HEADERS = 1;

    /**
     * The 21 columns alternate content and gap columns. Columns 1 and 4 are growing cells for the
     * two radio buttons, 2 and 5 hold their info icons, and 3 and 6 are gaps that carry vertical
     * separators. From column 7 on, each field spans three columns (content, gap, content) with a
     * gap between fields. Row 1 holds the headers, row 2 the horizontal separator and row 3 the
     * values, so every constraint string here uses rows 1 to 3 only.
     */
    private final FormLayout layout = new FormLayout(
            new ColumnSpec[]{
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.DEFAULT_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.DEFAULT_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_COLSPEC,
                    FormSpecs.GROWING_BUTTON_COLSPEC
            },
            new RowSpec[]{
                    FormSpecs.BUTTON_ROWSPEC,
                    FormSpecs.LABEL_COMPONENT_GAP_ROWSPEC,
                    FormSpecs.BUTTON_ROWSPEC
            }
    );

    /**
     * The two radio buttons share a ButtonGroup, so exactly one stays selected. The DHCP button
     * being selected is what readValues, writeValues and allowEdit all treat as "dynamic".
     */
    public final JRadioButton radioConnectionType_Static;
    public final JRadioButton radioConnectionType_Dynamic;
    public final TextField valueIpAddress = new TextField(20, 16);
    public final TextField valueIpSubnetMask = new TextField(20, 16);
    public final TextField valueDefaultGateway = new TextField(20, 16);
    /**
     * Only filled from the serial number in readValues; writeValues never reads it, so it is never
     * sent to the device.
     */
    public final Label valueDeviceName = new Label("", SwingConstants.CENTER, Application.VALUE_FONT, true);

    /**
     * The constructor argument arrays are handed straight to OutputForm, which stores the register
     * layout. The static constants in this class are not read here.
     */
    public FormNetwork(int startAddress, Integer[] numberOfRegisters, Integer[] regionGap) {
        super(startAddress, numberOfRegisters, regionGap);

        setBorder(new TitledBorder(null, "Network", TitledBorder.CENTER, TitledBorder.ABOVE_TOP, null, null));
        setLayout(layout);

        initHeaders();

        // Both radio buttons start disabled, so nothing can be changed until allowEdit(true) is
        // called. Static starts selected, while clean later selects DHCP instead.
        radioConnectionType_Static = new JRadioButton("Static", true);
        radioConnectionType_Static.addActionListener(new DynamicOrStaticNetworkActionListener(this));
        radioConnectionType_Static.setHorizontalAlignment(SwingConstants.CENTER);
        radioConnectionType_Static.setEnabled(false);
        add(radioConnectionType_Static, "4, 3, fill, fill");

        radioConnectionType_Dynamic = new JRadioButton("DHCP", false);
        radioConnectionType_Dynamic.addActionListener(new DynamicOrStaticNetworkActionListener(this));
        radioConnectionType_Dynamic.setHorizontalAlignment(SwingConstants.CENTER);
        radioConnectionType_Dynamic.setEnabled(false);
        // DHCP sits in column 1 to the left of Static in column 4, and both fall under the shared
        // "Connection Type" header that spans columns 1 to 5.
        add(radioConnectionType_Dynamic, "1, 3, fill, fill");

        // Without the group, both buttons could be selected at once, and writeValues, which checks
        // only the DHCP button, would disagree with report, which checks only Static.
        ButtonGroup groupConnectionType = new ButtonGroup();
        groupConnectionType.add(radioConnectionType_Static);
        groupConnectionType.add(radioConnectionType_Dynamic);

        // Each field spans three columns, for example 7 to 9, so the info icon placed at column 9
        // in row 1 sits above the right edge of its field.
        add(valueIpAddress, "7, 3, 3, 1, fill, fill");
        add(valueIpSubnetMask, "11, 3, 3, 1, fill, fill");
        add(valueDefaultGateway, "15, 3, 3, 1, fill, fill");
        add(valueDeviceName, "19, 3, 3, 1, fill, fill");
    }

    /**
     * The radio buttons always follow state. The three address fields also follow state when no
     * device is connected, but while connected they are editable only if Static is selected. For
     * example, allowEdit(true) with a connected device and DHCP selected leaves the fields
     * disabled, because a DHCP device gets its addresses from the network.
     */
    @Override
    public void allowEdit(boolean state) {
        radioConnectionType_Static.setEnabled(state);
        radioConnectionType_Dynamic.setEnabled(state);

        if(DeviceManager.connection == Connection.CONNECTED) {
            if(radioConnectionType_Static.isSelected()) {
                valueIpAddress.setEnabled(state);
                valueIpSubnetMask.setEnabled(state);
                valueDefaultGateway.setEnabled(state);
            }  else {
                valueIpAddress.setEnabled(false);
                valueIpSubnetMask.setEnabled(false);
                valueDefaultGateway.setEnabled(false);
            }
        } else {
            valueIpAddress.setEnabled(state);
            valueIpSubnetMask.setEnabled(state);
            valueDefaultGateway.setEnabled(state);
        }
    }

    /**
     * Registers.getConnectionType() is treated as true for DHCP. Both buttons are set explicitly,
     * so the selection matches the device even if the group held the other button.
     */
    @Override
    public void readValues() {
        radioConnectionType_Static.setSelected(!Registers.getConnectionType());
        radioConnectionType_Dynamic.setSelected(Registers.getConnectionType());
        valueIpAddress.setText(Registers.getIpAddress());
        valueIpSubnetMask.setText(Registers.getIpSubnetMask());
        valueDefaultGateway.setText(Registers.getDefaultGateway());
        // The device name is not a network register; it is copied from the serial number label
        // that DeviceManager holds.
        valueDeviceName.setText(DeviceManager.valueSerialNumber.getText());
    }

    /**
     * Parses the three text fields in order: address, mask, gateway. The first one that fails
     * shows a modal error and throws, so the fields after it are not parsed and no register block
     * is returned.
     */
    @Override
    public int[][] writeValues(int channel) {
        // 1 for DHCP and 0 for static, the inverse of the boolean that readValues takes from
        // Registers.getConnectionType().
        int connection_type = radioConnectionType_Dynamic.isSelected() ? 1 : 0;

        String ip_address = valueIpAddress.getText();
        byte[] ip = new byte[0];
        try {
            // InetAddress.getByName accepts a dotted-quad literal without a network lookup.
            // getAddress returns the address octets in network order, most significant first.
            ip = InetAddress.getByName(ip_address).getAddress();
        } catch (UnknownHostException e) {
            JOptionPane.showOptionDialog(MainWindow.getFrames()[0], "Invalid Ip Address: " + ip_address, "Network",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
            throw new IllegalArgumentException(e);  // nothing is written from a bad address
        }

        String ip_subnet_mask = valueIpSubnetMask.getText();
        byte[] mask = new byte[0];
        try {
            mask = InetAddress.getByName(ip_subnet_mask).getAddress();
        } catch (UnknownHostException e) {
            JOptionPane.showOptionDialog(MainWindow.getFrames()[0], "Invalid Ip Subnet Mask: " + ip_subnet_mask, "Network",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
            throw new IllegalArgumentException(e);  // nothing is written from a bad address
        }

        // Parsed last, so a bad gateway is reported only after the address and mask have both
        // parsed.
        String default_gateway = valueDefaultGateway.getText();
        byte[] gateway = new byte[0];
        try {
            gateway = InetAddress.getByName(default_gateway).getAddress();
        } catch (UnknownHostException e) {
            JOptionPane.showOptionDialog(MainWindow.getFrames()[0], "Invalid Default Gateway: " + default_gateway, "Network",
                    JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, new Object[]{"Ok"}, "Ok");
            throw new IllegalArgumentException(e);  // nothing is written from a bad address
        }

        // Each register holds two address octets, low octet first
        int mask1 = (mask[0] & 0xFF) | (mask[1] << 8);
        int mask2 = (mask[2] & 0xFF) | (mask[3] << 8);

        return new int[][]{
                {
                        connection_type,
                        (ip[0] & 0xFF) | (ip[1] << 8),
                        (ip[2] & 0xFF) | (ip[3] << 8),
                        mask1,
                        mask2,
                        (gateway[0] & 0xFF) | (gateway[1] << 8),
                        (gateway[2] & 0xFF) | (gateway[3] << 8)
                }
        };
    }

    /**
     * Fills the report by element id and returns the same Document, so several forms can write
     * into one template in turn. Objects.requireNonNull throws NullPointerException if the
     * template lacks one of the five ids, before any later ids are written.
     */
    @Override
    public Document report(Document document) {
        // The report says "Dynamic" where the radio button says "DHCP". It tests the Static
        // button, while writeValues tests the DHCP button; the ButtonGroup keeps the two
        // consistent.
        Objects.requireNonNull(document.getElementById("network-type-value")).text(radioConnectionType_Static.isSelected() ? "Static" : "Dynamic");
        Objects.requireNonNull(document.getElementById("network-ip-addr-value")).text(valueIpAddress.getText());
        Objects.requireNonNull(document.getElementById("network-subnet-value")).text(valueIpSubnetMask.getText());
        Objects.requireNonNull(document.getElementById("network-gateway-value")).text(valueDefaultGateway.getText());
        Objects.requireNonNull(document.getElementById("network-device-name-value")).text(valueDeviceName.getText());

        return document;
    }

    /**
     * The parent's clean runs first, and then this form's own widgets are reset. DHCP is selected
     * here, so a cleaned form shows DHCP even though a new form starts on Static.
     */
    @Override
    public void clean() {
        super.clean();

        radioConnectionType_Static.setSelected(false);
        radioConnectionType_Dynamic.setSelected(true);
        valueIpAddress.setText("");
        valueIpSubnetMask.setText("");
        valueDefaultGateway.setText("");
        valueDeviceName.setText("");
    }

    /**
     * Builds only the fixed decorations: separators, bold headers and info icons with tooltips.
     * The editable widgets are added afterwards by the constructor into row 3.
     */
    private void initHeaders() {
        JSeparator[] separator = new JSeparator[6];

        separator[0] = new JSeparator();
        // The horizontal separator fills gap row 2 across all 21 columns, dividing the headers
        // from the values.
        add(separator[0], "1, 2, 21, 1, fill, center");

        separator[1] = new JSeparator();
        separator[1].setOrientation(JSeparator.VERTICAL);
        // The vertical separators at columns 6, 10, 14 and 18 lie in gap columns between fields
        // and span rows 1 to 3.
        add(separator[1], "6, 1, 1, 3, center, fill");

        separator[2] = new JSeparator();
        separator[2].setOrientation(JSeparator.VERTICAL);
        add(separator[2], "10, 1, 1, 3, center, fill");

        separator[3] = new JSeparator();
        separator[3].setOrientation(JSeparator.VERTICAL);
        add(separator[3], "14, 1, 1, 3, center, fill");

        separator[4] = new JSeparator();
        separator[4].setOrientation(JSeparator.VERTICAL);
        add(separator[4], "18, 1, 1, 3, center, fill");

        separator[5] = new JSeparator();
        separator[5].setOrientation(JSeparator.VERTICAL);
        // This one spans only rows 2 and 3, so it splits the DHCP and Static buttons without
        // cutting through the shared "Connection Type" header above them.
        add(separator[5], "3, 2, 1, 2, center, fill");

        JLabel lblConnectionType = new JLabel("Connection Type");
        lblConnectionType.setHorizontalAlignment(SwingConstants.CENTER);
        lblConnectionType.setFont(new Font("SansSerif", Font.BOLD, 14));
        add(lblConnectionType, "1, 1, 5, 1, fill, fill");

        JLabel iconConnectionTypeDHCP = new JLabel();
        iconConnectionTypeDHCP.setIcon(new ImageIcon(Application.info_icon));
        iconConnectionTypeDHCP.setToolTipText("<html>[INPUT]<br><br>When DHCP is selected only the DHCP protocol is supported. DHCP is a network protocol that automatically assigns IP <br>addresses and configuration settings to devices joining a network, simplifying network setup and management. <br>Devices send a request, DHCP server offers an available IP address and settings, the device accepts, and the <br>lease is established for a specific duration.</html>");
        // The DHCP and Static info icons sit in row 3, in default-width columns 2 and 5 next to
        // their buttons. The icons for the other fields sit in the header row instead.
        add(iconConnectionTypeDHCP, "2, 3, right, center");

        JLabel iconConnectionTypeStatic = new JLabel();
        iconConnectionTypeStatic.setIcon(new ImageIcon(Application.info_icon));
        iconConnectionTypeStatic.setToolTipText("<html>[INPUT]<br><br>IP address is a fixed, unchanging address manually assigned to a device on a network. It is useful for hosting services,<br>remote access, security, networked devices, and certain applications that require consistent connectivity.</html>");
        add(iconConnectionTypeStatic, "5, 3, right, center");

        JLabel lblIpAddress = new JLabel("Ip Address");
        lblIpAddress.setHorizontalAlignment(SwingConstants.CENTER);
        lblIpAddress.setFont(new Font("SansSerif", Font.BOLD, 14));
        // Header labels span the same three columns as the field below them, so the label and its
        // value stay aligned when the columns grow.
        add(lblIpAddress, "7, 1, 3, 1, fill, fill");

        JLabel iconIpAddress = new JLabel();
        iconIpAddress.setIcon(new ImageIcon(Application.info_icon));
        iconIpAddress.setToolTipText("<html>[INPUT]<br><br>An IP address is a unique identifier assigned to each device connected to a network. It is used to facilitate <br>communication and enable devices to send and receive data over the internet. IP addresses allow devices to locate and <br>connect with each other, forming the foundation of internet communication. The format is xxx.xxx.xxx.xxx<br></html>");
        add(iconIpAddress, "9, 1, right, center");

        JLabel lblIpSubnetMask = new JLabel("Ip Subnet Mask");
        lblIpSubnetMask.setHorizontalAlignment(SwingConstants.CENTER);
        lblIpSubnetMask.setFont(new Font("SansSerif", Font.BOLD, 14));
        add(lblIpSubnetMask, "11, 1, 3, 1, fill, fill");

        JLabel iconIpSubnetMask = new JLabel();
        iconIpSubnetMask.setIcon(new ImageIcon(Application.info_icon));
        iconIpSubnetMask.setToolTipText("<html>[INPUT]<br><br>An IP subnet mask helps divide an IP address range into subnetwork and host segments, facilitating efficient routing <br>and determining if devices are on the same subnetwork.</html>");
        add(iconIpSubnetMask, "13, 1, right, center");

        JLabel lblDefaultGateway = new JLabel("Default Gateway");
        lblDefaultGateway.setHorizontalAlignment(SwingConstants.CENTER);
        lblDefaultGateway.setFont(new Font("SansSerif", Font.BOLD, 14));
        add(lblDefaultGateway, "15, 1, 3, 1, fill, fill");

        JLabel iconDefaultGateway = new JLabel();
        iconDefaultGateway.setIcon(new ImageIcon(Application.info_icon));
        iconDefaultGateway.setToolTipText("<html>[INPUT]<br><br>A default gateway address is the IP address of the router or gateway that connects a local network to external networks,<br>such as the internet. It serves as the entry point for outgoing traffic from devices within the local network and enables <br>communication with devices on other networks. The default gateway allows devices to send data to destinations outside <br>their immediate network by forwarding it to the appropriate destination through the router or gateway. In essence, the <br>default gateway is crucial for enabling connectivity between different networks and accessing external resources.</html>");
        add(iconDefaultGateway, "17, 1, right, center");

        JLabel lblDeviceName = new JLabel("Device Name");
        lblDeviceName.setHorizontalAlignment(SwingConstants.CENTER);
        lblDeviceName.setFont(new Font("SansSerif", Font.BOLD, 14));
        add(lblDeviceName, "19, 1, 3, 1, fill, fill");

        JLabel iconDeviceName = new JLabel();
        iconDeviceName.setIcon(new ImageIcon(Application.info_icon));
        iconDeviceName.setToolTipText("<html>[INPUT]<br><br>The device name is set to the serial number of the device and cannot be changed. <br>A device name is a user-friendly identifier given to a device on a network, making it easier to recognize and reference. <br>It can be a unique name assigned to a computer, server, printer, or any networked device. Device names are beneficial <br>for human interaction and simplifying network management tasks, as they are more memorable and intuitive than IP addresses.</html>");
        add(iconDeviceName, "21, 1, right, center");
    }
}
