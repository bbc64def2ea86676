/*
 * Checks message templates and statistics: the two sample templates a fresh install lists,
 * deleting and editing through the context menu, adding and updating on the detail screen, the
 * alarm screen's template chooser, the statistics list's date display and delete, and the two data
 * sources used directly. Each test expects to begin with exactly the two sample templates and no
 * statistics.
 */
package de.rentalin.Handyalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListFragment;
import android.widget.EditText;
import android.widget.ListView;

import de.rentalin.Handyalarm.helper.db.MessageTemplateDataSource;
import de.rentalin.Handyalarm.helper.db.StatisticsDataSource;
import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;
import de.rentalin.Handyalarm.helper.db.model.StatisticItem;
import de.rentalin.Handyalarm.views.activities.MainActivity;
import de.rentalin.Handyalarm.views.fragments.MessageDetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;

public class MessagesTest extends AppTestSupport {

    @Test
    public void aFreshInstallListsTheTwoSampleTemplates() {
        ListFragment messages = (ListFragment) open(startApp(), 1);
        // Each row is title | message; the second message ends in a space, which the stored text
        // keeps.
        assertEquals("Musterfeuerwehr A Dorf | Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf\n"
                + "B2 Feuerwehr A Dorf | Alarmierung nach B2 Feuerwehr A Dorf mit 21/1 nach Musterstadt \n", rows(messages));
    }

    @Test
    public void contextMenuDeletes() {
        MainActivity activity = startApp();
        ListFragment messages = (ListFragment) open(activity, 1);
        // Entry 1 of a template's context menu deletes it; the first row goes and the second
        // stays.
        contextMenu(messages, 0, 1);
        assertEquals(text(R.string.txt_message_deleted), toast());
        assertEquals("B2 Feuerwehr A Dorf | Alarmierung nach B2 Feuerwehr A Dorf mit 21/1 nach Musterstadt \n", rows(messages));
    }

    private static void fillIn(MainActivity activity, String title, String message) {
        ((EditText) activity.findViewById(R.id.message_title_edit)).setText(title);
        ((EditText) activity.findViewById(R.id.message_text_edit)).setText(message);
        // Saving reads both fields at click time, so they must be filled before the click.
        activity.findViewById(R.id.saveButton).performClick();
    }

