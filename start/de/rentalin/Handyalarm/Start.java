/*
 * Runs MainActivity once under Robolectric against a server on the sample data, with native
 * graphics and a fixed 400x640dp screen so the window can be drawn to a bitmap. Preferences are
 * committed before the activity is built, then the connectivity broadcast and the ping service are
 * triggered by hand and the run waits for the ping answer. It then prints the title, side list,
 * label colours, map markers and camera, alarm button text and last toast, and writes the decor
 * view as a PNG. The server is stopped in finally even when a step throws.
 */
package de.rentalin.Handyalarm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import de.rentalin.Handyalarm.helper.service.PingService;
import de.rentalin.Handyalarm.views.activities.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/**
 * The start (mvn -Pstart test), not a test: starts the app under Robolectric with the stand-in
 * server of stubs/ on its sample data, as a user who entered the sample account and station in the
 * settings, prints what the Home screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h640dp")
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start("stubs/sample-data.json");
        try {
            // Committed before buildActivity(), since Home reads account and station while
            // starting.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("username", "mustermann").putString("password", "geheim")
                    .putString("stationName", "Feuerwehr A Dorf").putString("stationAddress", "Hauptstraße 1")
                    .putString("stationCity", "Musterstadt").commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Android hands the sticky connectivity broadcast to a new receiver at once; Robolectric doesn't.
            activity.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            // Robolectric only records the services that the app starts: start the ping service as
            // Android would, and give it a moment to answer.
            for (Intent started : shadowOf(activity.getApplication()).getAllStartedServices()) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(PingService.class.getName())) {
                    // Every started PingService intent is run, so two recorded starts would run
                    // the service twice.
                    Robolectric.buildService(PingService.class, started).create().startCommand(0, 1);
                }
            }
            // The real sleep lets the ping's network call finish; idleFor then advances the main
            // looper's clock by 500 ms and runs what falls due in that span.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            System.out.println("== Handyalarm: " + activity.getTitle());
            ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
            StringBuilder entries = new StringBuilder();
            for (int i = 0; i < drawer.getCount(); i++) {
                // Items are printed with their toString().
                entries.append(i == 0 ? "" : ", ").append(drawer.getItemAtPosition(i));
            }
            System.out.println("Side list: " + entries);
            for (int id : new int[]{R.id.gcmTextView, R.id.apnTextView, R.id.wlanTextView}) {
                TextView label = (TextView) activity.findViewById(id);
                System.out.println("Label " + label.getText() + ": " + colour(activity, label.getCurrentTextColor()));
            }
            // Assumes the current screen is Home, the only screen shown holding the map child
            // fragment.
            GoogleMap map = ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.frame_container)
                    .getChildFragmentManager().findFragmentByTag("my_map_fragment")).getMap();
            for (MarkerOptions marker : map.getMarkers()) {
                System.out.println("Map marker \"" + marker.getTitle() + "\" at " + marker.getPosition().latitude + ", "
                        + marker.getPosition().longitude + " (hue " + marker.getIcon().getHue() + ")");
            }
            System.out.println("Map camera: " + map.getCameraPosition().target.latitude + ", "
                    + map.getCameraPosition().target.longitude + " zoom " + map.getCameraPosition().zoom);
            // The alarm button is a ViewGroup whose first child is the TextView with its label.
            System.out.println("Button: " + ((TextView) ((ViewGroup) activity.findViewById(R.id.alarmButton)).getChildAt(0)).getText());
            System.out.println("Last message: " + ShadowToast.getTextOfLatestToast());

            View screen = activity.getWindow().getDecorView();
            // The bitmap has the decor view's laid-out size for the configured screen; quality 100
            // is ignored for PNG, which is lossless.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/screen.png (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
        } finally {
            server.stop();
        }
    }

    /**
     * Compares against the three resolved colours; any other value, such as a label's default text
     * colour, prints "not set".
     */
    private static String colour(Activity activity, int colour) {
        return colour == activity.getColor(R.color.greenColor) ? "green"
                : colour == activity.getColor(R.color.yellowColor) ? "yellow"
                : colour == activity.getColor(R.color.redColor) ? "red" : "not set";
    }
}
