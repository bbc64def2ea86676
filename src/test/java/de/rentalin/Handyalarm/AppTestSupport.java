package de.rentalin.Handyalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import de.rentalin.Handyalarm.views.activities.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Stores settings as the settings screen does: key, value, key, value ... */
    protected static void settings(String... keysAndValues) {
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    protected static void login() {
        settings("username", "mustermann", "password", "geheim");
    }

    protected static MainActivity startApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Taps an entry of the side list. */
    protected static Fragment open(MainActivity activity, int position) {
        ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
        drawer.performItemClick(null, position, position);
        idle();
        return screen(activity);
    }

    protected static Fragment screen(MainActivity activity) {
        activity.getFragmentManager().executePendingTransactions();
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    protected static void installNavigationApp(MainActivity activity) throws Exception {
        ComponentName navigation = new ComponentName("com.example.navigation", "Navigation");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.navigation");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(navigation);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(navigation, filter);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
