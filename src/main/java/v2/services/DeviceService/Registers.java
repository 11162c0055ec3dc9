/*
 * Names the device's register addresses as constants and decodes a shared table of 16-bit register
 * words into typed values and display text for the GUI. Most address constants are three-entry
 * arrays indexed by channel block, or six-entry arrays indexed by relay, and two-dimensional
 * tables add a sub-index inside a block. The static getters read the `variables` Hashtable by
 * address. A 32-bit value spans two consecutive keys: the low word is at the base address and the
 * high word at base + 1. The joined value is decoded either as IEEE float bits or as an integer. A
 * missing word makes unboxing throw NullPointerException; most getters catch it, log through
 * MainWindow.logger where shown and return a fixed default or text, while getDeviceType lets it
 * reach the caller.
 */
package v2.services.DeviceService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Hashtable;
import java.util.Locale;

import javax.swing.JSpinner;

import v2.gui.windows.MainWindow;

/**
 * All members are implicitly public. The fields are static final constants and the methods are
 * static, so callers reach them through the interface name; static interface methods are not
 * inherited by implementing classes.
 */
public interface Registers {
    //inputCount = {0, 1, 2}
    //           T10, T20 Master, T30 Master, T20 Slave, T30 S1, T30 S2, T11, T10S
    int[] DEVICE_TYPE = {0, 32, 64};

    /**
     * These are bit positions, not masks: getDeviceType compares the type word with 1 << position.
     * So T30_MASTER_MASK = 2 matches a stored 4, and T10S_MASK = 7 matches 128.
     */
    int T10_MASK = 0;
    int T20_MASTER_MASK = 1;
    int T30_MASTER_MASK = 2;
    int T20_SLAVE_MASK = 3;
    int T30_SLAVE1_MASK = 4;
    int T30_SLAVE2_MASK = 5;
    int T11_MASK = 6;
    int T10S_MASK = 7;

    /**
     * The three channel blocks of this status area sit 0x20 apart (0x0001, 0x0021, 0x0041), so
     * index 0 is the first block. getFirmwareVersion splits this word into a high-byte major and a
     * low-byte minor number.
     */
    int[] FIRMWARE_VERSION = {0x0001, 0x0021, 0x0041};
    int SOFTWARE_VERSION = 0xFFFF;
    /**
     * This is the start of eight consecutive words that hold sixteen characters, two per word.
     * getSerialNumber reads only from the first entry.
     */
    int[] SERIAL_NUMBER = {0x0004, 0x0024, 0x0044};
    int[] ACCESS_LEVEL = {0x000E, 0x002E, 0x004E};
    /**
     * Unlike the device-type constants above, these two are real masks to AND with the
     * ACCESS_LEVEL word: bit 0 and bit 1.
     */
    int ACCESS_LEVEL_MASK = 0b00000001;
    int PASSWORD_REQUIRED_MASK = 0b00000010;
    /**
     * Read by getPowerOnTime as a two-word integer and returned as decimal text. TOTAL_WORK is
     * read only through its first entry, by getTotalWork.
     */
    int[] POWER_ON_TIME = {0x0012, 0x0032, 0x0052};
    int[] TOTAL_WORK = {0x0014, 0x0034, 0x0054};
    /**
     * A two-word float, formatted with one decimal by getCPUTemperature.
     */
    int[] CPU_TEMPERATURE = {0x0016, 0x0036, 0x0056};
    /**
     * A two-word code that getErrorCode32bits prints as zero-padded hexadecimal.
     */
    int[] ERROR_CODE = {0x0018, 0x0038, 0x0058};
    /**
     * A single word whose high byte and low byte getHardwareVersion prints as major.minor without
     * padding.
     */
    int[] HARDWARE_VERSION = {0x001A, 0x003A, 0x005A};

    /**
     * Device-wide addresses with no per-channel array. They sit eight words apart, from
     * ACCESS_PASSWORD to NEW_PASSWORD to PASSWORD_SETTINGS.
     */
    int ACCESS_PASSWORD = 0x0064;
    int NEW_PASSWORD = 0x006C;
    int PASSWORD_SETTINGS = 0x0074;
    /**
     * These are codes 0 to 4, not independent bits. LOGIN_MASK (3) equals ENABLE_PASSWORD_MASK |
     * DISABLE_PASSWORD_MASK, so an AND test against enable or disable would also match a login
     * value.
     */
    int PASSWORD_CHANGE_MASK = 0b00000000;
    int ENABLE_PASSWORD_MASK = 0b00000001;
    int DISABLE_PASSWORD_MASK = 0b00000010;
    int LOGIN_MASK = 0b00000011;
    int LOGOUT_MASK = 0b00000100;

    int PROG_MODE = 0x0075;

    /**
     * These blocks are 0x64 (100) apart, 0x0079, 0x00DD, 0x0141, unlike the 0x20 spacing of the
     * status words above.
     */
    int[] PROOF_REQ = {0x0079, 0x00DD, 0x0141};

    /**
     * Live measurement registers: the three channel blocks sit 0xC8 (200) addresses apart. Each
     * entry is the low word of a float whose high word is at address + 1, which is why
     * neighbouring live registers step by 2.
     */
    int[] CURR_RPM = {0x01F4, 0x02BC, 0x0384};
    int[] CURR_ACC = {0x01F6, 0x02BE, 0x0386};
    int[] CURR_FREQ = {0x01F8, 0x02C0, 0x0388};
    int[] CURR_AOUT = {0x01FE, 0x02C6, 0x038E};

    /**
     * These are recorded extremes, also two-word floats, formatted with one decimal by getMaxRPM,
     * getMinRPM, getMaxAcc and getMinAcc.
     */
    int[] MAX_RPM = {0x0202, 0x02CA, 0x0392};
    int[] MIN_RPM = {0x0204, 0x02CC, 0x0394};
    int[] MAX_ACC = {0x0206, 0x02CE, 0x0396};
    int[] MIN_ACC = {0x0208, 0x02D0, 0x0398};
    /**
     * A two-word float shown with two decimals by getCurrentTriggerLevel.
     */
    int[] CURR_TRIGGER_LEVEL = {0x020A, 0x02D2, 0x039A};

    /**
     * Signal peak values are two-word floats shown with two decimals by getCurrentSignalPeak,
     * getMaxSignalPeak and getMinSignalPeak.
     */
    int[] CURR_SIGNAL_PEAK = {0x020C, 0x02D4, 0x039C};
    int[] MAX_SIGNAL_PEAK = {0x020E, 0x02D6, 0x039E};
    int[] MIN_SIGNAL_PEAK = {0x0210, 0x02D8, 0x03A0};

    /**
     * These are formatted with the "#0.00" pattern by getCurrentSensorVREF5V and its min and max
     * siblings.
     */
    int[] SENSOR_VREF_5V_MAX = {0x0212, 0x02DA, 0x03A2};
    int[] SENSOR_VREF_5V_MIN = {0x0214, 0x02DC, 0x03A4};
    int[] SENSOR_VREF_5V_ACTUAL = {0x0216, 0x02DE, 0x03A6};
    /**
     * Read by getMaxSensorVoltage and getMinSensorVoltage, which format one decimal.
     */
    int[] SENSOR_SUPPL_MAX = {0x0218, 0x02E0, 0x03A8};
    int[] SENSOR_SUPPL_MIN = {0x021A, 0x02E2, 0x03AA};

    /**
     * Read by getMaxSensorCurrent and getMinSensorCurrent, which format two decimals.
     */
    int[] SENSOR_I1_MAX = {0x021C, 0x02E4, 0x03AC};
    int[] SENSOR_I1_MIN = {0x021E, 0x02E6, 0x03AE};

    /**
     * getCurrentSensorVoltage reads this pair, not a register whose name mentions voltage.
     */
    int[] SENSOR_SUPPL_CURR = {0x0220, 0x02E8, 0x03B0};

    /**
     * Read by getCurrentSensorCurrent and shown with two decimals.
     */
    int[] SENSOR_I1_CURR = {0x0222, 0x02EA, 0x03B2};

    /**
     * The three peak registers are read by getCurrentSensor2WireI, getMinSensor2WireI and
     * getMaxSensor2WireI.
     */
    int[] SENSOR_V_PEAK_MAX = {0x0224, 0x02EC, 0x03B4};
    int[] SENSOR_V_PEAK_MIN = {0x0226, 0x02EE, 0x03B6};
    int[] SENSOR_V_PEAK_ACTUAL = {0x0228, 0x02F0, 0x03B8};
    /**
     * A single word, returned as decimal text by getCurrentAverage with no float decoding.
     */
    int[] CURR_AVG = {0x022A, 0x02F2, 0x03BA};

    /**
     * Six separate one-word registers, two adjacent addresses per channel block. getAlarmStatus
     * indexes them by relay 0 to 5.
     */
    int[] ALARMS_STATUS_REL = {0x022D, 0x022E, 0x02F5, 0x02F6, 0x03BD, 0x03BE};
    //bits for Alarm Status values
    int ALARM_STATUS_DIAGNOSTICS_BIT = 1;
    /**
     * These are bit positions tested by getAlarmStatus as word & (1 << bit). The zero-speed flag
     * takes bit 0 although it is declared after the others.
     */
    int ALARM_STATUS_OVERSPEED_BIT = 2;
    int ALARM_STATUS_UNDERSPEED_BIT = 3;
    int ALARM_STATUS_ZEROSPEED_BIT = 0;
    int ALARM_STATUS_ACCELERATION_BIT = 4;
    int ALARM_STATUS_SPEED_DEVIATION_BIT = 5;
    int ALARM_STATUS_VOTING_BIT = 6;
    int ALARM_STATUS_REVERSE_ROTATION_BIT = 7;


    /**
     * The low word of a 32-bit alarm field. getVotingAlarm joins it with address + 1, so bits 16
     * and above come from the next word.
     */
    int[] VOTING_ALARM_STATUS = {0x022F, 0x02F7, 0x03BF};

    /**
     * The first index is the channel block. The second index selects current, maximum or minimum
     * (0, 1, 2), matching the labels the getters log. Each address is the low word of a float,
     * hence the step of 2.
     */
    int[][] SPEED_LIVE_A = {{0x0232, 0x0234, 0x0236}, {0x02FA, 0x02FC, 0x02FE}, {0x03C2, 0x03C4, 0x03C6}};
    int[][] SPEED_LIVE_B = {{0x023A, 0x023C, 0x023E}, {0x0302, 0x0304, 0x0306}, {0x03CA, 0x03CC, 0x03CE}};
    int[][] SPEED_LIVE_C = {{0x0242, 0x0244, 0x0246}, {0x030A, 0x030C, 0x030E}, {0x03D2, 0x03D4, 0x03D6}};

    /**
     * Same layout as SPEED_LIVE_A: [block][current, max, min], each entry the low word of a float.
     */
    int[][] SPEED_DEVIATION_AB = {{0x024A, 0x024C, 0x024E}, {0x0312, 0x0314, 0x0316}, {0x03DA, 0x03DC, 0x03DE}};
    int[][] SPEED_DEVIATION_BC = {{0x0252, 0x0254, 0x0256}, {0x031A, 0x031C, 0x031E}, {0x03E2, 0x03E4, 0x03E6}};
    int[][] SPEED_DEVIATION_CA = {{0x025A, 0x025C, 0x025E}, {0x0322, 0x0324, 0x0326}, {0x03EA, 0x03EC, 0x03EE}};

    /**
     * Same [block][current, max, min] layout. Here the three rows of a block step by 2, not by 8
     * as the speed tables do.
     */
    int[][] REVERSE_ROTATION_AB = {{0x0264, 0x0266, 0x0268}, {0x032C, 0x032E, 0x0330}, {0x03F4, 0x03F6, 0x03F8}};
    int[][] REVERSE_ROTATION_BC = {{0x026A, 0x026C, 0x026E}, {0x0332, 0x0334, 0x0336}, {0x03FA, 0x03FC, 0x03FE}};
    int[][] REVERSE_ROTATION_CA = {{0x0270, 0x0272, 0x0274}, {0x0338, 0x033A, 0x033C}, {0x0400, 0x0402, 0x0404}};

