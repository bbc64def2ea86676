/*
 * Checks MainActivity's side list and title, that the keys written by the settings screen are the
 * ones Home and SessionManager read, and startNavigation's intent and its error toasts.
 */
package de.rentalin.Handyalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;

import de.rentalin.Handyalarm.helper.SessionManager;
import de.rentalin.Handyalarm.views.activities.MainActivity;
import de.rentalin.Handyalarm.views.fragments.ContactListFragment;
import de.rentalin.Handyalarm.views.fragments.HomeFragment;
import de.rentalin.Handyalarm.views.fragments.MessageListFragment;
import de.rentalin.Handyalarm.views.fragments.StatisticListFragment;

import org.junit.Test;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void startsOnHomeAndTheSideListOpensEachScreen() {
        MainActivity activity = startApp();
        assertTrue(screen(activity) instanceof HomeFragment);
        assertEquals(text(R.string.menu_home), activity.getTitle().toString());

        // Each tap replaces the screen; the title follows the chosen entry, as the settings check
        // shows.
        assertTrue(open(activity, 1) instanceof MessageListFragment);
        assertTrue(open(activity, 2) instanceof ContactListFragment);
        assertTrue(open(activity, 3) instanceof StatisticListFragment);
        assertTrue(open(activity, 4) instanceof PreferenceFragment);
        assertEquals(text(R.string.menu_settings), activity.getTitle().toString());
        assertTrue(open(activity, 0) instanceof HomeFragment);
    }

    @Test
    public void valuesSavedInSettingsAreTheOnesThatSessionManagerAndHomeRead() {
        MainActivity activity = startApp();
        PreferenceFragment settings = (PreferenceFragment) open(activity, 4);
        ((EditTextPreference) settings.findPreference("username")).setText("mustermann");
        ((EditTextPreference) settings.findPreference("password")).setText("geheim");
        ((EditTextPreference) settings.findPreference("stationName")).setText("Wache Nord");
        ((EditTextPreference) settings.findPreference("stationAddress")).setText("Hauptstraße 1");
        ((EditTextPreference) settings.findPreference("stationCity")).setText("Musterstadt");
        // Reopening Home makes it read the station name again, so the marker title shows the new
        // value.
        open(activity, 0);
        assertEquals("Wache Nord", map(activity).getMarkers().get(0).getTitle());

        SessionManager session = new SessionManager(activity);
        assertEquals("mustermann", session.getUsername());
        // login() queries the server; the sample data's account for this user is expected to carry
        // id 7.
        session.login();
        assertEquals(7, session.getAccount().getUserId());
    }

    @Test
    public void navigationCarriesTheStationAddress() throws Exception {
        settings("stationAddress", "Hauptstraße 1", "stationCity", "Musterstadt");
        MainActivity activity = startApp();
        installNavigationApp(activity);
        activity.startNavigation();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("q=Hauptstraße 1 Musterstadt", intent.getData().getSchemeSpecificPart());
    }

    @Test
    public void navigationErrors() {
        MainActivity activity = startApp();
        // With neither address nor city stored, the address toast is shown.
        activity.startNavigation();
        assertEquals(text(R.string.error_address_not_entered), toast());

        // A city alone gets past the address check; with no navigation app installed the error
        // changes and no activity is started.
        settings("stationCity", "Musterstadt");
        activity.startNavigation();
        assertEquals(text(R.string.error_navigation_not_available), toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
