/*
 * Shows the preferences defined in the preferences XML, which the framework saves to the default
 * shared preferences that the rest of the app reads.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import de.rentalin.Handyalarm.R;

/**
 * The settings: account, push, ringtone and the station.
 */
public class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.menu_settings);
    }
}
