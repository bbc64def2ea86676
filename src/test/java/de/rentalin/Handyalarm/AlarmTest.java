/*
 * Drives the alarm and contacts screens through the UI on Robolectric, against a server whose
 * sends list holds each received send as a map of its parameters. The helpers open the alarm
 * screen from Home, tick recipients in the dialog and send a text, calling idle after each click.
 * The tests cover a full alarm with a template, statistics and navigation, the info choice, a
 * missing network, missing input, a refused login, a refused send and the group list.
 */
package de.rentalin.Handyalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import de.rentalin.Handyalarm.helper.db.StatisticsDataSource;
import de.rentalin.Handyalarm.views.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AlarmTest extends AppTestSupport {

    private static MainActivity alarmScreen() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.alarmButton).performClick();
        idle();
        return activity;
    }

    /** Recipients: ticks the groups at these positions and presses OK. */
    private static void chooseGroups(MainActivity activity, int... positions) {
        // Called with no positions, it opens the dialog and confirms with nothing ticked.
        activity.findViewById(R.id.btn_recipients).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int position : positions) {
            shadowOf(dialog).clickOnItem(position);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void send(MainActivity activity, String message) {
        ((EditText) activity.findViewById(R.id.message_text_edit)).setText(message);
        activity.findViewById(R.id.btn_send).performClick();
        idle();
    }

    @Test
    public void sendsAnAlarmToTheChosenGroups() throws Exception {
        login();
        settings("stationAddress", "Hauptstraße 1", "stationCity", "Musterstadt");
        MainActivity activity = alarmScreen();
        installNavigationApp(activity);
        // Positions 0 and 1 are expected to map to ids 18.10 and 18.11, and the title to show
        // their names joined by a comma.
        chooseGroups(activity, 0, 1);
        assertEquals("Zug 1,Zug 2", ((EditText) activity.findViewById(R.id.message_title_edit)).getText().toString());
        activity.findViewById(R.id.btn_templates).performClick();
        idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(null, 0, 1);
        activity.findViewById(R.id.btn_send).performClick();
        idle();

        assertEquals(text(R.string.txt_message_send), toast());
        Map<String, String> sent = server.sends.get(0);
        assertEquals("Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf", sent.get("message"));
        assertEquals("18.10,18.11", sent.get("recipients"));
        assertEquals("1", sent.get("alarm"));
        assertEquals("7", sent.get("sender"));
        assertEquals("18", sent.get("account"));
        // The navigation app is expected to start after sending, with the station address from the
        // settings in its query.
        assertEquals("q=Hauptstraße 1 Musterstadt", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());

        StatisticsDataSource statistics = new StatisticsDataSource(activity);
        statistics.open();
        assertEquals("Zug 1,Zug 2", statistics.getStatisticList().get(0).getGroup());
        statistics.close();
        // Everything before the first '|' of the row is replaced by a single space, so the
        // comparison leaves out that leading part of the statistics row.
        assertEquals(" | Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf\n",
                rows((ListFragment) open(activity, 3)).replaceFirst("^[^|]*", " "));
    }

    @Test
    public void theInfoBoxSendsAnInfo() {
        login();
        MainActivity activity = alarmScreen();
        CheckBox alarm = (CheckBox) activity.findViewById(R.id.alarmCheckBox);
        CheckBox info = (CheckBox) activity.findViewById(R.id.infoCheckBox);
        info.performClick();
        // Ticking info clears alarm, and further down, ticking alarm clears info.
        assertFalse(alarm.isChecked());
        chooseGroups(activity, 2);
        send(activity, "Übung am Freitag");
        assertEquals("0", server.sends.get(0).get("alarm"));
        assertEquals("18.12", server.sends.get(0).get("recipients"));
        alarm.performClick();
        assertFalse(info.isChecked());
    }

    @Test
    public void withoutNetworkNothingIsSent() {
        login();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, so both opening the screen and sending are
        // expected to report the missing connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = alarmScreen();
        assertEquals(text(R.string.error_internet_not_available), toast());
        send(activity, "Probe");
        assertEquals(text(R.string.error_internet_not_available), toast());
        assertTrue(server.sends.isEmpty());
    }

    @Test
    public void recipientsAndMessageAreNeeded() {
        login();
        MainActivity activity = alarmScreen();
        send(activity, "Probe");
        assertEquals(text(R.string.error_no_recipients), toast());
        // Confirming the dialog with no group ticked still counts as no recipients.
        chooseGroups(activity);
        send(activity, "Probe");
        assertEquals(text(R.string.error_no_recipients), toast());
        chooseGroups(activity, 0);
        send(activity, "");
        assertEquals(text(R.string.error_message_empty), toast());
        assertTrue(server.sends.isEmpty());
    }

    @Test
    public void aWrongPasswordIsNotLoggedIn() {
        // There is no login call here; the settings hold a password the server refuses, so the
        // login error appears and recipients can't be chosen.
        settings("username", "mustermann", "password", "falsch");
        MainActivity activity = alarmScreen();
        assertEquals(text(R.string.error_login), toast());
        activity.findViewById(R.id.btn_recipients).performClick();
        assertEquals(text(R.string.error_not_logged_in), toast());
    }

    @Test
    public void aSendThatTheServerRefusesIsReported() throws Exception {
        login();
        MainActivity activity = alarmScreen();
        chooseGroups(activity, 0);
        // The server restarts after the groups are chosen, and the send that follows is expected
        // to fail with the not-sent toast and leave no recorded send.
        restartServer();
        send(activity, "Probe");
        assertEquals(text(R.string.error_message_not_send), toast());
        assertTrue(server.sends.isEmpty());
    }

    @Test
    public void contactsListTheGroupsOfTheAccount() {
        login();
        // Screen 2 is Contacts, and each group name is one row.
        assertEquals("Zug 1\nZug 2\nAtemschutz\n", rows((ListFragment) open(startApp(), 2)));
    }
}