    @Test
    public void addStoresANewTemplateAndAnEmptyFieldStoresNothing() {
        MainActivity activity = startApp();
        open(activity, 1);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_add_message));
        assertTrue(screen(activity) instanceof MessageDetailFragment);
        assertEquals("", ((EditText) activity.findViewById(R.id.message_title_edit)).getText().toString());

        // An empty message stores nothing and shows an error; the first valid save creates a
        // template and the second save on the same screen updates it instead of adding one, so the
        // list ends with three rows and the latest text.
        fillIn(activity, "Brand", "");
        assertEquals(text(R.string.error_message_empty), toast());
        fillIn(activity, "Brand", "Brand in der Schule");
        assertEquals(text(R.string.txt_message_saved), toast());
        fillIn(activity, "Brand", "Brand in der Grundschule");
        back(activity);
        assertTrue(rows((ListFragment) screen(activity)).endsWith("Brand | Brand in der Grundschule\n"));
        assertEquals(3, ((ListFragment) screen(activity)).getListAdapter().getCount());
    }

    @Test
    public void tapOrEditOpensATemplateFilledInAndSaveUpdatesIt() {
        MainActivity activity = startApp();
        ListFragment messages = (ListFragment) open(activity, 1);
        // Position 1 is the second row, whose title the detail screen is expected to show.
        messages.getListView().performItemClick(null, 1, 2);
        idle();
        assertEquals("B2 Feuerwehr A Dorf", ((EditText) activity.findViewById(R.id.message_title_edit)).getText().toString());
        fillIn(activity, "B2", "Einsatz B2");
        back(activity);
        messages = (ListFragment) screen(activity);
        // The update keeps the template in place, so the changed text is still on the last row.
        assertTrue(rows(messages).endsWith("\nB2 | Einsatz B2\n"));

        // Entry 0 opens the template in the detail screen with its message filled in.
        contextMenu(messages, 0, 0);
        assertEquals("Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf",
                ((EditText) activity.findViewById(R.id.message_text_edit)).getText().toString());
    }

    @Test
    public void theAlarmScreensTemplateChooserFillsTheMessage() {
        MainActivity activity = startApp();
        activity.findViewById(R.id.alarmButton).performClick();
        idle();
        activity.findViewById(R.id.btn_templates).performClick();
        idle();
        // The chooser is a dialog whose list has the id android.R.id.list; tapping a row copies
        // that template's message, not its title, into the alarm message field.
        ListView templates = (ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        assertEquals(2, templates.getAdapter().getCount());
        templates.performItemClick(null, 1, 2);
        idle();
        assertEquals("Alarmierung nach B2 Feuerwehr A Dorf mit 21/1 nach Musterstadt ",
                ((EditText) activity.findViewById(R.id.message_text_edit)).getText().toString());
    }

    @Test
    public void statisticsListSentMessagesWithTheirDateAndDelete() throws Exception {
        // The row is written before the app starts, so the statistics list loads it.
        StatisticsDataSource statistics = new StatisticsDataSource(RuntimeEnvironment.getApplication());
        statistics.open();
        StatisticItem item = new StatisticItem();
        item.setGroup("Zug 1");
        item.setMessage("Probealarm");
        statistics.add(item);
        statistics.close();

        MainActivity activity = startApp();
        ListFragment list = (ListFragment) open(activity, 3);
        // A row reads "date | message"; trim() drops the trailing newline before the split.
        String[] row = rows(list).trim().split(" \\| ");
        assertEquals("Probealarm", row[1]);
        // The shown date is parsed with the default locale and must lie within 60 s of now, since
        // add() stamps the current time.
        long shown = new SimpleDateFormat("dd. MMMM yyyy HH:mm:ss").parse(row[0]).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - shown) < 60000);

        // On a statistics row, entry 0 of the context menu deletes.
        contextMenu(list, 0, 0);
        assertEquals(text(R.string.txt_item_deleted), toast());
        assertEquals(0, list.getListAdapter().getCount());
    }

    @Test
    public void dataSourcesCreateUpdateAndDeleteById() {
        MessageTemplateDataSource templates = new MessageTemplateDataSource(RuntimeEnvironment.getApplication());
        templates.open();
        MessageTemplate template = new MessageTemplate();
        template.setTitle("T");
        template.setMessage("M");
        templates.createMessageTemplate(template);
        List<MessageTemplate> list = templates.getTemplateList();
        // Two sample templates plus the new one; ids rise in list order, so the new template is
        // last.
        assertEquals(3, list.size());
        long id = list.get(2).getId();
        assertTrue(id > list.get(1).getId() && list.get(1).getId() > list.get(0).getId());

        template.setMessage("M2");
        // Updates the row with this id from the object's fields; the title stays "T" and the other
        // rows are untouched.
        templates.updateMessageTemplate(template, id);
        assertEquals("M2", templates.getMessageTemplate(id).getMessage());
        assertEquals("T", templates.getMessageTemplate(id).getTitle());
        assertEquals("Musterfeuerwehr A Dorf", templates.getMessageTemplate(list.get(0).getId()).getTitle());

        // Delete returns the number of rows removed: 1, then 0 for the id already gone, and a
        // missing id reads back as null.
        assertEquals(1, templates.deleteMessageTemplate(id));
        assertEquals(0, templates.deleteMessageTemplate(id));
        assertNull(templates.getMessageTemplate(id));
        assertEquals(2, templates.getTemplateList().size());
        templates.close();

        StatisticsDataSource statistics = new StatisticsDataSource(RuntimeEnvironment.getApplication());
        statistics.open();
        StatisticItem item = new StatisticItem();
        // The group string is stored as given, commas included.
        item.setGroup("Zug 1,Zug 2");
        item.setMessage("Probe");
        statistics.add(item);
        StatisticItem stored = statistics.getStatisticList().get(0);
        assertEquals("Zug 1,Zug 2", stored.getGroup());
        // The stored date uses the form yyyy-MM-dd HH:mm:ss, unlike the display form on the
        // statistics screen.
        assertTrue(stored.getDate().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals(1, statistics.deleteItem(stored.getId()));
        assertTrue(statistics.getStatisticList().isEmpty());
        statistics.close();
    }
}
