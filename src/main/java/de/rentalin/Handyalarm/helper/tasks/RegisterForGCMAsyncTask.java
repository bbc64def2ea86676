/*
 * Sends the user id, the registration id and the hash, each URL-encoded, into REGISTER_URL in that
 * order. Only an IOException counts as failure; whatever the server answers is taken as accepted.
 */
package de.rentalin.Handyalarm.helper.tasks;

import android.os.AsyncTask;
import android.util.Log;

import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Hands the registration id from google cloud messaging to the API server. Returns true, if the
 * server accepted it.
 */
public class RegisterForGCMAsyncTask extends AsyncTask<String, Void, Boolean> {

    private static final String LOG_TAG = RegisterForGCMAsyncTask.class.getSimpleName();
    private final String userId;
    private final String hash;

    /**
     * userId and hash are fixed for each task, while the registration id is passed to execute.
     */
    public RegisterForGCMAsyncTask(String userId, String hash) {
        this.userId = userId;
        this.hash = hash;
    }

    @Override
    protected Boolean doInBackground(String... registrationIds) {
        try {
            HttpUtils.doHttpRequest(String.format(Constants.REGISTER_URL, URLEncoder.encode(userId, "UTF-8"),
                    URLEncoder.encode(registrationIds[0], "UTF-8"), URLEncoder.encode(hash, "UTF-8")));
            return true;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Registration failed", e);
            return false;
        }
    }
}