    /**
     * Text registers with blocks 0xC8 apart. Each tag spans eight words read as two characters per
     * word, low byte first, matching the 8-address gap between LOCATION_TAG, MACHINE_TAG and
     * DEVICE_TAG. DEVICE_COMMENT is read as sixteen words.
     */
    int[] LOCATION_TAG = {0x07D0, 0x0898, 0x0960};
    int[] MACHINE_TAG = {0x07D8, 0x08A0, 0x0968};
    int[] DEVICE_TAG = {0x07E0, 0x08A8, 0x0970};
    int[] DEVICE_COMMENT = {0x07E8, 0x08B0, 0x0978};
    int[] TRIPCHAIN_ID = {-1, -1, -1};
    int[] TRIPCHAIN_POSITION = {-1, -1, -1};

    /**
     * A device-wide word; getConnectionType reports true only when it holds exactly 1.
     */
    int CONNECTION_TYPE = 0x07FB;
    /**
     * Each network setting spans two words that give four octets, so the three addresses are 2
     * apart.
     */
    int IP_ADDRESS = 0x07FC;
    int IP_SUBNET_MASK = 0x07FE;
    int DEFAULT_GATEWAY = 0x0800;

    /**
     * Configuration registers: channel blocks sit 0x64 (100) apart, for example 0x0FA0, 0x1004,
     * 0x1068. Single-word settings step by 1, and the gaps hold two-word values or registers
     * declared further down, such as SPEED_RATIO_OLD at 0x0FA6 between RATED_SPEED and TRIG_LVL_U.
     */
    int[] MEAS_DIR = {0x0FA0, 0x1004, 0x1068};
    int[] WHEEL_SHAPE = {0x0FA1, 0x1005, 0x1069};
    int[] WHEEL_TEETH = {0x0FA2, 0x1006, 0x106A};
    int[] SENSOR_TYPE = {0x0FA3, 0x1007, 0x106B};
    int[] RATED_SPEED = {0x0FA4, 0x1008, 0x106C};
    int[] TRIG_LVL_U = {0x0FA8, 0x100C, 0x1070};
    int[] MEAS_EDGE = {0x0FAA, 0x100E, 0x1072};
    /**
     * A two-word float, which is why FREQ_AVR follows two addresses later.
     */
    int[] SPEED_WHEEL_MODULE = {0x0FAB, 0x100F, 0x1073};
    int[] FREQ_AVR = {0x0FAD, 0x1011, 0x1075};
    int[] FREQ_AVR_ACC = {0x0FAE, 0x1012, 0x1076};
    int[] ACC_DEPTH = {0x0FAF, 0x1013, 0x1077};
    int[] ACC_D_FACTOR = {0x0FB0, 0x1014, 0x1078};
    /**
     * Read by getTriggerType as a 32-bit integer across this word and the next.
     */
    int[] TRIGGER_TYPE = {0x0FB5, 0x1019, 0x107D};
    /**
     * Three two-word float zones per channel block, hence 0x0FB7, 0x0FB9, 0x0FBB.
     * getFrequencyZoneChannel indexes them [channel][zone].
     */
    int[][] FREQUENCY_SPD_DEPENDENT_ZONES = {
            {0x0FB7, 0x0FB9, 0x0FBB}, {0x101B, 0x101D, 0x101F}, {0x107F, 0x1081, 0x1083}};
    /**
     * 0xfbe is the same number as 0x0FBE; the three entries keep the 0x64 block spacing.
     */
    int[] INPUT_CROSS_CONNECTION = {0xfbe, 0x1022, 0x1086};
    /**
     * A two-word float that getDynamicTriggerThreshold only returns on firmware 6.2 or later.
     */
    int[] DYNAMIC_TRIGGER_THRESHOLD = {0x0FBF, 0x1023, 0x1087};
    /**
     * Four two-word float zones per channel block, indexed [channel][zone] by
     * getVoltageZoneChannel.
     */
    int[][] VOLTAGE_SPD_DEPENDENT_ZONES = {
            {0x0FC1, 0x0FC3, 0x0FC5, 0x0FC7}, {0x1025, 0x1027, 0x1029, 0x102B}, {0x1089, 0x108B, 0x108D, 0x108F}};
    /**
     * Three two-word floats per block. getSpeedRatio reads only the element whose column equals
     * the channel index, so channel 1 uses [1][1] = 0x1030.
     */
    int[][] SPEED_RATIO = {{0x0FCA, 0x0FCC, 0x0FCE}, {0x102E, 0x1030, 0x1032}, {0x1092, 0x1094, 0x1096}};
    /**
     * Holds one address per block, wrapped in an inner array; getOldSpeedRatio always reads
     * element [channel][0].
     */
    int[][] SPEED_RATIO_OLD = {{0x0FA6}, {0x100A}, {0x106E}};
    /**
     * Rows step by 2 inside a block because getVotingOption reads each row as a two-word integer.
     * Columns are blocks 0x64 apart, and the getter uses column 0 only.
     */
    int[][] VOTING_SELECTION = {{0x1B58, 0x1BBC, 0x1C20}, {0x1B5A, 0x1BBE, 0x1C22}, {0x1B5C, 0x1BC0, 0x1C24}};
    /**
     * All the voting mode tables share this layout: rows step by one single-word address, and
     * columns are blocks 0x64 apart. VOTING_MODE_MAP below draws column 0 of each.
     */
    int[][] VOTING_MODE_DIAGNOSTIC = {{0x1B5E, 0x1BC2, 0x1C26}, {0x1B5F, 0x1BC3, 0x1C27}, {0x1B60, 0x1BC4, 0x1C28}};
    int[][] VOTING_MODE_OVERSPEED_1 = {{0x1B61, 0x1BC5, 0x1C29}, {0x1B62, 0x1BC6, 0x1C2A}, {0x1B63, 0x1BC7, 0x1C2B}};
    int[][] VOTING_MODE_OVERSPEED_2 = {{0x1B64, 0x1BC8, 0x1C2C}, {0x1B65, 0x1BC9, 0x1C2D}, {0x1B66, 0x1BCA, 0x1C2E}};
    int[][] VOTING_MODE_UNDERSPEED_1 = {{0x1B67, 0x1BCB, 0x1C2F}, {0x1B68, 0x1BCC, 0x1C30}, {0x1B69, 0x1BCD, 0x1C31}};
    int[][] VOTING_MODE_UNDERSPEED_2 = {{0x1B6A, 0x1BCE, 0x1C32}, {0x1B6B, 0x1BCF, 0x1C33}, {0x1B6C, 0x1BD0, 0x1C34}};
    int[][] VOTING_MODE_ACCELERATION = {{0x1B6D, 0x1BD1, 0x1C35}, {0x1B6E, 0x1BD2, 0x1C36}, {0x1B6F, 0x1BD3, 0x1C37}};
    int[][] VOTING_MODE_ZEROSPEED = {{0x1B70, 0x1BD4, 0x1C38}, {0x1B71, 0x1BD5, 0x1C39}, {0x1B72, 0x1BD6, 0x1C3A}};
    int[][] VOTING_MODE_SPEED_DEVIATION = {{0x1B73, 0x1BD7, 0x1C3B}, {0x1B74, 0x1BD8, 0x1C3C}, {0x1B75, 0x1BD9, 0x1C3D}};
    int[][] VOTING_MODE_REVERSE_ROTATION = {{0x1B76, 0x1BDA, 0x1C3E}, {0x1B77, 0x1BDB, 0x1C3F}, {0x1B78, 0x1BDC, 0x1C40}};
    /**
     * CHANGE and ENABLE are distinct bits and can be combined with OR; NOTHING is zero.
     */
    int REQUEST_PASSWORD_NOTHING = 0b000;
    int REQUEST_PASSWORD_CHANGE_BYTE = 0b001;
    int REQUEST_PASSWORD_ENABLE_BYTE = 0b010;
    /**
     * Row r collects element [r][0] of each voting mode table, in the order overspeed 1, overspeed
     * 2, underspeed 1, underspeed 2, acceleration, zero speed, speed deviation, reverse rotation,
     * diagnostic. Row 1 therefore runs from 0x1B62 to 0x1B5F. The entries are raw addresses that
     * can be passed to getVotingFunction.
     */
    int[][] VOTING_MODE_MAP = {{
            VOTING_MODE_OVERSPEED_1[0][0],
            VOTING_MODE_OVERSPEED_2[0][0],
            VOTING_MODE_UNDERSPEED_1[0][0],
            VOTING_MODE_UNDERSPEED_2[0][0],
            VOTING_MODE_ACCELERATION[0][0],
            VOTING_MODE_ZEROSPEED[0][0],
            VOTING_MODE_SPEED_DEVIATION[0][0],
            VOTING_MODE_REVERSE_ROTATION[0][0],
            VOTING_MODE_DIAGNOSTIC[0][0]
    },
            {
                    VOTING_MODE_OVERSPEED_1[1][0],
                    VOTING_MODE_OVERSPEED_2[1][0],
                    VOTING_MODE_UNDERSPEED_1[1][0],
                    VOTING_MODE_UNDERSPEED_2[1][0],
                    VOTING_MODE_ACCELERATION[1][0],
                    VOTING_MODE_ZEROSPEED[1][0],
                    VOTING_MODE_SPEED_DEVIATION[1][0],
                    VOTING_MODE_REVERSE_ROTATION[1][0],
                    VOTING_MODE_DIAGNOSTIC[1][0]
            },
            {
                    VOTING_MODE_OVERSPEED_1[2][0],
                    VOTING_MODE_OVERSPEED_2[2][0],
                    VOTING_MODE_UNDERSPEED_1[2][0],
                    VOTING_MODE_UNDERSPEED_2[2][0],
                    VOTING_MODE_ACCELERATION[2][0],
                    VOTING_MODE_ZEROSPEED[2][0],
                    VOTING_MODE_SPEED_DEVIATION[2][0],
                    VOTING_MODE_REVERSE_ROTATION[2][0],
                    VOTING_MODE_DIAGNOSTIC[2][0]

            }};

    /**
     * Bit positions inside a 32-bit voting value; positions 16 to 24 lie in the second word. Bit 1
     * has no name here. The numbers reappear in ALARM_STATUS_VOTING_MAP.
     */
    int VOTING_AND_OR_BIT = 0;
    int VOTING_OVERSPEED_A1_BIT = 2;
    int VOTING_OVERSPEED_B1_BIT = 3;
    int VOTING_OVERSPEED_C1_BIT = 4;
    int VOTING_OVERSPEED_A2_BIT = 5;
    int VOTING_OVERSPEED_B2_BIT = 6;
    int VOTING_OVERSPEED_C2_BIT = 7;
    int VOTING_UNDERSPEED_A1_BIT = 8;
    int VOTING_UNDERSPEED_B1_BIT = 9;
    int VOTING_UNDERSPEED_C1_BIT = 10;
    int VOTING_UNDERSPEED_A2_BIT = 11;
    int VOTING_UNDERSPEED_B2_BIT = 12;
    int VOTING_UNDERSPEED_C2_BIT = 13;
    int VOTING_ACCELERATION_A_BIT = 14;
    int VOTING_ACCELERATION_B_BIT = 15;
    int VOTING_ACCELERATION_C_BIT = 16;
    int VOTING_ZEROSPEED_A_BIT = 17;
    int VOTING_ZEROSPEED_B_BIT = 18;
    int VOTING_ZEROSPEED_C_BIT = 19;
    int VOTING_DIAGNOSTIC_A_BIT = 20;
    int VOTING_DIAGNOSTIC_B_BIT = 21;
    int VOTING_DIAGNOSTIC_C_BIT = 22;
    int VOTING_SPEED_DEVIATION_BIT = 23;
    int VOTING_REVERSE_ROTATION_BIT = 24;


