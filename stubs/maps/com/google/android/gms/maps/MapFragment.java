/*
 * Stand-in for Google's map fragment (Google Play services maps), which no registry here serves.
 * It draws no map: its view is a plain area, and its GoogleMap keeps what it is given. As with the
 * real map, each new view brings a new, empty map.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap();
        // A flat coloured area stands in for the tiles the real fragment renders.
        View view = new View(getActivity());
        view.setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xD8));
        return view;
    }

    /**
     * @return The map, or null while the fragment has no view, as with the real map
     */
    public final GoogleMap getMap() {
        return getView() == null ? null : map;
    }
}
