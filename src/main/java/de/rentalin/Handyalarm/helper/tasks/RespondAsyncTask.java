/*
 * Sends an answer to an alarm as one request, filling RESPOND_URL with the user id, the coming
 * flag, pbid, alid and hash in that order, each URL-encoded. The coming value is the only argument
 * to execute; the rest come from the constructor. An IOException gives false, and any reply gives
 * true.
 */
package de.rentalin.Handyalarm.helper.tasks;

import android.os.AsyncTask;
import android.util.Log;

import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Answers an alarm: "1" for coming, "0" for not coming. Returns true, if the server accepted it.
 */
public class RespondAsyncTask extends AsyncTask<String, Void, Boolean> {

    private static final String LOG_TAG = RespondAsyncTask.class.getSimpleName();
    private final String userId;
    private final String pbid;
    private final String alid;
    private final String hash;

    /**
     * All ids are strings here, so callers holding ints must convert them first.
     */
    public RespondAsyncTask(String userId, String pbid, String alid, String hash) {
        this.userId = userId;
        this.pbid = pbid;
        this.alid = alid;
        this.hash = hash;
    }

    @Override
    protected Boolean doInBackground(String... coming) {
        try {
            HttpUtils.doHttpRequest(String.format(Constants.RESPOND_URL, URLEncoder.encode(userId, "UTF-8"),
                    URLEncoder.encode(coming[0], "UTF-8"), URLEncoder.encode(pbid, "UTF-8"),
                    URLEncoder.encode(alid, "UTF-8"), URLEncoder.encode(hash, "UTF-8")));
            return true;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Respond failed", e);
            return false;
        }
    }
}