    /**
     * Bit positions passed as the index argument of getRelayConfig. Positions 5, 7, 9 and 12 to 14
     * are not named here.
     */
    int RELAY_OUTPUT_LATCHING_BIT = 0;
    int RELAY_OUTPUT_INVERTED_BIT = 1;
    int RELAY_OUTPUT_OVERSPEED_BIT = 2;
    int RELAY_OUTPUT_UNDERSPEED_BIT = 3;
    int RELAY_OUTPUT_ACCELERATION_BIT = 4;
    int RELAY_OUTPUT_VOTING_BIT = 6;
    int RELAY_OUTPUT_DIAGNOSCTICS_BIT = 8;
    int RELAY_OUTPUT_ZEROSPEED_BIT = 10;
    int RELAY_OUTPUT_REVERSE_ROTATION_BIT = 11;
    int RELAY_OUTPUT_SPEED_DEVIATION_BIT = 15;



    /**
     * Indexed [block][function][input]. The function rows follow VOTING_MODE_MAP's column order,
     * and each row lists the VOTING_*_BIT positions for inputs A, B and C; for example, row 0 is
     * {2, 3, 4}, the overspeed 1 bits. Speed deviation and reverse rotation have one bit each, so
     * their rows repeat 23 or 24. The three blocks are identical, so any block index gives the
     * same bit for a given function and input.
     */
    int[][][] ALARM_STATUS_VOTING_MAP = {{
            {2, 3, 4},
            {5, 6, 7},
            {8, 9, 10},
            {11, 12, 13},
            {14, 15, 16},
            {17, 18, 19},
            {23, 23, 23},
            {24, 24, 24},
            {20, 21, 22},
    },
            {{2, 3, 4},
                    {5, 6, 7},
                    {8, 9, 10},
                    {11, 12, 13},
                    {14, 15, 16},
                    {17, 18, 19},
                    {23, 23, 23},
                    {24, 24, 24},
                    {20, 21, 22},

            },
            {{2, 3, 4},
                    {5, 6, 7},
                    {8, 9, 10},
                    {11, 12, 13},
                    {14, 15, 16},
                    {17, 18, 19},
                    {23, 23, 23},
                    {24, 24, 24},
                    {20, 21, 22},

            }};

    /**
     * Diagnostic limits stored as two-word floats, with blocks 0x64 apart. The getters further
     * down return fixed defaults when a word is absent.
     */
    int[] MAX_SENSOR_I = {0x1194, 0x11F8, 0x125C};
    int[] MIN_SENSOR_I = {0x1196, 0x11FA, 0x125E};
    int[] MAX_SENSOR_V = {0x1198, 0x11FC, 0x1260};
    int[] MIN_SENSOR_V = {0x119A, 0x11FE, 0x1262};
    int[] V5_REF_MAX = {0x119C, 0x1200, 0x1264};
    int[] V5_REF_MIN = {0x119E, 0x1202, 0x1266};
    int[] CPU_TEMP_MAX = {0x11A0, 0x1204, 0x1268};
    int[] CPU_TEMP_MIN = {0x11A2, 0x1206, 0x126A};
    /**
     * Read by getCurrentThreshold, which falls back to 1.
     */
    int[] WIRE_THRESHOLD = {0x11A4, 0x1208, 0x126C};

    //C1_DIAGNOSTIC_ENABLE[0] | SensorOK:  enabled if Max_SENSOR_I > MAX_OKVALUE
    //C1_DIAGNOSTIC_ENABLE[1] | SensorOK:  enabled if MIN_SENSOR_I > MIN_OKVALUE
    //C1_DIAGNOSTIC_ENABLE[2] | SensorOK:  enabled if Max_SENSOR_V < MIN_SENSOR_V
    //C1_DIAGNOSTIC_ENABLE[3] | SensorOK:  enabled if MIN_SENSOR_V > MIN_OKVALUE
    //C1_DIAGNOSTIC_ENABLE[4] | MAX_OKVALUE
    //C1_DIAGNOSTIC_ENABLE[5] | MIN_OKVALUE
    //C1_DIAGNOSTIC_ENABLE[6] | CPU_TEMP_MAX
    //C1_DIAGNOSTIC_ENABLE[7] | CPU_TEMP_MIN
    //C1_DIAGNOSTIC_ENABLE[8] | WIRE_THRESHOLD
    int[] DIAGNOSTIC_ENABLE = {0x11B0, 0x1214, 0x1278};
    /**
     * Passed as the index argument of getDiagnosticCheck, which tests 1 << index against the
     * channel's DIAGNOSTIC_ENABLE word.
     */
    int DIAGNOSTIC_SENSOROK_CURRENT_MAX = 0;
    int DIAGNOSTIC_SENSOROK_CURRENT_MIN = 1;
    int DIAGNOSTIC_SENSOROK_VOLTAGE_MAX = 2;
    int DIAGNOSTIC_SENSOROK_VOLTAGE_MIN = 3;
    int DIAGNOSTIC_MAX_OKVALUE = 4;
    int DIAGNOSTIC_MIN_OKVALUE = 5;
    int DIAGNOSTIC_CPU_TEMPERATURE_MAX = 6;
    int DIAGNOSTIC_CPU_TEMPERATURE_MIN = 7;
    int DIAGNOSTIC_CURRENT_THRESHOLD = 8;
    /**
     * These reuse positions 0 and 1 but apply to the DIAGNOSTIC_CONFIG word through
     * getDiagnosticConfig, so they must not be paired with the enable word.
     */
    int DIAGNOSTIC_ERROR_LED_LATCHING = 0;
    int DIAGNOSTIC_ERROR_CODE_LATCHING = 1;
    int[] DIAGNOSTIC_CONFIG = {0x11B4, 0x1218, 0x127C};
    /**
     * A single word returned boxed as an Object by getAlarmsDelay.
     */
    int[] DIAGNOSTIC_ALARMS_DELAY = {0x11B5, 0x1219, 0x127D};

    /**
     * A bare -1 rather than an address array, so getCommunicationQuality looks up keys -1 for the
     * low word and 0 for the high word whatever channel it is given.
     */
    int COMMUNICATION_QUALITY = -1;


    /**
     * Relay registers: six entries with two adjacent addresses per channel block (0x157C and
     * 0x157E in the first). The relay argument of getRelayConfig indexes them 0 to 5.
     */
    int[] REL_CONFIG = {0x157C, 0x157E, 0x15E0, 0x15E2, 0x1644, 0x1646};
    /**
     * Two-word integers that getOneShotTime converts numerically to float.
     */
    int[] R_ONE_SHOT_TM = {0x1582, 0x1584, 0x15E6, 0x15E8, 0x164A, 0x164C};
    /**
     * Only entry 0 is read, by getDigitalInputFunction.
     */
    int[] DIGITAL_INPUT_CONTROL = {0x1596, 0x15FA, 0x165E};

    /**
     * Two-word floats for six relays; within a block the two relays are 2 apart because each value
     * takes two words.
     */
    int[] OVERSPEED_LIMIT = {0x159A, 0x159C, 0x15FE, 0x1600, 0x1662, 0x1664};
    int[] UNDERSPEED_LIMIT = {0x159E, 0x15A0, 0x1602, 0x1604, 0x1666, 0x1668};

    /**
     * Same relay layout as the limits; decoded as float bits.
     */
    int[] OVERSPEED_HYSTERESIS = {0x15AA, 0x15AC, 0x160E, 0x1610, 0x1672, 0x1674};
    int[] UNDERSPEED_HYSTERESIS = {0x15AE, 0x15B0, 0x1612, 0x1614, 0x1676, 0x1678};

    /**
     * Same relay layout, but the delay getters cast the joined integer to float instead of reading
     * float bits.
     */
    int[] OVERSPEED_DELAY = {0x1586, 0x1588, 0x15EA, 0x15EC, 0x164E, 0x1650};
    int[] UNDERSPEED_DELAY = {0x158A, 0x158C, 0x15EE, 0x15F0, 0x1652, 0x1654};

    /**
     * Only three entries, one per channel block. The acceleration getters still call their
     * parameter relay and log R1 to R3.
     */
    int[] ACCELERATION_LIMIT = {0x15A2, 0x1606, 0x166A};
    int[] ACCELERARION_HYSTERESIS = {0x15B2, 0x1616, 0x167A};
    int[] ACCELERATION_DELAY = {0x158E, 0x15F2, 0x1656};

    /**
     * The cutoff is a two-word float. ZEROSPEED_WINDOW on the next line is a single word.
     */
    int[] ACCELERATION_CUTOFF_SPEED = {0x15C2, 0x1626, 0x168A};
    int[] ZEROSPEED_WINDOW = {0x1592, 0x15F6, 0x165A};

    /**
     * Analog output settings as two-word floats. AOUT_DIAG is a bit field read one bit at a time
     * by getDiagnosticActive.
     */
    int[] AOUT_SP_VAL_4MA = {0x15C4, 0x1628, 0x168C};
    int[] AOUT_SP_VAL_20MA = {0x15C6, 0x162A, 0x168E};
    int[] AOUT_MAX = {0x15C8, 0x162C, 0x1690};
    int[] AOUT_MIN = {0x15CA, 0x162E, 0x1692};
    int[] AOUT_ERROR = {0x15CC, 0x1630, 0x1694};
    int[] AOUT_DIAG = {0x15CE, 0x1632, 0x1696};

    /**
     * Display settings are read through entry 0 only. DISPLAY_UPDATE_RATE is a two-word float,
     * while the decimal-digit word is a plain integer.
     */
    int[] DISPLAY_DECIMAL_DIGITS = {0x15D2, 0x1636, 0x169A};
    int[] DISPLAY_UPDATE_RATE = {0x15D3, 0x1637, 0x169B};

    int[] BRIGHTNESS_INTENSITY_MAX = {0x15D5, 0x1639, 0x169D};
    int[] BRIGHTNESS_INTENSITY_STANDBY = {0x15D6, 0x163A, 0x169E};
    /**
     * Holds the flags named by IR_SENSOR_TRIGGER_BIT and SCROLLING_BIT below.
     */
    int[] DISPLAY_CONTROL = {0x15D7, 0x163B, 0x169F};
    int[] DISPLAY_MAX_BRIGHTNESS_TIME = {0x15D8, 0x163C, 0x16A0};
    //Gimbal Deviation
    int[] SPEED_DEVIATION_LIMIT = {0x1770, 0x17D4, 0x1838};
    /**
     * Single-word values read through entry 0 only, with defaults 10 for hysteresis and 100 for
     * delay.
     */
    int[] SPEED_DEVIATION_HYST = {0x1771, 0x17D5, 0x1839};
    int[] SPEED_DEVIATION_DELAY = {0x1772, 0x17D6, 0x183A};
    int[] SPEED_DEVIATION_CHANNEL = {0x1773, 0x17D7, 0x183B};


    //Gimbal Reverse Rotation Monitoring              C1           C2          C3
    int[] REVERSE_ROTATION_CHANNELS = {0x1774, 0x17D8, 0x183C};
    /**
     * Each is a single word indexed per block by the index argument of its getter.
     */
    int[] REVERSE_ROTATION_WINDOW = {0x1775, 0x17D9, 0x183D};
    int[] REVERSE_ROTATION_AVERAGING = {0x1776, 0x17DA, 0x183E};
    int[] REVERSE_ROTATION_DIRECTION_SETTING = {0x1777, 0x17DB, 0x183F};
    int[] REVERSE_ROTATION_DIRECTION_CUTOUT = {0x1778, 0x17DC, 0x1840};

