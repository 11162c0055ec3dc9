package v2.services.DeviceService;

/**
 * Enum class of the Modes a SpeedSys Device can be
 */
public enum Mode {

    /**
     * First flag is write access (shown as Admin), second is the password flag.
     */
    UNRECOGNIZED        (false, false),

    USER                (false, true),

    ADMIN_NO_PASSWORD   (true, false),

    ADMIN_PASSWORD      (true, true);


    /**
     * With LABEL_MIDDLEFIX and LABEL_SUFIX, forms the HTML label. UNRECOGNIZED closes an empty
     * style attribute and shows no mode text.
     */
    public static final String LABEL_PREFIX = "<html><body><span style='color:rgb(255,165,0)'>Mode:</span> <span style='";
    public static final String LABEL_MIDDLEFIX = "'>";
    public static final String LABEL_SUFIX = "</span></body></html>";
    public static final String ADMIN_COLOR_STYLE = "color:rgb(0,175,0)";
    public static final String USER_COLOR_STYLE = "color:rgb(255,0,0)";

    private final boolean accessLevel;
    private final boolean passwordRequired;

    /**
     * Defines a Mode integrant of this enum
     */
    Mode(boolean accessLevel, boolean passwordRequired) {
        this.accessLevel = accessLevel;
        this.passwordRequired = passwordRequired;
    }

    /**
     * Returns a formatted String to Configuration Panel
     * @return <code>HTML</code> formatted string to be showed to app user
     */
    @Override
    public String toString() {
        // ADMIN_* shows "Admin" in green, USER shows "User" in red, and UNRECOGNIZED shows
        // nothing.
        return LABEL_PREFIX +
                (accessLevel ? ADMIN_COLOR_STYLE + "'>Admin" :
                        (passwordRequired ? USER_COLOR_STYLE + "'>User" :
                                LABEL_MIDDLEFIX)) +
                LABEL_SUFIX;
    }

    /**
     * Returns the correspondent Mode of the given number
     * @return correspondent SpeedSys Mode to {@code valueReceived}
     */
    public static Mode of(int valueReceived) {
        // Bit 0 is write access and bit 1 is the password flag; higher bits are ignored. For
        // example, 0 gives UNRECOGNIZED, 1 ADMIN_NO_PASSWORD, 2 USER, 3 ADMIN_PASSWORD, and 6
        // gives USER.
        final boolean accessLevel = ((valueReceived & 0x01) == 0x01);
        final boolean passwordRequired = (((valueReceived & 0x02) >> 1) == 0x01);
        for (Mode mode : Mode.values())
            if (mode.accessLevel == accessLevel &&
                    mode.passwordRequired == passwordRequired)
                return mode;
        return UNRECOGNIZED;
    }

    /**
     * @return if the IED can write in its Modbus Registers
     */
    public boolean canWrite() {
        // Only the two ADMIN modes can write.
        return accessLevel;
    }

    /**
     * @return if the IED need a password to write
     */
    public boolean needPassword() {
        return passwordRequired;
    }

}
