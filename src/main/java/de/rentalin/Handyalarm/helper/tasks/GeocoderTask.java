package de.rentalin.Handyalarm.helper.tasks;

import android.os.AsyncTask;
import android.util.Log;

import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the geocoding service for an address and returns its JSON answer, or null when it can't be
 * had.
 */
public class GeocoderTask extends AsyncTask<String, Void, JSONObject> {

    private static final String LOG_TAG = GeocoderTask.class.getSimpleName();

    @Override
    protected JSONObject doInBackground(String... addresses) {
        try {
            // Only the first address is used, URL-encoded into GEOCODER_URL. A network error or an
            // answer that is not a JSON object gives null.
            return new JSONObject(HttpUtils.doHttpRequest(String.format(Constants.GEOCODER_URL, URLEncoder.encode(addresses[0], "UTF-8"))));
        } catch (IOException | JSONException e) {
            Log.e(LOG_TAG, "Geocoding failed", e);
            return null;
        }
    }
}