    /**
     * One process-wide table from register address to register word. As an interface field, the
     * reference is public, static and final, but its contents can change. Nothing in this
     * interface writes to it; the getters only read. Hashtable synchronizes each get separately,
     * so a getter that joins two words makes two independent lookups. Hashtable also rejects null
     * keys and values.
     */
    Hashtable<Integer, Integer> variables = new Hashtable<>();

    //bits of DISPLAY_CONTROL
    int IR_SENSOR_TRIGGER_BIT = 0;
    /**
     * getScrolling and getMaxIROnSensorTrigger test bits 1 and 0 with literal numbers, not these
     * names, so the values here and there must stay in step.
     */
    int SCROLLING_BIT = 1;

    //     **** Methods used by the program*****

    //Change Setting Values into Units for output
    static String processDouble(JSpinner component, String format) {
        // Casts the spinner value to Double; any other value type fails with ClassCastException.
        // The value is narrowed to float before formatting, so the float nearest the double is
        // what gets rounded half-even with the given pattern. The formatter keeps the
        // default-locale symbols chosen by its constructor.
        Double value = (Double) component.getValue();
        DecimalFormat df = new DecimalFormat(format);
        df.setRoundingMode(RoundingMode.HALF_EVEN);
        String output = df.format(value.floatValue());
        return output;
    }

    //-----------------------------------------------------------------------------------------

