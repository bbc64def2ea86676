/*
 * Shows the home screen: a map with the user's position and a red marker at the stored station
 * address, three status labels colored by connection state, and a button that opens the alarm
 * screen. onResume adds the map child fragment if it is absent, starts PingService and registers
 * two receivers. onPause unregisters both receivers and stops the service, so status updates
 * arrive only while the fragment is resumed. The connectivity receiver colors the WLAN and APN
 * labels from the connected network type, and the ping receiver colors the GCM label from the
 * service's reply. The nested map fragment calls back into this fragment for the marker and the
 * last known location once its map exists.
 */
package de.rentalin.Handyalarm.views.fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.service.PingService;
import de.rentalin.Handyalarm.helper.utils.GeoUtils;
import de.rentalin.Handyalarm.views.activities.MainActivity;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private static final String LOG_TAG = HomeFragment.class.getSimpleName();
    /**
     * Host activity, cast once in onCreate; used to start and stop PingService and to start
     * navigation.
     */
    private MainActivity activity;
    /**
     * Status labels, bound in onCreateView and kept as fields so the two receivers can recolor
     * them later.
     */
    private TextView gcmView;
    private TextView apnView;
    private TextView wlanView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the framework calls onCreateOptionsMenu and the navigation item appears.
        setHasOptionsMenu(true);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume as well as in onViewCreated; the tag check inside keeps a second
        // map fragment from being added.
        initializeMapFragment();
        startConnectionService();
        getActivity().setTitle(R.string.menu_home);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mConnectivityReceiver, intentFilter);
        // The ping service reports back through this action.
        getActivity().registerReceiver(mPingServiceReceiver, new IntentFilter(PingService.ACTION));
    }

    @Override
    public void onPause() {
        // Mirrors onResume: each receiver registered there is removed here, so registrations do
        // not pile up over repeated resume and pause cycles.
        getActivity().unregisterReceiver(mConnectivityReceiver);
        getActivity().unregisterReceiver(mPingServiceReceiver);
        stopConnectionService();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.frag_home, container, false);
        RelativeLayout alarmButton = (RelativeLayout) view.findViewById(R.id.alarmButton);
        alarmButton.setOnClickListener(this);
        gcmView = (TextView) view.findViewById(R.id.gcmTextView);
        apnView = (TextView) view.findViewById(R.id.apnTextView);
        wlanView = (TextView) view.findViewById(R.id.wlanTextView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // map_container now exists in the inflated view, so the child map fragment can be placed
        // into it.
        initializeMapFragment();
    }

    private void initializeMapFragment() {
        FragmentManager fm = getChildFragmentManager();
        // The tag is the only check against adding the map twice, because this runs from both
        // onViewCreated and onResume.
        if (fm.findFragmentByTag("my_map_fragment") == null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.map_container, new HomeMapFragment(), "my_map_fragment").commit();
            // Running the transaction right away registers the tag now, so the onResume call that
            // follows onViewCreated finds it and skips the add.
            fm.executePendingTransactions();
        }
    }

    /**
     * The home screen's map. A public static class, so that the framework can recreate it after a
     * rotation or a process restore.
     */
    public static class HomeMapFragment extends MapFragment {
        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Map setup waits for onActivityCreated because getMap() can return null before the
            // map view exists. It reads this fragment's own map, which is the one on screen.
            HomeFragment home = (HomeFragment) getParentFragment();
            GoogleMap map = getMap();
            // With no map, only a debug log is written: no marker, no camera move.
            if (map != null) {
                map.setMyLocationEnabled(true);
                map.getUiSettings().setRotateGesturesEnabled(true);
                map.getUiSettings().setZoomGesturesEnabled(true);
                home.addDestinationMarker(map);
                Location myLocation = home.getMyLocation();
                if (myLocation != null) {
                    LatLng currentPosition = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                    // Zoom level 12 is applied by the animation below; the plain move beforehand
                    // only jumps to the target at the current zoom.
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(currentPosition).zoom(12).build();
                    map.moveCamera(CameraUpdateFactory.newLatLng(currentPosition));
                    map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }
            } else {
                Log.d(LOG_TAG, "Error creating map");
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds home_menu; its action_navigation item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response;
        switch (item.getItemId()) {
            case R.id.action_navigation:
                // Navigation is handled by the host activity.
                activity.startNavigation();
                response = true;
                break;
            default:
                response = super.onOptionsItemSelected(item);
                break;
        }
        return response;
    }

    /**
     * Prefers a last GPS fix; falls back to the best enabled coarse provider. Returns null when no
     * fix is cached or no provider is enabled.
     */
    private Location getMyLocation() {
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location myLocation = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (myLocation == null) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            // enabledOnly is true, so only enabled providers are considered; null means none
            // matches.
            String provider = lm.getBestProvider(criteria, true);
            if (provider != null) {
                myLocation = lm.getLastKnownLocation(provider);
            }
        }
        return myLocation;
    }

    private void addDestinationMarker(GoogleMap map) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Address and city are joined with one space. When both prefs are missing, the result is "
        // ", which trims to empty and triggers the toast. An address of "Main St 1" with no city
        // gives "Main St 1 ", which is geocoded.
        String addressString = sp.getString(Constants.PREF_STATION_ADDRESS, "") + " " + sp.getString(Constants.PREF_STATION_CITY, "");
        if (addressString.trim().equals("")) {
            Toast.makeText(getActivity(), getString(R.string.error_entered_address_empty), Toast.LENGTH_LONG).show();
        } else {
            LatLng destinationPosition = GeoUtils.getLocationFromName(addressString);
            // If geocoding gives no position, no marker is added and no message is shown.
            if (destinationPosition != null) {
                // The marker title is the stored station name, or an empty string when that pref
                // is unset.
                MarkerOptions marker = new MarkerOptions().position(destinationPosition).title(sp.getString(Constants.PREF_STATION_NAME, "")).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
                map.addMarker(marker);
            }
        }
    }

    private void startConnectionService() {
        Intent intent = new Intent(getActivity(), PingService.class);
        // PARAM_URL tells the service which endpoint to check.
        intent.putExtra("PARAM_URL", "https://api.pingserver.example");
        activity.startService(intent);
    }

    private void stopConnectionService() {
        // Stops the same service component that startConnectionService started.
        activity.stopService(new Intent(getActivity(), PingService.class));
    }

    private final BroadcastReceiver mPingServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing OUT_CONNECTED key reads as false, so the GCM label turns red.
                boolean isConnected = bundle.getBoolean("OUT_CONNECTED");
                if (isConnected) {
                    gcmView.setTextColor(getResources().getColor(R.color.greenColor));
                } else {
                    gcmView.setTextColor(getResources().getColor(R.color.redColor));
                }
            }
        }
    };
    private final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo returns null on devices lacking that network type, which counts as
            // not connected.
            NetworkInfo wifi = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Wi-Fi takes precedence: when it is connected, WLAN is green and APN yellow even if
            // mobile data is also connected.
            if (wifi != null && wifi.isConnected()) {
                wlanView.setTextColor(getResources().getColor(R.color.greenColor));
                apnView.setTextColor(getResources().getColor(R.color.yellowColor));
            } else if (mobile != null && mobile.isConnected()) {
                wlanView.setTextColor(getResources().getColor(R.color.yellowColor));
                apnView.setTextColor(getResources().getColor(R.color.greenColor));
            } else {
                // With neither network connected, the GCM label is also set to red, without
                // waiting for the ping service's reply.
                wlanView.setTextColor(getResources().getColor(R.color.redColor));
                apnView.setTextColor(getResources().getColor(R.color.redColor));
                gcmView.setTextColor(getResources().getColor(R.color.redColor));
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alarmButton:
                // Replaces the activity's content with the alarm screen; the "alarm" back-stack
                // entry lets Back return here.
                getFragmentManager().beginTransaction().replace(R.id.frame_container, new AlarmFragment()).addToBackStack("alarm").commit();
                break;
        }
    }
}
