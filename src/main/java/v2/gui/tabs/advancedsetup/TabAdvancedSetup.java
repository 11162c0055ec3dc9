/*
 * Builds the advanced setup tab as a one-column FormLayout holding a single multi-channel alarm
 * form. The form is made from combos the caller supplies and is added to the device manager's
 * writable forms.
 */
package v2.gui.tabs.advancedsetup;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import java.util.ArrayList;

import v2.gui.components.ComboBox;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.advancedsetup.forms.FormMultiChannelAlarms;
import v2.services.DeviceService.DeviceManager;

public class TabAdvancedSetup extends Tab {

    public TabAdvancedSetup(final DeviceManager manager, ComboBox comboSpeedDeviationChannels, ArrayList<ComboBox> comboReverseRotationChannels, final ComboBox comboBoxInputCrossConnection) {
        super(new FormLayout(new ColumnSpec[]{
                ColumnSpec.decode("pref:grow"),},
            new RowSpec[]{
                FormSpecs.BUTTON_ROWSPEC,
                RowSpec.decode("top:default"),
                RowSpec.decode("default:grow"),}));

        // Start address 6000, register counts 4 and 5, and region gaps 0 and 0x5B are passed on to
        // OutputForm. The two counts match the lengths of the two rows that the form's writeValues
        // returns.
        FormMultiChannelAlarms formMultiChannelAlarms = new FormMultiChannelAlarms(
            comboSpeedDeviationChannels,
            comboReverseRotationChannels,
            comboBoxInputCrossConnection,
            6000,
            new Integer[]{4,5}, new Integer[]{0, 0x5B});
        formMultiChannelAlarms.slug = FormReader.REPORT_MULTICHANNEL;
        formMultiChannelAlarms.isT20plus = true;
        manager.writableForms.add(formMultiChannelAlarms);
        // The form goes in column 1, row 2, which is the top-aligned row between the button row
        // and the growing row.
        this.add(formMultiChannelAlarms, "1, 2, center, top");
    }
    
    private static final long serialVersionUID = 1L;

}