    static boolean getRelayConfig(int relay, int index) {
        // Tests one bit of the relay's configuration word, where a non-zero value & (1 << index)
        // means true. With a stored 0b0101, index 2 (RELAY_OUTPUT_OVERSPEED_BIT) is set and index
        // 1 is not. A missing word is logged with its address and an R1 to R6 label and reported
        // as false, so unset and unread look the same to the caller.
        try {
            int x = variables.get(REL_CONFIG[relay]);
            int y = x & (1 << (index));
            if (y != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REL_CONFIG[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_CONFIG_[" + index + "]");
            return false;
        }
    }

    /**
     * Joins two words into a 32-bit integer, with the high word from address + 1 shifted up 16
     * bits. The result is converted numerically, not reinterpreted: high 0x0001 and low 0x86A0
     * give 0x186A0, returned as 100000.0.
     */
    static Float getOneShotTime(int relay) {
        try {
            int high, low, raw_value;
            // If either word is absent, unboxing throws before the two are combined, and the catch
            // logs and returns 0.
            high = variables.get(R_ONE_SHOT_TM[relay] + 1) << 16;
            low = variables.get(R_ONE_SHOT_TM[relay]);
            raw_value = high | low;
            return (float) raw_value;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + R_ONE_SHOT_TM[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ONE_SHOT_TIME");
            return 0f;
        }
    }

    /**
     * Same two-word join, but Float.intBitsToFloat reads the 32 bits as an IEEE 754 single: high
     * 0x42C8 with low 0x0000 gives 0x42C80000, which is 100.0. A missing word logs and yields 0.
     */
    static Float getOverspeedLimit(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(OVERSPEED_LIMIT[relay] + 1) << 16;
            low = variables.get(OVERSPEED_LIMIT[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + OVERSPEED_LIMIT[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_OVERSPEED_LIMIT");
            return 0f;
        }
    }

    /**
     * Decoded exactly like getOverspeedLimit, but from the relay's hysteresis pair; 0 when a word
     * is absent.
     */
    static Float getOverspeedHysteresis(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(OVERSPEED_HYSTERESIS[relay] + 1) << 16;
            low = variables.get(OVERSPEED_HYSTERESIS[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + OVERSPEED_HYSTERESIS[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_OVERSPEED_HYSTERESIS");
            return 0f;
        }
    }

    /**
     * Delays are stored as integers, so the joined value is cast rather than decoded from bits:
     * high 0 and low 500 give 500.0.
     */
    static Float getOverspeedDelay(int relay) {
        try {
            int high, low;
            high = variables.get(OVERSPEED_DELAY[relay] + 1) << 16;
            low = variables.get(OVERSPEED_DELAY[relay]);
            return (float) (high | low);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + OVERSPEED_DELAY[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_OVERSPEED_DELAY");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the relay's underspeed pair, with the same high/low order as the
     * overspeed limit.
     */
    static Float getUnderspeedLimit(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(UNDERSPEED_LIMIT[relay] + 1) << 16;
            low = variables.get(UNDERSPEED_LIMIT[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + UNDERSPEED_LIMIT[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_UNDERSPEED_LIMIT");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the relay's underspeed hysteresis pair; 0 when a word is absent.
     */
    static Float getUnderspeedHysteresis(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(UNDERSPEED_HYSTERESIS[relay] + 1) << 16;
            low = variables.get(UNDERSPEED_HYSTERESIS[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + UNDERSPEED_HYSTERESIS[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_UNDERSPEED_HYSTERESIS");
            return 0f;
        }
    }

    /**
     * Integer join cast to float, like getOverspeedDelay, so the stored count comes back unchanged
     * as a float.
     */
    static Float getUnderspeedDelay(int relay) {
        try {
            int high, low;
            high = variables.get(UNDERSPEED_DELAY[relay] + 1) << 16;
            low = variables.get(UNDERSPEED_DELAY[relay]);
            return (float) (high | low);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + UNDERSPEED_DELAY[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_UNDERSPEED_DELAY");
            return 0f;
        }
    }

    /**
     * ACCELERATION_LIMIT has three entries, so relay must be 0 to 2. An index of 3 or more throws
     * ArrayIndexOutOfBoundsException, which this NullPointerException handler does not catch.
     */
    static Float getAccelerationLimit(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(ACCELERATION_LIMIT[relay] + 1) << 16;
            low = variables.get(ACCELERATION_LIMIT[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ACCELERATION_LIMIT[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ACCELERATION_LIMIT");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the per-block pair named ACCELERARION_HYSTERESIS; its log label spells
     * the name ACCELERATION.
     */
    static Float getAccelerationHysteresis(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(ACCELERARION_HYSTERESIS[relay] + 1) << 16;
            low = variables.get(ACCELERARION_HYSTERESIS[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ACCELERARION_HYSTERESIS[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ACCELERATION_HYSTERESIS");
            return 0f;
        }
    }

    /**
     * Integer join cast to float from the three-entry delay array, so relay must again be 0 to 2.
     */
    static Float getAccelerationDelay(int relay) {
        try {
            int high, low;
            high = variables.get(ACCELERATION_DELAY[relay] + 1) << 16;
            low = variables.get(ACCELERATION_DELAY[relay]);
            return (float) (high | low);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ACCELERATION_DELAY[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ACCELERATION_DELAY");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the cutoff pair, with 0 as the fallback when a word is absent.
     */
    static Float getAccelerationCutoffSpeed(int relay) {
        try {
            int high, low, raw_value;
            high = variables.get(ACCELERATION_CUTOFF_SPEED[relay] + 1) << 16;
            low = variables.get(ACCELERATION_CUTOFF_SPEED[relay]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ACCELERATION_CUTOFF_SPEED[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ACCELERATION_CUTOFF");
            return 0f;
        }
    }

    /**
     * A single-word setting, so no high word is read. The fallback is 100 rather than 0.
     */
    static Float getZerospeedWindow(int relay) {
        try {
            int low;
            low = variables.get(ZEROSPEED_WINDOW[relay]);
            return (float) low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ZEROSPEED_WINDOW[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ZEROSPEED_WINDOW");
            return 100f;
        }
    }

    /**
     * Float-bits decode of the AOUT_SP_VAL_4MA pair for the channel; 0 when a word is absent.
     */
    static Float getAOutV4mA(int channel) {
        try {
            int low, high, raw_value;
            high = variables.get(AOUT_SP_VAL_4MA[channel] + 1) << 16;
            low = variables.get(AOUT_SP_VAL_4MA[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_SP_VAL_4MA[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SPEED_V_4MA");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the AOUT_SP_VAL_20MA pair, mirroring getAOutV4mA.
     */
    static Float getAOutV20mA(int channel) {
        try {
            int low, high, raw_value;
            high = variables.get(AOUT_SP_VAL_20MA[channel] + 1) << 16;
            low = variables.get(AOUT_SP_VAL_20MA[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_SP_VAL_20MA[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SPEED_V_20MA");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the AOUT_MIN pair, logged as AOUT_RANGE_MIN on failure.
     */
    static Float getAOutMin(int channel) {
        try {
            int low, high, raw_value;
            high = variables.get(AOUT_MIN[channel] + 1) << 16;
            low = variables.get(AOUT_MIN[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_MIN[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_AOUT_RANGE_MIN");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the AOUT_MAX pair, logged as AOUT_RANGE_MAX on failure.
     */
    static Float getAOutMax(int channel) {
        try {
            int low, high, raw_value;
            high = variables.get(AOUT_MAX[channel] + 1) << 16;
            low = variables.get(AOUT_MAX[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_MAX[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_AOUT_RANGE_MAX");
            return 0f;
        }
    }

    /**
     * Float-bits decode of the AOUT_ERROR pair; 0 when a word is absent.
     */
    static Float getAOutError(int channel) {
        try {
            int low, high, raw_value;
            high = variables.get(AOUT_ERROR[channel] + 1) << 16;
            low = variables.get(AOUT_ERROR[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_ERROR[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_AOUT_ERROR");
            return 0f;
        }
    }

    /**
     * Decodes the float and formats it with one decimal, half-even rounding and the default
     * locale's symbols: 2.25 becomes "2.2", or "2,2" where a comma is the decimal separator.
     * Unlike the settings getters, a missing word returns the text "Error" and logs nothing.
     */
    static String getCurrRPM(int channel) {
        try {
            int high = variables.get(CURR_RPM[channel] + 1) << 16;
            int low = variables.get(CURR_RPM[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * Same decode and one-decimal format as getCurrRPM, applied to the CURR_ACC pair; "Error" when
     * absent.
     */
    static String getCurrAcc(int channel) {
        try {

            int high = variables.get(CURR_ACC[channel] + 1) << 16;
            int low = variables.get(CURR_ACC[channel]);

            Float value = Float.intBitsToFloat(high | low);


            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            String val = df.format(value);
            return val;
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * Same decode and one-decimal format, applied to the CURR_FREQ pair; "Error" when absent.
     */
    static String getCurrFreq(int channel) {
        try {
            int high = variables.get(CURR_FREQ[channel] + 1) << 16;
            int low = variables.get(CURR_FREQ[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);

            String val = df.format(value);

            return val;
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * Formats with two decimals instead of one, so 0.125 becomes "0.12" under half-even rounding;
     * "Error" when a word is absent.
     */
    static String getCurrAOut(int channel) {
        try {
            int high = variables.get(CURR_AOUT[channel] + 1) << 16;
            int low = variables.get(CURR_AOUT[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);

            String val = df.format(value);

            return val;
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * One-decimal text of the recorded maximum; "Error" when a word is absent.
     */
    static String getMaxRPM(int channel) {
        try {
            int high = variables.get(MAX_RPM[channel] + 1) << 16;
            int low = variables.get(MAX_RPM[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);

            String val = df.format(value);

            return val;
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * One-decimal text of the recorded minimum; "Error" when a word is absent.
     */
    static String getMinRPM(int channel) {
        try {
            int high = variables.get(MIN_RPM[channel] + 1) << 16;
            int low = variables.get(MIN_RPM[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);

            String val = df.format(value);

            return val;
        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * Reads the low word before the high word, but the OR result is the same either way;
     * one-decimal text or "Error".
     */
    static String getMinAcc(int channel) {
        try {

            int low = variables.get(MIN_ACC[channel]);
            int high = variables.get(MIN_ACC[channel] + 1) << 16;

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);

            String val = df.format(value);

            return val;

        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * One-decimal text of the MAX_ACC pair; "Error" when a word is absent.
     */
    static String getMaxAcc(int channel) {
        try {
            int high = variables.get(MAX_ACC[channel] + 1) << 16;
            int low = variables.get(MAX_ACC[channel]);

            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            String val = df.format(value);
            return val;

        } catch (NullPointerException e) {
            return "Error";
        }
    }

    /**
     * Accepts only 0 to 3. An out-of-range word takes the same log-and-return-0 path as a missing
     * one.
     */
    static int getMeasDir(int channel) {
        try {
            int low = variables.get(MEAS_DIR[channel]);

            // Throwing the same exception type as a failed unboxing routes invalid values into the
            // shared catch, so a stored 4 comes back as 0.
            if (low < 0 || low > 3) throw new NullPointerException();

            return low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MEAS_DIR[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MEASUREMENT_DIRECTION");
            return 0;
        }
    }

    /**
     * Accepts 0 to 5, using the same deliberate-exception trick as getMeasDir; other values and
     * missing words give 0.
     */
    static int getWheelShape(int channel) {
        try {
            int low = variables.get(WHEEL_SHAPE[channel]);

            if (low < 0 || low > 5) throw new NullPointerException();

            return low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + WHEEL_SHAPE[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SPEED_SENSING_SURFACE");
            return 0;
        }
    }

    /**
     * Float-bits decode of the module pair; 0 when a word is absent.
     */
    static Float getSpeedWheelModule(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(SPEED_WHEEL_MODULE[channel] + 1) << 16;
            low = variables.get(SPEED_WHEEL_MODULE[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_WHEEL_MODULE[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SPEED_WHEEL_MODULE");
            return 0f;
        }
    }

    /**
     * Reads a single word and converts it numerically. The fallback is 1 rather than 0.
     */
    static Float getPulsesPerRevolution(int channel) {
        try {
            int low;
            low = variables.get(WHEEL_TEETH[channel]);
            return (float) low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + WHEEL_TEETH[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_PULSES_PER_REVOLUTION");
            return 1f;
        }
    }

    /**
     * Joined as a plain 32-bit int, not float bits, so high 0 and low 3000 return 3000. Missing
     * words give 1500.
     */
    static int getRatedSpeed(int channel) {
        try {
            int low, high;
            high = variables.get(RATED_SPEED[channel] + 1) << 16;
            low = variables.get(RATED_SPEED[channel]);
            return high | low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + RATED_SPEED[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_RATED_SPEED");
            return 1500;
        }
    }

    /**
     * Accepts 0 to 2 only; anything else, or a missing word, logs and returns 0.
     */
    static int getSensorType(int channel) {
        try {
            int low;
            low = variables.get(SENSOR_TYPE[channel]);
            if (low < 0 || low > 2) throw new NullPointerException();
            return low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SENSOR_TYPE[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SENSOR_TYPE");
            return 0;
        }
    }

    /**
     * Float-bits decode of the TRIG_LVL_U pair, falling back to 14.
     */
    static Float getTriggerLevel(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(TRIG_LVL_U[channel] + 1) << 16;
            low = variables.get(TRIG_LVL_U[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + TRIG_LVL_U[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_TRIGGER_LEVEL_U");
            return 14f;
        }
    }

    /**
     * Returns true only for a stored 0. Any non-zero value and a missing word both give false;
     * only the missing word is logged.
     */
    static boolean getTriggerEdge(int channel) {
        try {
            if (variables.get(MEAS_EDGE[channel]) == 0) return true;
            else return false;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MEAS_EDGE[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_TRIGGER_EDGE");
            return false;
        }
    }

    /**
     * Joins the words as an int and returns its decimal text, "0" when absent, without logging.
     */
    static String getPowerOnTime(int channel) {
        try {
            int high = variables.get(POWER_ON_TIME[channel] + 1) << 16;
            int low = variables.get(POWER_ON_TIME[channel]);
            int value = high | low;
            return Integer.toString(value);
        } catch (NullPointerException e) {
            return "0";
        }
    }

    /**
     * Always reads the first block's pair. An absent word yields an empty string rather than "0".
     */
    static String getTotalWork() {
        try {
            int channel = 0;
            int high = variables.get(TOTAL_WORK[channel] + 1) << 16;
            int low = variables.get(TOTAL_WORK[channel]);
            int value = high | low;
            return Integer.toString(value);
        } catch (NullPointerException e) {
            return "";
        }

    }

    /**
     * One-decimal text of the decoded float; "0" when a word is absent.
     */
    static String getCPUTemperature(int channel) {
        try {
            int high = variables.get(CPU_TEMPERATURE[channel] + 1) << 16;
            int low = variables.get(CPU_TEMPERATURE[channel]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        } catch (NullPointerException e) {
            return "0";
        }
    }

    /**
     * Not wrapped in a try, so a missing type word throws NullPointerException to the caller. The
     * word is matched against single bits 1 << mask: 4 gives "T30 Master", and any value that is
     * not one of the eight bits, including 0, gives "NaN".
     */
    static String getDeviceType(int channel) {
        int type = variables.get(DEVICE_TYPE[channel]);
        // Firmware is read from the first block for every type but only consulted for T10. A
        // failed read returns "NaN", which Float.parseFloat accepts; NaN > 1.8 is false, so
        // unreadable firmware reports "T10A".
        String firmware = getFirmwareVersion(0);
        float val = Float.parseFloat(firmware);
        switch (type) {
            case 1 << T10_MASK:
                // Firmware text "1.90" parses above 1.8 and reports "T10", while "1.05" reports
                // "T10A".
                if (val>1.8) return "T10";
                else return "T10A";
            case 1 << T20_MASTER_MASK:
                return "T20 Master";
            case 1 << T30_MASTER_MASK:
                return "T30 Master";
            case 1 << T20_SLAVE_MASK:
                return "T20 Slave";
            case 1 << T30_SLAVE1_MASK:
                return "T30 Slave 1";
            case 1 << T30_SLAVE2_MASK:
                return "T30 Slave 2";
            case 1 << T11_MASK:
                return "T11";
            case 1 << T10S_MASK:
                return "T10S";
            default:
                return "NaN";
        }
    }

    /**
     * The high byte is the major and the low byte the minor number, printed without padding:
     * 0x0102 gives "1.2" and 0x010A gives "1.10". "NaN" when absent.
     */
    static String getHardwareVersion(int channel) {
        try {
            int low = variables.get(HARDWARE_VERSION[channel]);
            int major_version = (low & 0xFF00) >> 8;
            int minor_version = (low & 0xFF);
            return String.format("%d.%d", major_version, minor_version);
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + HARDWARE_VERSION[channel] + "): Could not read " +
                    "C" + (channel+1) + "_HARDWARE_VERSION");
            return "NaN";
        }
    }

    /**
     * Same byte split as getHardwareVersion, but the minor number is padded to two digits: 0x0105
     * gives "1.05" and 0x010A gives "1.10". The padding lets the text be parsed as a decimal and
     * compared, as getDeviceType and getDynamicTriggerThreshold do. A missing word gives "NaN".
     */
    static String getFirmwareVersion(int channel) {
        try {

            int low = variables.get(FIRMWARE_VERSION[channel]);
            int major_version = (low & 0xFF00) >> 8;
            int minor_version = (low & 0xFF);
            final String fw = String.format("%d.%02d", major_version, minor_version);
            return fw;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + FIRMWARE_VERSION[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_FIRMWARE_VERSION");
            return "NaN";
        }
    }

    /**
     * The Integer is unboxed and widened to float by the cast, so a missing word throws inside the
     * try and becomes 0.
     */
    static Float getFreqCalcAvr(int channel) {
        try {
            return (float) variables.get(FREQ_AVR[channel]);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + FREQ_AVR[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MEASURING_TIME");
            return 0f;
        }
    }

    /**
     * relay selects one of the six status words, and index selects one of the ALARM_STATUS_*
     * positions. A word of 0b0100 reports only bit 2, overspeed. A missing word is logged and
     * gives false.
     */
    static boolean getAlarmStatus(int relay, int index) {
        try {
            int x = variables.get(ALARMS_STATUS_REL[relay]);
            int y = x & (1 << (index));
            if (y != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + ALARMS_STATUS_REL[relay] + "): Could not read " +
                    "R" + (relay + 1) + "_ALARMS_STATUS[" + index + "]");
            return false;
        }
    }

    /**
     * Decodes the SENSOR_SUPPL_CURR pair to one decimal. It returns an empty string, unlogged,
     * when a word is absent.
     */
    static String getCurrentSensorVoltage(int channel) {
        try {
            int high = variables.get(SENSOR_SUPPL_CURR[channel] + 1) << 16;
            int low = variables.get(SENSOR_SUPPL_CURR[channel]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        } catch (NullPointerException npe) {
            return "";
        }
    }

    /**
     * i is the channel index into SENSOR_SUPPL_MAX; one-decimal text, or empty when absent.
     */
    static String getMaxSensorVoltage(int i){
        try {
            int high = variables.get(SENSOR_SUPPL_MAX[i] + 1) << 16;
            int low = variables.get(SENSOR_SUPPL_MAX[i]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }
    /**
     * Mirror of getMaxSensorVoltage for the SENSOR_SUPPL_MIN pair.
     */
    static String getMinSensorVoltage(int i){
        try {
            int high = variables.get(SENSOR_SUPPL_MIN[i] + 1) << 16;
            int low = variables.get(SENSOR_SUPPL_MIN[i]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }
    /**
     * Two-decimal text of the SENSOR_I1_CURR pair; empty and unlogged when a word is absent.
     */
    static String getCurrentSensorCurrent(int channel) {
        try {
            int high = variables.get(SENSOR_I1_CURR[channel] + 1) << 16;
            int low = variables.get(SENSOR_I1_CURR[channel]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        } catch (NullPointerException npe) {
            return "";
        }
    }

    /**
     * Two-decimal text of SENSOR_I1_MAX for channel i.
     */
    static String getMaxSensorCurrent(int i){
        try {
            int high = variables.get(SENSOR_I1_MAX[i] + 1) << 16;
            int low = variables.get(SENSOR_I1_MAX[i]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }
    /**
     * Two-decimal text of SENSOR_I1_MIN for channel i.
     */
    static String getMinSensorCurrent(int i){
        try {
            int high = variables.get(SENSOR_I1_MIN[i] + 1) << 16;
            int low = variables.get(SENSOR_I1_MIN[i]);
            Float value = Float.intBitsToFloat(high | low);

            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Joins the two words as a 32-bit integer with no range check; 0 when a word is absent.
     */
    static int getTriggerType(int channel){
        try {
            int low = variables.get(TRIGGER_TYPE[channel]);
            int high = variables.get(TRIGGER_TYPE[channel]+1)<<16;
            return low | high;
        }
        catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + TRIGGER_TYPE[channel] + "): Could not read " +
                    "C" + (channel+1) + "_TRIGGER_TYPE");
            return 0;
        }
    }

    /**
     * Decodes the zone's float, then passes it through its decimal text and BigDecimal back to
     * float.
     */
    static Float getFrequencyZoneChannel(int channel, int zone){
        try{
            int high = variables.get(FREQUENCY_SPD_DEPENDENT_ZONES[channel][zone]+1) << 16;
            int low = variables.get(FREQUENCY_SPD_DEPENDENT_ZONES[channel][zone]);
            int raw_value = high|low;
            float floated_value = Float.intBitsToFloat(raw_value);
            // String.valueOf prints enough digits to identify the float, so for finite values the
            // round trip returns the same value. A NaN or infinite decode makes the BigDecimal
            // constructor throw NumberFormatException, which this catch does not handle.
            BigDecimal value = new BigDecimal(String.valueOf(floated_value));
            return value.floatValue();
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + FREQUENCY_SPD_DEPENDENT_ZONES[channel][zone] + "): Could not read " +
                    "C" + (channel+1) + "_SDT_FREQUENCY_Z" + (zone+1));
            return  new BigDecimal("0.0").floatValue();
        }
    }

    /**
     * Same decode and BigDecimal round trip as getFrequencyZoneChannel, with zone 0 to 3.
     */
    static Float getVoltageZoneChannel(int channel, int zone){
        try{
            int high = variables.get(VOLTAGE_SPD_DEPENDENT_ZONES[channel][zone]+1) << 16;
            int low = variables.get(VOLTAGE_SPD_DEPENDENT_ZONES[channel][zone]);
            int raw_value = high|low;
            float floated_value = Float.intBitsToFloat(raw_value);
            BigDecimal value = new BigDecimal (String.valueOf(floated_value));

            return value.floatValue();
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + VOLTAGE_SPD_DEPENDENT_ZONES[channel][zone] + "): Could not read " +
                    "C" + (channel+1) + "_SDT_VOLTAGE_Z" + (zone+1));
            return new BigDecimal("0.0").floatValue();
        }
    }

    /**
     * Equality with 1 unboxes the Integer inside the try, so a missing word becomes false without
     * a log entry.
     */
    static boolean getConnectionType() {
        try{
            if (variables.get(CONNECTION_TYPE)==1){
                return true;
            }
            else return false;
        }catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * Builds four octets from two words, low byte before high byte in each, so a first word of
     * 0x0201 supplies octets 1 then 2. byteValue keeps only the low 8 bits, which is why >> 8 is
     * needed for the upper byte. getByAddress with four bytes gives dotted text; a missing word
     * logs and returns an empty string.
     */
    static String getIpAddress(){
        try{
            byte[] byte_ip = {
                    variables.get(IP_ADDRESS).byteValue(),
                    Integer.valueOf(variables.get(IP_ADDRESS) >> 8).byteValue(),
                    variables.get(IP_ADDRESS+1).byteValue(),
                    Integer.valueOf(variables.get(IP_ADDRESS+1) >> 8).byteValue(),
            };
            String ip = InetAddress.getByAddress(byte_ip).getHostAddress();
            return ip;
        }catch (NullPointerException | UnknownHostException npe){
            MainWindow.logger.error("ERROR(" + IP_ADDRESS + "): Could not read " +
                    "IP_ADDRESS");
            return "";
        }
    }

    /**
     * Same two-word, low-byte-first octet order as getIpAddress, applied to the subnet mask pair.
     */
    static String getIpSubnetMask(){
        try{
            byte[] byte_mask = {
                    variables.get(IP_SUBNET_MASK).byteValue(),
                    Integer.valueOf(variables.get(IP_SUBNET_MASK) >> 8).byteValue(),
                    variables.get(IP_SUBNET_MASK+1).byteValue(),
                    Integer.valueOf(variables.get(IP_SUBNET_MASK+1) >> 8).byteValue(),
            };
            String mask = InetAddress.getByAddress(byte_mask).getHostAddress();
            return mask;
        }catch (NullPointerException | UnknownHostException npe){
            MainWindow.logger.error("ERROR(" + IP_SUBNET_MASK + "): Could not read " +
                    "IP_SUBNET_MASK");
            return "";
        }
    }
     /**
      * Same octet order as getIpAddress, applied to the gateway pair.
      */
     static String getDefaultGateway(){
         try{
             byte[] byte_gateway = {
                     variables.get(DEFAULT_GATEWAY).byteValue(),
                     Integer.valueOf(variables.get(DEFAULT_GATEWAY) >> 8).byteValue(),
                     variables.get(DEFAULT_GATEWAY+1).byteValue(),
                     Integer.valueOf(variables.get(DEFAULT_GATEWAY+1) >> 8).byteValue(),
             };
             String gateway = InetAddress.getByAddress(byte_gateway).getHostAddress();
             return gateway;
         }catch (NullPointerException | UnknownHostException npe){
             MainWindow.logger.error("ERROR(" + DEFAULT_GATEWAY + "): Could not read " +
                     "DEFAULT_GATEWAY");
             return "";
         }
    }

    /**
     * Unpacks eight words into sixteen characters, low byte first, so a word 0x4241 contributes
     * 'A' then 'B'. getString then cuts the text at the first NUL. If any of the eight words is
     * missing, the getter logs and returns an empty string.
     */
    static String getLocationTag(int channel){
        try{
            char chars[] = {
                    (char) (variables.get(LOCATION_TAG[channel]) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel]) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 1) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 1) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 2) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 2) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 3) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 3) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 4) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 4) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 5) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 5) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 6) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 6) & 0xFF00) >> 8),
                    (char) (variables.get(LOCATION_TAG[channel] + 7) & 0xFF),
                    (char) ((variables.get(LOCATION_TAG[channel] + 7) & 0xFF00) >> 8),
            };
            String str = getString(chars);
            return str;
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + LOCATION_TAG[channel] + "): Could not read " +
                    "C" + (channel+1) + "_LOCATION_TAG");
            return "";
        }
    }

    /**
     * Same eight-word, low-byte-first unpacking as getLocationTag, from the MACHINE_TAG base.
     */
    static String getMachineTag(int channel){
        try{
            char chars[] = {
                    (char)(variables.get(MACHINE_TAG[channel]) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+1) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+1) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+2) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+2) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+3) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+3) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+4) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+4) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+5) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+5) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+6) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+6) & 0xFF00) >> 8),
                    (char)(variables.get(MACHINE_TAG[channel]+7) & 0xFF),
                    (char)((variables.get(MACHINE_TAG[channel]+7) & 0xFF00) >> 8),
            };
            return getString(chars);
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + MACHINE_TAG[channel] + "): Could not read " +
                    "C" + (channel+1) + "_MACHINE_TAG");
            return "";
        }
    }

    /**
     * Same eight-word unpacking, from the DEVICE_TAG base.
     */
    static String getDeviceTag(int channel){
        try{
            char chars[] = {
                    (char)(variables.get(DEVICE_TAG[channel]) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+1) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+1) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+2) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+2) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+3) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+3) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+4) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+4) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+5) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+5) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+6) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+6) & 0xFF00) >> 8),
                    (char)(variables.get(DEVICE_TAG[channel]+7) & 0xFF),
                    (char)((variables.get(DEVICE_TAG[channel]+7) & 0xFF00) >> 8),
            };
            return getString(chars);
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + DEVICE_TAG[channel] + "): Could not read " +
                    "C" + (channel+1) + "_DEVICE_TAG");
            return "";
        }
    }

    /**
     * Sixteen words give up to thirty-two characters, unpacked low byte first and cut at the first
     * NUL.
     */
    static String getDeviceCommentTag(int channel) {
        try {
            char chars[] = {
                    (char) (variables.get(DEVICE_COMMENT[channel]) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel]) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 1) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 1) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 2) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 2) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 3) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 3) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 4) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 4) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 5) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 5) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 6) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 6) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 7) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 7) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 8) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 8) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 9) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 9) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 10) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 10) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 11) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 11) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 12) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 12) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 13) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 13) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 14) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 14) & 0xFF00) >> 8),
                    (char) (variables.get(DEVICE_COMMENT[channel] + 15) & 0xFF),
                    (char) ((variables.get(DEVICE_COMMENT[channel] + 15) & 0xFF00) >> 8),
            };
            return getString(chars);
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + DEVICE_COMMENT[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_DEVICE_COMMENT");
            return "";
        }
    }

    /**
     * Returns the characters before the first '\0', or the whole array when none is present; a
     * leading NUL gives an empty string. {'A','B','\0','C'} yields "AB", dropping whatever follows
     * the terminator.
     */
    static String getString(char chars[]){
        for (int i =0; i<chars.length; i++){
            if (chars[i]=='\0'){
                String aux = new String(chars).substring(0,i);
                return aux;
            }
        }
        return new String(chars);
    }

    // ****** DIAGNOSTICS ************

    static boolean getDiagnosticCheck(int channel, int index) {
        // Tests bit index of the channel's DIAGNOSTIC_ENABLE word, using the DIAGNOSTIC_*
        // positions 0 to 8. A missing word is logged and gives false.
        try {
            if ((variables.get(DIAGNOSTIC_ENABLE[channel]) & (1 << index)) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + DIAGNOSTIC_ENABLE[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_DIAGNOSTIC_ENABLE[" + index + "]");
            return false;
        }
    }

    static boolean getDiagnosticConfig(int channel, int index) {

        try {
            // Tests bit index of the DIAGNOSTIC_CONFIG word, where positions 0 and 1 are the LED
            // and error-code latching flags.
            if ((variables.get(DIAGNOSTIC_CONFIG[channel]) & (1 << index)) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + DIAGNOSTIC_CONFIG[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_DIAGNOSTIC_CONFIG[" + index + "]");
            return false;
        }
    }

    /**
     * Float-bits decode of MIN_SENSOR_I; falls back to 0.1.
     */
    static Float getSensorCurrentMin(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(MIN_SENSOR_I[channel] + 1) << 16;
            low = variables.get(MIN_SENSOR_I[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MIN_SENSOR_I[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MIN_SENSOR_I");
            return 0.1f;
        }
    }

    /**
     * Float-bits decode of MAX_SENSOR_I; falls back to 25.
     */
    static Float getSensorCurrentMax(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(MAX_SENSOR_I[channel] + 1) << 16;
            low = variables.get(MAX_SENSOR_I[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MAX_SENSOR_I[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MAX_SENSOR_I");
            return 25f;
        }
    }

    /**
     * Float-bits decode of MIN_SENSOR_V; falls back to 22.
     */
    static Float getSensorVoltageMin(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(MIN_SENSOR_V[channel] + 1) << 16;
            low = variables.get(MIN_SENSOR_V[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MIN_SENSOR_V[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MIN_SENSOR_V");
            return 22f;
        }
    }

    /**
     * Float-bits decode of MAX_SENSOR_V; falls back to 26.
     */
    static Float getSensorVoltageMax(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(MAX_SENSOR_V[channel] + 1) << 16;
            low = variables.get(MAX_SENSOR_V[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + MAX_SENSOR_V[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_MAX_SENSOR_V");
            return 26f;
        }
    }

    /**
     * Float-bits decode of WIRE_THRESHOLD; falls back to 1.
     */
    static Float getCurrentThreshold(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(WIRE_THRESHOLD[channel] + 1) << 16;
            low = variables.get(WIRE_THRESHOLD[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + WIRE_THRESHOLD[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_WIRE_THRESHOLD");
            return 1f;
        }
    }

    /**
     * Reads the V5_REF_MIN pair, whatever the method name; falls back to 4.7.
     */
    static Float getMinOkValue(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(V5_REF_MIN[channel] + 1) << 16;
            low = variables.get(V5_REF_MIN[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + V5_REF_MIN[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_V5_REF_MIN");
            return 4.7f;
        }
    }

    /**
     * Reads the V5_REF_MAX pair; falls back to 5.3.
     */
    static Float getMaxOkValue(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(V5_REF_MAX[channel] + 1) << 16;
            low = variables.get(V5_REF_MAX[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + V5_REF_MAX[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_V5_REF_MAX");
            return 5.3f;
        }
    }

    /**
     * Float-bits decode of CPU_TEMP_MIN; falls back to -20.
     */
    static Float getCPUTempMin(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(CPU_TEMP_MIN[channel] + 1) << 16;
            low = variables.get(CPU_TEMP_MIN[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + CPU_TEMP_MIN[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_CPU_TEMP_MIN");
            return -20f;
        }
    }

    /**
     * Float-bits decode of CPU_TEMP_MAX; falls back to 110.
     */
    static Float getCPUTempMax(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(CPU_TEMP_MAX[channel] + 1) << 16;
            low = variables.get(CPU_TEMP_MAX[channel]);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + CPU_TEMP_MAX[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_CPU_TEMP_MAX");
            return 110f;
        }
    }

    /**
     * The channel argument is not used. The keys are -1 (low) and 0 (high), because
     * COMMUNICATION_QUALITY is -1. A missing word gives 20.
     */
    static Float getCommunicationQuality(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(COMMUNICATION_QUALITY + 1) << 16;
            low = variables.get(COMMUNICATION_QUALITY);
            raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + COMMUNICATION_QUALITY + "): Could not read " +
                    "COMMUNICATION_QUALITY");
            return 20f;
        }
    }

    /**
     * Joins the words into an int and prints it as lowercase hexadecimal, left-padded with zeros
     * to five digits: 0x1A3 becomes "001a3". Longer codes are neither padded nor cut, and a code
     * with the top bit set prints all eight digits. An empty string means a word was missing.
     */
    static String getErrorCode32bits (int channel) {
        try {
                int low = variables.get(ERROR_CODE[channel]);
                int high = variables.get(ERROR_CODE[channel] + 1) << 16;
                Integer code = low | high;

                StringBuilder prefix = new StringBuilder();

                // The bound is re-evaluated on each pass, but code does not change, so the loop
                // adds exactly 5 minus the digit count, or nothing when that is zero or less.
                for (int i = 0; i < 5 - Integer.toHexString(code).length(); i++) {
                    prefix.append("0");
                }
                String value = prefix + Integer.toHexString(code);

                return value;
        } catch (NullPointerException npe) {
            return "";
        }
    }

        /**
         * Tests bit index of the channel's AOUT_DIAG word; a missing word is logged and gives
         * false.
         */
        static boolean getDiagnosticActive(int channel, int index){
            try {
                if ((variables.get(AOUT_DIAG[channel]) & (1 << index)) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + AOUT_DIAG[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_AOUT_DIAG[" + index + "]");
            return false;
        }
    }

    /**
     * "#0.00" always prints at least one integer digit and two decimals, so 0.5 shows as "0.50";
     * empty when absent.
     */
    static String getCurrentSensorVREF5V(int channel){
            try {
                int high = variables.get(SENSOR_VREF_5V_ACTUAL[channel] + 1) << 16;
                int low = variables.get(SENSOR_VREF_5V_ACTUAL[channel]);
                Float value = Float.intBitsToFloat(high | low);
                DecimalFormat df = new DecimalFormat("#0.00");
                df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
                df.setRoundingMode(RoundingMode.HALF_EVEN);
                return df.format(value);
            }catch (NullPointerException e){
                return "";
            }
    }

    /**
     * Two-decimal text of SENSOR_VREF_5V_MIN; empty and unlogged when absent.
     */
    static String getMinSensorVREF5V(int channel){
        try {
            int high = variables.get(SENSOR_VREF_5V_MIN[channel] + 1) << 16;
            int low = variables.get(SENSOR_VREF_5V_MIN[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of SENSOR_VREF_5V_MAX; empty and unlogged when absent.
     */
    static String getMaxSensorVREF5V(int channel){
        try {
            int high = variables.get(SENSOR_VREF_5V_MAX[channel] + 1) << 16;
            int low = variables.get(SENSOR_VREF_5V_MAX[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Reads the SENSOR_V_PEAK_ACTUAL pair and formats it with two decimals.
     */
    static String getCurrentSensor2WireI(int channel){
        try {
            int high = variables.get(SENSOR_V_PEAK_ACTUAL[channel] + 1) << 16;
            int low = variables.get(SENSOR_V_PEAK_ACTUAL[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of SENSOR_V_PEAK_MIN.
     */
    static String getMinSensor2WireI(int channel){
        try {
            int high = variables.get(SENSOR_V_PEAK_MIN[channel] + 1) << 16;
            int low = variables.get(SENSOR_V_PEAK_MIN[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of SENSOR_V_PEAK_MAX.
     */
    static String getMaxSensor2WireI(int channel){
        try {
            int high = variables.get(SENSOR_V_PEAK_MAX[channel] + 1) << 16;
            int low = variables.get(SENSOR_V_PEAK_MAX[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Returns the raw word; falls back to 1 when absent.
     */
    static int getAccCalcAvr(int channel){
        try {
            return variables.get(FREQ_AVR_ACC[channel]);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + FREQ_AVR_ACC[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_FREQ_AVR_ACC");
            return 1;
        }
    }

    /**
     * Returns the raw word; falls back to 1 when absent.
     */
    static int getAccDepth(int channel){
        try {
            return variables.get(ACC_DEPTH[channel]);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + ACC_DEPTH[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_ACC_DEPTH");
            return 1;
        }
    }

    /**
     * Returns the raw word; falls back to 0 when absent.
     */
    static int getAccDFactor(int channel){
        try {
            return variables.get(ACC_D_FACTOR[channel]);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + ACC_D_FACTOR[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_ACC_D_FACTOR");
            return 0;
        }
    }

    /**
     * Copies character codes into an int array of exactly size entries, padding or truncating str.
     */
    static int[] getChars(char[] str, int size){
        int chars[] = new int[size];
        int i = 0;
        while (i<size){
            try {
                // When str is shorter than size, reading str[i] throws before the store, and the
                // handler zero-fills the rest: "AB" with size 4 gives {65, 66, 0, 0}. A longer str
                // is cut to size, and a null str throws NullPointerException to the caller.
                chars[i] = str[i];
                i++;
            }catch (ArrayIndexOutOfBoundsException e){
                for (int j = i; j<size; j++){
                    chars[j] = 0;
                }
                return chars;
            }
        }
        return chars;
    }

    /**
     * Two-decimal text of CURR_SIGNAL_PEAK; empty when absent.
     */
    static String getCurrentSignalPeak(int channel){
        try{
            int high = variables.get(CURR_SIGNAL_PEAK[channel] +1) << 16;
            int low = variables.get(CURR_SIGNAL_PEAK[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of MIN_SIGNAL_PEAK; empty when absent.
     */
    static String getMinSignalPeak(int channel){
        try{
            int high = variables.get(MIN_SIGNAL_PEAK[channel] +1) << 16;
            int low = variables.get(MIN_SIGNAL_PEAK[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of MAX_SIGNAL_PEAK; empty when absent.
     */
    static String getMaxSignalPeak(int channel){
        try{
            int high = variables.get(MAX_SIGNAL_PEAK[channel] +1) << 16;
            int low = variables.get(MAX_SIGNAL_PEAK[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Two-decimal text of CURR_TRIGGER_LEVEL. This is the live level, distinct from the configured
     * level returned by getTriggerLevel.
     */
    static String getCurrentTriggerLevel(int channel){
        try{
            int high = variables.get(CURR_TRIGGER_LEVEL[channel] +1) << 16;
            int low = variables.get(CURR_TRIGGER_LEVEL[channel]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("0.00");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * A single-word integer returned as decimal text; empty when absent.
     */
    static String getCurrentAverage(int channel){
        try{
            int avg = variables.get(CURR_AVG[channel]);
            return Integer.toString(avg);
        }catch (NullPointerException e){
            return "";
        }
    }

    /**
     * Reads the first block only and catches every Exception, so any failure gives an empty string
     * with no log. Characters are unpacked low byte first and cut at the first NUL.
     */
    static String getSerialNumber(){
        try{
            char[] chars = {
                    (char)(variables.get(SERIAL_NUMBER[0])&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0])&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+1)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+1)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+2)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+2)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+3)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+3)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+4)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+4)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+5)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+5)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+6)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+6)&0xff00)>>8),
                    (char)(variables.get(SERIAL_NUMBER[0]+7)&0xff),
                    (char)((variables.get(SERIAL_NUMBER[0]+7)&0xff00)>>8),
            };
            return getString(chars);
        }catch (Exception e){
            return "";
        }
    }

    /**
     * index 0, 1 and 2 select the current, maximum and minimum reading, as the log label shows.
     * The value is decoded as a float and printed with one decimal; a missing word is logged and
     * gives an empty string.
     */
    static String getSpeedLiveA(int channel, int index){
        try{
            int high = variables.get(SPEED_LIVE_A[channel][index]+1) << 16;
            int low = variables.get(SPEED_LIVE_A[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_LIVE_A[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_LIVE_A");
            return "";
        }
    }

    /**
     * Same [channel][index] access and one-decimal format as getSpeedLiveA, for input B.
     */
    static String getSpeedLiveB(int channel, int index){
        try{
            int high = variables.get(SPEED_LIVE_B[channel][index]+1) << 16;
            int low = variables.get(SPEED_LIVE_B[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_LIVE_B[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_LIVE_B");
            return "";
        }
    }

    /**
     * Same access and format, for input C.
     */
    static String getSpeedLiveC(int channel, int index){
        try{
            int high = variables.get(SPEED_LIVE_C[channel][index]+1) << 16;
            int low = variables.get(SPEED_LIVE_C[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_LIVE_C[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_LIVE_C");
            return "";
        }
    }
    /**
     * Same [channel][current, max, min] access, with one decimal, for the A-B deviation table.
     */
    static String getSpeedDeviationAB(int channel, int index){
        try{
            int high = variables.get(SPEED_DEVIATION_AB[channel][index]+1) << 16;
            int low = variables.get(SPEED_DEVIATION_AB[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_AB[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_DEVIATION_AB");
            return "";
        }
    }

    /**
     * Same access and format, for the B-C deviation table.
     */
    static String getSpeedDeviationBC(int channel, int index){
        try{
            int high = variables.get(SPEED_DEVIATION_BC[channel][index]+1) << 16;
            int low = variables.get(SPEED_DEVIATION_BC[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_BC[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_DEVIATION_BC");
            return "";
        }
    }

    /**
     * Same access and format, for the C-A deviation table.
     */
    static String getSpeedDeviationCA(int channel, int index){
        try{
            int high = variables.get(SPEED_DEVIATION_CA[channel][index]+1) << 16;
            int low = variables.get(SPEED_DEVIATION_CA[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_CA[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_SPEED_DEVIATION_CA");
            return "";
        }
    }

    /**
     * Same [channel][current, max, min] access, with one decimal, for the A-B reverse rotation
     * table.
     */
    static String getReverseRotationAB(int channel, int index){
        try{
            int high = variables.get(REVERSE_ROTATION_AB[channel][index]+1) << 16;
            int low = variables.get(REVERSE_ROTATION_AB[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_AB[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_REVERSE_ROTATION_AB");
            return "";
        }
    }

    /**
     * Same access and format, for the B-C reverse rotation table.
     */
    static String getReverseRotationBC(int channel, int index){
        try{
            int high = variables.get(REVERSE_ROTATION_BC[channel][index]+1) << 16;
            int low = variables.get(REVERSE_ROTATION_BC[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_BC[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_REVERSE_ROTATION_BC");
            return "";
        }
    }

    /**
     * Same access and format, for the C-A reverse rotation table.
     */
    static String getReverseRotationCA(int channel, int index){
        try{
            int high = variables.get(REVERSE_ROTATION_CA[channel][index]+1) << 16;
            int low = variables.get(REVERSE_ROTATION_CA[channel][index]);
            Float value = Float.intBitsToFloat(high | low);
            DecimalFormat df = new DecimalFormat("#0.0");
            df.setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.getDefault()));
            df.setRoundingMode(RoundingMode.HALF_EVEN);
            return df.format(value);
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_CA[channel][index] + "): Could not read " +
                    "C" + (channel + 1) + ((index==0)?"_CURR":(index==1)?"_MAX":"_MIN") + "_REVERSE_ROTATION_CA");
            return "";
        }
    }

    /**
     * Reads the first block's single word and returns it boxed; 100 when absent.
     */
    static Integer getSpeedDeviationLimit(){
        try{
            int low = variables.get(SPEED_DEVIATION_LIMIT[0]);
            return low;
        }catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_LIMIT[0] + "): Could not read " +
                    "C" + (1) + "_SPEED_DEVIATION_LIMIT");
            return 100;
        }
    }

    /**
     * Single word from the first block; 10 when absent.
     */
    static Integer getSpeedDeviationHysteresis(){
        try{
            int low = variables.get(SPEED_DEVIATION_HYST[0]);
            return low;
        }catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_HYST[0] + "): Could not read " +
                    "C" + (1) + "_SPEED_DEVIATION_HYST");
            return 10;
        }
    }
    /**
     * Single word from the first block; 100 when absent.
     */
    static Integer getSpeedDeviationDelay(){
        try{
            int low = variables.get(SPEED_DEVIATION_DELAY[0]);
            return low;
        }catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_DELAY[0] + "): Could not read " +
                    "C" + (1) + "_SPEED_DEVIATION_DELAY");
            return 100;
        }
    }

    /**
     * Accepts 0 to 3; anything else is thrown into the shared catch and comes back as 0, logged.
     */
    static int getSpeedDeviationChannels(){
        try{
            int low = variables.get(SPEED_DEVIATION_CHANNEL[0]);
            if (low>=0 && low<=3) return low;
            throw new NullPointerException();
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + SPEED_DEVIATION_CHANNEL[0] + "): Could not read " +
                    "C" + (1) + "_SPEED_DEVIATION_CHANNEL");
            return 0;
        }
    }

    /**
     * Float-bits decode from the one-address-per-block table; falls back to 1.
     */
    static Float getOldSpeedRatio(int channel) {
        try {
            int high = variables.get(SPEED_RATIO_OLD[channel][0] + 1) << 16;
            int low = variables.get(SPEED_RATIO_OLD[channel][0]);
            int raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_RATIO_OLD[channel][0] + "): Could not read " +
                    "OLD_C" + (channel + 1) + "_SPEED_RATIO");
            return 1f;
        }

    }

    /**
     * Uses the diagonal element [channel][channel], so channel 2 reads 0x1096 and its next word.
     * Falls back to 1.
     */
    static Float getSpeedRatio(int channel) {
        try {

            int high = variables.get(SPEED_RATIO[channel][channel] + 1) << 16;
            int low = variables.get(SPEED_RATIO[channel][channel]);
            int raw_value = high | low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + SPEED_RATIO[channel][channel] + "): Could not read " +
                    "C" + (channel + 1) + "_SPEED_RATIO");
            return 1f;
        }

    }

    /**
     * Returns the raw word with no range check; 0 when absent.
     */
    static int getInputCrossConnection(int channel){
        try{
            int x = variables.get(INPUT_CROSS_CONNECTION[channel]);
            return x;
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + INPUT_CROSS_CONNECTION[channel] + "): Could not read " +
                    "C" + (channel+1) + "_INPUT_CROSS_CONNECTION");
            return 0;
        }
    }

    /**
     * Takes a raw address, such as an entry of VOTING_MODE_MAP, rather than an index. A missing
     * word returns 0 without logging.
     */
    static int getVotingFunction(int address){
        try{
            int x = variables.get(address);
            return x;
        }catch( NullPointerException npe) {
            return 0;
        }
    }

    /**
     * Joins the voting row's column-0 word and the following word into one 32-bit value; 0 when
     * absent.
     */
    static int getVotingOption(int voting){
        try{
            // Shift binds tighter than |, so the second word lands in bits 16 to 31 before the OR.
            int x = variables.get(VOTING_SELECTION[voting][0]) | (variables.get(VOTING_SELECTION[voting][0]+1))<<16;
            return x;
        }catch(NullPointerException npe){
            MainWindow.logger.error("ERROR(" + VOTING_SELECTION[voting][0] + "): Could not read " +
                    "C" + (1) + "_VOTING_SELECTION");
            return 0;
        }
    }

    /**
     * Joins two words, so bits 0 to 15 come from the first and 16 to 31 from the next. Bit 20 is
     * therefore bit 4 of the second word. The log message always names the first block's address,
     * whichever voting index failed.
     */
    static boolean getVotingAlarm(int voting, int bit){
        try{
            int x = (variables.get(VOTING_ALARM_STATUS[voting])) | (variables.get(VOTING_ALARM_STATUS[voting]+1))<<16;
            if ((x & (1 << bit)) != 0) {
                return true;
            } else {
                return false;
            }
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + VOTING_ALARM_STATUS[0] + "): Could not read " +
                    "C" + (1) + "_VOTING_ALARM_STATUS");
            return false;
        }
    }

    /**
     * Returns the raw channel-selection word; 0 when absent.
     */
    static int getReverseRotationChannels(int index){
        try{
            return variables.get(REVERSE_ROTATION_CHANNELS[index]);

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_CHANNELS[index] + "): Could not read " +
                    "C" + (index + 1) + "_REVERSE_ROTATION_CHANNELS");
            return  0;
        }
    }

    /**
     * Values of 1 or less pass through; larger ones become 0 without logging, so a stored 2
     * returns 0.
     */
    static int getReverseRotationWindow(int index){
        try{
            int raw_value = variables.get(REVERSE_ROTATION_WINDOW[index]);
            if (raw_value<=1) return raw_value;
            return 0;

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_WINDOW[index] + "): Could not read " +
                    "C" + (index + 1) + "_REVERSE_ROTATION_WINDOW");
            return  0;
        }
    }

    /**
     * Returns the raw averaging word; 0 when absent.
     */
    static int getAveraging(int index){
        try{
            int raw_value = variables.get(REVERSE_ROTATION_AVERAGING[index]);
            return  raw_value;

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_AVERAGING[index] + "): Could not read " +
                    "C" + (index + 1) + "_REVERSE_ROTATION_AVERAGING");
            return 0;
        }
    }

    /**
     * Returns the raw word; the failure log always says C1, whatever the index.
     */
    static int getDirectionSetting(int index){
        try{
            return variables.get(REVERSE_ROTATION_DIRECTION_SETTING[index]);

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_DIRECTION_SETTING[index] + "): Could not read " +
                    "C" + (1) + "_REVERSE_ROTATION_DIRECTION_SETTING");
            return  0;
        }
    }

    /**
     * Returns the raw cutout word; 0 when absent.
     */
    static int getRotationDirectionCutoutWindow(int index){
        try{
            int raw_value = variables.get(REVERSE_ROTATION_DIRECTION_CUTOUT[index]);
            return  raw_value;

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + REVERSE_ROTATION_DIRECTION_CUTOUT[index] + "): Could not read " +
                    "C" + (index + 1) + "_REVERSE_ROTATION_DIRECTION_CUTOUT");
            return  0;
        }
    }

    /**
     * Returns a boxed Integer typed as Object, so callers must cast it; the fallback is also a
     * boxed 0.
     */
    static Object getAlarmsDelay(int index){
        try{
            int raw_value = variables.get(DIAGNOSTIC_ALARMS_DELAY[index]);
            return  raw_value;

        }catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + DIAGNOSTIC_ALARMS_DELAY[index] + "): Could not read " +
                    "C" + (1) + "_DIAGNOSTIC_ALARMS_DELAY");
            return  0;
        }

    }

    /**
     * Reads the first block's decimal-digit word unchanged; 0 when absent.
     */
    static int getDecimalDigitsAuto(){
        try{
            int digits = variables.get(DISPLAY_DECIMAL_DIGITS[0]);
            return digits;
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + DISPLAY_DECIMAL_DIGITS[0] + "): Could not read " +
                    "C" + (1) + "_DISPLAY_DECIMAL_DIGITS");
            return 0;
        }
    }

    /**
     * Bit 1 of the first block's display control word, the position named SCROLLING_BIT; false
     * when absent.
     */
    static boolean getScrolling(){
        try{
            int x  = variables.get(DISPLAY_CONTROL[0]);
            if ((x&(1 << (1)))!=0) return true;
            return false;
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + DISPLAY_CONTROL[0] + "): Could not read " +
                    "C" + (1) + "_DISPLAY_CONTROL");
            return false;
        }
    }

    /**
     * Single word converted to float; 50 when absent.
     */
    static Float getMaxBrightness(){
        try{
            int low = variables.get(BRIGHTNESS_INTENSITY_MAX[0]);
            return (float)low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR" + "(" + BRIGHTNESS_INTENSITY_MAX[0] + "): Could not read C" +
                    (1) + "_BRIGHTNESS_INTENSITY_MAX");
            return 50f;
        }
    }

    /**
     * Single word converted to float; 1 when absent.
     */
    static Float getStandbyBrightness(){
        try{
            int low = variables.get(BRIGHTNESS_INTENSITY_STANDBY[0]);
            return (float)low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR" + "(" + BRIGHTNESS_INTENSITY_STANDBY[0] + "): Could not read C" +
                    (1) + "_BRIGHTNESS_INTENSITY_STANDBY");
            return 1f;
        }
    }

    /**
     * Bit 0 of the display control word, the position named IR_SENSOR_TRIGGER_BIT. Unlike
     * getScrolling, a missing word reports true.
     */
    static boolean getMaxIROnSensorTrigger(){
        try{
            int x  = variables.get(DISPLAY_CONTROL[0]);
            if ((x&(1 << (0)))!=0) return true;
            return false;
        }catch (NullPointerException e){
            MainWindow.logger.error("ERROR(" + DISPLAY_CONTROL[0] + "): Could not read " +
                    "C" + (1) + "_DISPLAY_CONTROL");
            return true;
        }
    }

    /**
     * Single word converted to float; 5 when absent.
     */
    static Float getTimeOnTrigger(){
        try{
            int low = variables.get(DISPLAY_MAX_BRIGHTNESS_TIME[0]);
            return (float)low;
        } catch (NullPointerException e) {
            MainWindow.logger.error("ERROR(" + DISPLAY_MAX_BRIGHTNESS_TIME[0] + "): Could not read C" +
                    (1) + "_DISPLAY_MAX_BRIGHTNESS_TIME");
            return 5f;
        }
}

    /**
     * Both words are fetched before the firmware check, so a missing word gives 0.1 through the
     * catch. Firmware below 6.2, such as "6.05", also gives a fixed 0.1, while "6.21" returns the
     * decoded value. Unreadable firmware parses as NaN, NaN < 6.2 is false, and so the decoded
     * value is returned.
     */
    static float getDynamicTriggerThreshold(int channel) {
        try {
            int high, low, raw_value;
            high = variables.get(DYNAMIC_TRIGGER_THRESHOLD[channel] + 1) << 16;
            low = variables.get(DYNAMIC_TRIGGER_THRESHOLD[channel]);
            raw_value = high | low;

            // getFirmwareVersion reads the first block, so the check does not depend on the
            // channel argument.
            if(Float.parseFloat(getFirmwareVersion(0))<6.2){
                return 0.1f;
            }
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + DYNAMIC_TRIGGER_THRESHOLD[channel] + "): Could not read " +
                    "C" + (channel + 1) + "_DYNAMIC_TRIGGER_THRESHOLD");
            return 0.1f;
        }
    }

    /**
     * Float-bits decode of the first block's update-rate pair; 0 when a word is absent.
     */
    static float getDisplaySpeedUpdateTime(){
        try {
            int high, low, raw_value;
            high = variables.get(DISPLAY_UPDATE_RATE[0] +1) <<16;
            low = variables.get(DISPLAY_UPDATE_RATE[0]);
            raw_value = high|low;
            return Float.intBitsToFloat(raw_value);
        } catch (NullPointerException npe) {
            MainWindow.logger.error("ERROR(" + DISPLAY_UPDATE_RATE[0] + "): Could not read " +
                    "C" + (1) + "_DISPLAY_UPDATE_RATE");
            return 0f;
        }
    }

    /**
     * Accepts 0 to 2 only; other values and missing words log and return 0.
     */
    static int getDigitalInputFunction(){
        try{
            int low = variables.get(DIGITAL_INPUT_CONTROL[0]);
            if (low>=0 && low<=2) return low;
            throw new NullPointerException();
        }catch (NullPointerException npe){
            MainWindow.logger.error("ERROR(" + DIGITAL_INPUT_CONTROL[0] + "): Could not read " +
                    "C" + (1) + "_DIGITAL_INPUT_CONTROL");
            return 0;
        }
    }

}
