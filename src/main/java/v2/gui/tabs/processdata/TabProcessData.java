/*
 * Builds the process-data tab by stacking three read-only forms in one column: process data, relay
 * status and voting alarm status. Each form gets a register start address and two integer arrays,
 * is tagged with a report slug, and is added to the manager's readOnlyForms list. The voting form
 * is registered in every case but shown only when Application.display_simple is false. When it is
 * hidden, the manager's list still holds it.
 */
package v2.gui.tabs.processdata;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpecs;
import com.jgoodies.forms.layout.RowSpec;

import v2.Application;
import v2.gui.components.ComboBox;
import v2.gui.tabs.FormReader;
import v2.gui.tabs.Tab;
import v2.gui.tabs.processdata.forms.FormProcessData;
import v2.gui.tabs.processdata.forms.FormRelaysStatus;
import v2.gui.tabs.processdata.forms.FormVotingAlarmStatus;
import v2.services.DeviceService.DeviceManager;

public class TabProcessData extends Tab {
    private static final long serialVersionUID = 1L;

    public TabProcessData(DeviceManager manager, ComboBox speedDeviationChannels, ComboBox reverseRotationChannels) {
        // Rows 1, 3 and 5 are button-height spacers, and rows 2, 4 and 6 hold the three forms. Row
        // 7 grows to take spare height so the forms stay at the top.
        super(new FormLayout(new ColumnSpec[]{
                ColumnSpec.decode("pref:grow"),},
                new RowSpec[]{
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        FormSpecs.BUTTON_ROWSPEC,
                        RowSpec.decode("top:default"),
                        RowSpec.decode("default:grow"),
                }
        ));

        // The process-data form also receives the manager and the two caller-supplied channel
        // combo boxes, unlike the other two forms.
        FormProcessData formProcessData = new FormProcessData(
                500,
                new Integer[]{22,
                        68},
                new Integer[]{40,
                        70},
                manager,
                speedDeviationChannels,
                reverseRotationChannels);
        FormRelaysStatus formRelaysStatus = new FormRelaysStatus(
                557,
                new Integer[]{4},
                new Integer[]{196});
        // Uses the form's own START_ADDRESS (559), with literal arrays {1} and {199} equal to its
        // N_REGISTERS and REGION_GAP values.
        FormVotingAlarmStatus formVotingAlarmStatus = new FormVotingAlarmStatus(
                FormVotingAlarmStatus.START_ADDRESS,
                new Integer[]{1},
                new Integer[]{199});
        formProcessData.slug = FormReader.REPORT_PROCESS_DATA;
        formRelaysStatus.slug = FormReader.REPORT_RELAY_ALARM_STATUS;
        formVotingAlarmStatus.slug = FormReader.REPORT_VOTING_ALARM_STATUS;

        manager.readOnlyForms.add(formProcessData);
        manager.readOnlyForms.add(formRelaysStatus);
        // The flag is set on the voting form only, before it is added to the manager's list.
        formVotingAlarmStatus.isT20plus = true;
        manager.readOnlyForms.add(formVotingAlarmStatus);

        add(formProcessData, "1, 2, center, top");
        add(formRelaysStatus, "1, 4, center, top");
        // In simple display mode, row 6 stays empty even though the voting form was registered
        // above.
        if (!Application.display_simple) {
            add(formVotingAlarmStatus, "1, 6, center, top");
        }
    }
}
