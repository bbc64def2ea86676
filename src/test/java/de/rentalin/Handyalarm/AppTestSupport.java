/*
 * Gives each test class one server on the sample data of stubs/sample-data.json and a set of
 * helpers that drive MainActivity under Robolectric. The server starts once per class, its
 * recorded sends, registrations and responds are cleared before every test, and it is stopped
 * after the class. settings() writes the default shared preferences the app reads, so values
 * needed during startup must be written before startApp(). Helpers that act on the UI end with
 * idle(), so work posted to the main looper (fragment transactions, toasts, dialogs) is done
 * before the caller checks anything. screen() and map() look in R.id.frame_container, so they
 * depend on the activity having put its current screen there.
 */
package de.rentalin.Handyalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import de.rentalin.Handyalarm.views.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * Runs the app under Robolectric with the stand-in server on the sample data of stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start("stubs/sample-data.json");
    }

    /** A new server knows no login, so it refuses the auth hash of every earlier one. */
    protected static void restartServer() throws Exception {
        // The old instance is stopped before startServer() reassigns the field, so it is not left
        // running.
        server.stop();
        startServer();
    }

    @Before
    public void forgetWhatTheServerRecorded() {
        // These lists live as long as the server, which spans the whole class; without clearing, a
        // test would read an earlier test's entry at get(0).
        server.sends.clear();
        server.registrations.clear();
        server.responds.clear();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores settings as the settings screen does: key, value, key, value ... */
    protected static void settings(String... keysAndValues) {
        // The default preferences of the Robolectric application, the same store that
        // MainActivityTest shows the settings screen writing and SessionManager reading.
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        // Arguments are read in pairs, so callers must pass an even count: with an odd count
        // keysAndValues[i + 1] is out of range and throws. Every value is stored as a string.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        // commit() writes synchronously, so the values can be read by the very next step.
        editor.commit();
    }

    protected static void login() {
        // PushTest expects the server to record user "7" for this account.
        settings("username", "mustermann", "password", "geheim");
    }

    protected static MainActivity startApp() {
        // setup() runs the activity through its creation and resume steps; idle() then runs what
        // it posted, such as the first fragment transaction.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps an entry of the side list. */
    protected static Fragment open(MainActivity activity, int position) {
        // Positions as MainActivityTest uses them: 0 Home, 1 messages, 2 contacts, 3 statistics, 4
        // settings.
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        // No row view is passed; the position doubles as the item id.
        drawer.performItemClick(null, position, position);
        idle();
        return screen(activity);
    }

    protected static GoogleMap map(MainActivity activity) {
        // Only works while the current screen holds a child fragment tagged "my_map_fragment",
        // which Home does; on any other screen the lookup gives null or a fragment of another
        // type.
        return ((MapFragment) screen(activity).getChildFragmentManager().findFragmentByTag("my_map_fragment")).getMap();
    }

    /** The back key: Robolectric's own onBackPressed only finishes the activity. */
    protected static void back(MainActivity activity) {
        // Pops one back-stack entry at once, returning to the screen shown before the last
        // replace.
        activity.getFragmentManager().popBackStackImmediate();
        idle();
    }

    protected static Fragment screen(MainActivity activity) {
        // Pending transactions run first, so the fragment found is the one last committed rather
        // than the one it replaced.
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    protected static void installNavigationApp(MainActivity activity) throws Exception {
        // Registers an invented activity whose filter accepts VIEW intents with the
        // google.navigation scheme, so the app's navigation intent resolves; without it
        // MainActivityTest shows the app reporting navigation as not available.
        ComponentName navigation = new ComponentName("com.example.navigation", "Navigation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(navigation);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(navigation, filter);
    }

    /** The texts of a list's rows, each row's text views joined by " | ". */
    protected static String rows(ListFragment fragment) {
        StringBuilder rows = new StringBuilder();
        ListView list = fragment.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no view to reuse, so rows outside the
            // visible area are counted too.
            View row = list.getAdapter().getView(i, null, list);
            if (row instanceof TextView) {
                rows.append(((TextView) row).getText());
            }
            // A ViewGroup row contributes each child's text joined by " | "; every child is cast
            // to TextView, so a row holding any other view type throws ClassCastException.
            // Example: a two-child row gives "B2 Feuerwehr A Dorf | Alarmierung nach ...".
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                rows.append(j == 0 ? "" : " | ").append(((TextView) ((ViewGroup) row).getChildAt(j)).getText());
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    /** Long-presses a row and picks an entry of its context menu. */
    protected static void contextMenu(ListFragment fragment, int position, int entry) {
        ListView list = fragment.getListView();
        // getChildAt counts the views currently laid out, so the position is relative to the first
        // visible row; with the short lists in these tests it equals the adapter position.
        list.getChildAt(position).performLongClick();
        idle();
        // The context menu appears as the latest AlertDialog; entry is the index of its item, e.g.
        // 1 deletes a message template and 0 deletes a statistics row.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(entry);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected static void idle() {
        // Runs the main-looper tasks that are due now; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
