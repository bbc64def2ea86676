/*
 * Turns an address string into map coordinates by running a geocoder task and reading its JSON
 * reply. getLocationFromName starts the task, waits for its result and passes the JSON to
 * parseJSONObject, which reads geometry.location from the first entry of "results" only.
 * Interruption, task failure and JSON errors are logged, and these, like a null reply or an empty
 * results array, produce null.
 */
package de.rentalin.Handyalarm.helper.utils;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import de.rentalin.Handyalarm.helper.tasks.GeocoderTask;

import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GeoUtils {

    private static final String LOG_TAG = GeoUtils.class.getSimpleName();

    public static LatLng getLocationFromName(String address) {
        LatLng result = null;

        try {
            GeocoderTask task = new GeocoderTask();
            task.execute(address);
            // get() waits for the task to finish; an interrupt or a failure inside the task ends
            // up in the catch blocks below, and result stays null.
            JSONObject jObject = task.get();
            result = parseJSONObject(jObject);
        } catch (InterruptedException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } catch (ExecutionException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }

        return result;
    }

    private static LatLng parseJSONObject(JSONObject obj) {
        LatLng result = null;

        if (obj == null) {
            result = null;
        } else {
            try {
                JSONArray jsonArray = obj.getJSONArray("results");
                if (jsonArray != null) {
                    // An empty results array is not an error: no exception is raised and null is
                    // returned.
                    if (jsonArray.length() > 0) {
                        JSONObject location = jsonArray.getJSONObject(0).getJSONObject("geometry").getJSONObject("location");
                        // getString also accepts a numeric JSON value and returns its text, which
                        // Double.valueOf then parses back into a double.
                        result = new LatLng(Double.valueOf(location.getString("lat")), Double.valueOf(location.getString("lng")));
                    }
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }

        }

        return result;
    }
}
