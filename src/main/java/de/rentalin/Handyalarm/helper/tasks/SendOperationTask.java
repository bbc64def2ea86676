package de.rentalin.Handyalarm.helper.tasks;

import android.os.AsyncTask;
import android.util.Log;

import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Sends an alarm or info message to the API server. Returns true, if the server accepted it.
 */
public class SendOperationTask extends AsyncTask<Void, Void, Boolean> {

    private static final String LOG_TAG = SendOperationTask.class.getSimpleName();
    private final String hash;
    private final String message;
    private final String accountId;
    private final String userId;
    private final String destination;
    private final String alarm;

    public SendOperationTask(String hash, String message, String accountId, String userId, String destination, String alarm) {
        this.hash = hash;
        this.message = message;
        this.accountId = accountId;
        this.userId = userId;
        this.destination = destination;
        this.alarm = alarm;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        try {
            // The account id fills two placeholders of SEND_URL. Order: account id twice, user id,
            // destination, alarm, hash. Destination is comma-joined group ids, for example
            // "18.10,18.11"; alarm is "1" or "0".
            String url = String.format(Constants.SEND_URL, URLEncoder.encode(accountId, "UTF-8"), URLEncoder.encode(accountId, "UTF-8"),
                    URLEncoder.encode(userId, "UTF-8"), URLEncoder.encode(destination, "UTF-8"), URLEncoder.encode(alarm, "UTF-8"),
                    URLEncoder.encode(hash, "UTF-8"));
            // The template has no place for the text itself, it goes along as one more parameter.
            HttpUtils.doHttpRequest(url + "&message=" + URLEncoder.encode(message, "UTF-8"));
            // True means only that the request did not throw.
            return true;
        } catch (IOException e) {
            Log.e(LOG_TAG, "Message not sent", e);
            return false;
        }
    }
}
