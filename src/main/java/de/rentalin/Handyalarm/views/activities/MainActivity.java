/*
 * Hosts every screen as a fragment in one container and switches between them from the drawer
 * list. On first creation it shows Home, and on every creation it asks for a cloud messaging
 * registration. startNavigation is public and reads the station address from the settings to open
 * a navigation app.
 */
package de.rentalin.Handyalarm.views.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.service.GcmBroadcastReceiver;
import de.rentalin.Handyalarm.views.fragments.ContactListFragment;
import de.rentalin.Handyalarm.views.fragments.HomeFragment;
import de.rentalin.Handyalarm.views.fragments.MessageListFragment;
import de.rentalin.Handyalarm.views.fragments.SettingsFragment;
import de.rentalin.Handyalarm.views.fragments.StatisticListFragment;

/**
 * The app's only activity: a side list of the screens (Home, Messages, Contacts, Statistics,
 * Settings) and the chosen screen beside it. It starts on Home.
 */
public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        ListView drawerList = (ListView) findViewById(R.id.left_drawer);
        drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.drawerTitles_array)));
        drawerList.setOnItemClickListener(this);

        // On recreation the fragment manager restores the shown screen by itself; replacing it
        // here would reset the screen to Home.
        if (savedInstanceState == null) {
            showScreen(0);
        }
        // Runs on every creation, rotation included; requestRegistration does nothing when an id
        // for this app version is already stored.
        GcmBroadcastReceiver.requestRegistration(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showScreen(position);
    }

    /**
     * @param position The position in drawerTitles_array
     */
    private void showScreen(int position) {
        Fragment fragment;
        // Positions follow drawerTitles_array; 0 and any unknown position show Home.
        switch (position) {
            case 1:
                fragment = new MessageListFragment();
                break;
            case 2:
                fragment = new ContactListFragment();
                break;
            case 3:
                fragment = new StatisticListFragment();
                break;
            case 4:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // The transaction is not added to the back stack, so Back leaves the activity instead of
        // returning to the previous screen.
        getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    /**
     * Opens a navigation app on the station address of the settings.
     */
    public void startNavigation() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        // Street and city are joined with a space and trimmed, so one empty part leaves no stray
        // space. For example, "Hauptstraße 1" and "Musterstadt" give "Hauptstraße 1 Musterstadt",
        // and only both parts empty count as no address.
        String address = (sp.getString(Constants.PREF_STATION_ADDRESS, "") + " " + sp.getString(Constants.PREF_STATION_CITY, "")).trim();
        if (address.isEmpty()) {
            Toast.makeText(this, getString(R.string.error_address_not_entered), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(address)));
        // Checks for an app that handles google.navigation before starting one, since
        // startActivity would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, getString(R.string.error_navigation_not_available), Toast.LENGTH_LONG).show();
        } else {
            startActivity(intent);
        }
    }
}
