/*
 * Checks the Home screen: the station marker and camera on the map, the toast when no address is
 * stored, the behaviour when the address is unknown and no location provider is enabled, the
 * colours of the push, WLAN and mobile labels, the map's rebuild after back and after recreation,
 * and the navigation item and alarm button. Location, connectivity and installed apps are set
 * through Robolectric shadows before or right after startApp(), and the ping service is run by
 * hand because Robolectric only records its start.
 */
package de.rentalin.Handyalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import de.rentalin.Handyalarm.helper.service.PingService;
import de.rentalin.Handyalarm.views.activities.MainActivity;
import de.rentalin.Handyalarm.views.fragments.AlarmFragment;
import de.rentalin.Handyalarm.views.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class HomeTest extends AppTestSupport {

    @Test
    public void showsTheStationAsARedMarkerAndTheCameraOnTheOwnPosition() {
        // The name becomes the marker title; address and city are what the app turns into the
        // marker position asserted below.
        settings("stationName", "Feuerwehr A Dorf", "stationAddress", "Hauptstraße 1", "stationCity", "Musterstadt");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(11.6);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set before the app starts, so Home can centre the camera on it: the camera
        // target latitude 48.2 is this fix, not the station's 48.1372.
        shadowOf(locationManager).simulateLocation(fix);

        GoogleMap map = map(startApp());
        assertEquals(1, map.getMarkers().size());
        MarkerOptions marker = map.getMarkers().get(0);
        assertEquals("Feuerwehr A Dorf", marker.getTitle());
        assertEquals(48.1372, marker.getPosition().latitude, 1e-9);
        assertEquals(11.5756, marker.getPosition().longitude, 1e-9);
        assertEquals(BitmapDescriptorFactory.HUE_RED, marker.getIcon().getHue(), 0);
        assertEquals(48.2, map.getCameraPosition().target.latitude, 1e-9);
        // Delta 0 because the zoom level is expected exactly.
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void withoutAnAddressItAsksForOne() {
        GoogleMap map = map(startApp());
        assertEquals(text(R.string.error_entered_address_empty), toast());
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void anUnknownAddressGivesNoMarkerAndNoLocationKeepsTheCamera() {
        settings("stationAddress", "Nirgendwo 9");
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Disabling every provider makes getBestProvider(..., enabledOnly true) return null, as
        // asserted next, so the app gets no own position and the camera keeps its default target
        // latitude of 0.
        for (String provider : locationManager.getAllProviders()) {
            shadowOf(locationManager).setProviderEnabled(provider, false);
        }
        assertNull(locationManager.getBestProvider(new Criteria(), true));
        MainActivity activity = startApp();
        GoogleMap map = map(activity);
        assertTrue(screen(activity) instanceof HomeFragment);
        assertTrue(map.getMarkers().isEmpty());
        assertEquals(0, map.getCameraPosition().target.latitude, 0);
    }

    /**
     * Finds the last PingService intent the app started, runs the service with it, then polls up
     * to 100 times 50 ms, about 5 s, until the label has the wanted colour. It returns the colour
     * it ended with, so a timeout shows up as a failed assertEquals rather than an exception.
     */
    private static int waitForPushColor(MainActivity activity, int colorId) throws InterruptedException {
        Intent ping = null;
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // The loop keeps the last match, so after a second startApp() the newer intent is
            // used.
            if (started.getComponent() != null && started.getComponent().getClassName().equals(PingService.class.getName())) {
                ping = started;
            }
        }
        ServiceController<PingService> service = Robolectric.buildService(PingService.class, ping).create().startCommand(0, 1);
        TextView label = (TextView) activity.findViewById(R.id.gcmTextView);
        int wanted = activity.getColor(colorId);
        for (int i = 0; i < 100 && label.getCurrentTextColor() != wanted; i++) {
            // The real sleep gives the service's network call to the server time to finish; idle()
            // then runs what it posted to the main looper.
            Thread.sleep(50);
            idle();
        }
        service.destroy();
        return label.getCurrentTextColor();
    }

    @Test
    public void thePushLabelShowsWhetherThePingServerAnswers() throws Exception {
        MainActivity activity = startApp();
        assertEquals(activity.getColor(R.color.greenColor), waitForPushColor(activity, R.color.greenColor));

        // With the server down, a freshly started activity's ping gets no answer and the label
        // turns red; finally restarts the server so the remaining tests of the class still have
        // one.
        server.stop();
        try {
            activity = startApp();
            assertEquals(activity.getColor(R.color.redColor), waitForPushColor(activity, R.color.redColor));
        } finally {
            startServer();
        }
    }

    /** Null stands for a device without that network type. */
    private static void connect(MainActivity activity, Boolean wifi, Boolean mobile) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // ShadowNetworkInfo.newInstance takes state, type, subtype, availability and connected
        // flag; a null network info is set when the argument is null.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi == null ? null : ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile == null ? null : ShadowNetworkInfo.newInstance(
                mobile ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
        // Setting the network info alone notifies nobody; this broadcast makes the app's receiver
        // reread the state.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static void assertColors(MainActivity activity, int wlan, int apn) {
        assertEquals(activity.getColor(wlan), ((TextView) activity.findViewById(R.id.wlanTextView)).getCurrentTextColor());
        assertEquals(activity.getColor(apn), ((TextView) activity.findViewById(R.id.apnTextView)).getCurrentTextColor());
    }

    @Test
    public void theConnectionLabelsFollowTheNetwork() {
        MainActivity activity = startApp();
        // Colour rule shown by the steps below: a connected network is green, an unconnected one
        // is yellow while the other type is connected, and both are red when neither is; a missing
        // network type is treated like a disconnected one.
        connect(activity, true, false);
        assertColors(activity, R.color.greenColor, R.color.yellowColor);
        connect(activity, false, true);
        assertColors(activity, R.color.yellowColor, R.color.greenColor);
        connect(activity, false, false);
        assertColors(activity, R.color.redColor, R.color.redColor);
        // With no network at all the push label turns red too.
        assertEquals(activity.getColor(R.color.redColor), ((TextView) activity.findViewById(R.id.gcmTextView)).getCurrentTextColor());
        connect(activity, false, null);
        assertColors(activity, R.color.redColor, R.color.redColor);
        connect(activity, null, true);
        assertColors(activity, R.color.yellowColor, R.color.greenColor);
    }

    @Test
    public void theMapIsSetUpAgainAfterBackAndAfterARotation() {
        settings("stationAddress", "Hauptstraße 1", "stationCity", "Musterstadt");
        // The controller is kept, unlike in startApp(), so recreate() can be called later.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // The alarm button replaces Home; going back must set the map up again, so one marker is
        // expected.
        app.get().findViewById(R.id.alarmButton).performClick();
        idle();
        back(app.get());
        assertEquals(1, map(app.get()).getMarkers().size());
        // recreate() destroys and rebuilds the activity as a rotation does; the restored screen
        // must still be Home with its marker.
        app.recreate();
        idle();
        assertTrue(screen(app.get()) instanceof HomeFragment);
        assertEquals(1, map(app.get()).getMarkers().size());
    }

    @Test
    public void theNavigationItemAndTheAlarmButtonWork() throws Exception {
        settings("stationAddress", "Hauptstraße 1", "stationCity", "Musterstadt");
        MainActivity activity = startApp();
        installNavigationApp(activity);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_navigation));
        // The scheme-specific part is "q=" followed by address and city joined by one space.
        assertEquals("q=Hauptstraße 1 Musterstadt", shadowOf(activity).getNextStartedActivity().getData().getSchemeSpecificPart());

        activity.findViewById(R.id.alarmButton).performClick();
        assertTrue(screen(activity) instanceof AlarmFragment);
    }
}
