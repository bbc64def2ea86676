/*
 * Runs the login request off the main thread and builds an Account from the JSON reply. Each entry
 * of the "groups" array becomes a Group from its "id" and "name", and then the account's own
 * fields are read. A missing key or a wrong type raises a JSONException, which is logged and
 * yields null just like a network error, so callers can't tell the two causes apart.
 */
package de.rentalin.Handyalarm.helper.tasks;

import android.os.AsyncTask;
import android.util.Log;

import de.rentalin.Handyalarm.helper.db.model.Account;
import de.rentalin.Handyalarm.helper.db.model.Group;
import de.rentalin.Handyalarm.helper.utils.HttpUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the login URL and turns the answer into an Account with its groups. Returns null when
 * the server refuses the login or can't be reached.
 */
public class LoginTask extends AsyncTask<String, Void, Account> {

    private static final String LOG_TAG = LoginTask.class.getSimpleName();

    @Override
    protected Account doInBackground(String... urls) {
        try {
            // Only urls[0] is used.
            JSONObject json = new JSONObject(HttpUtils.doHttpRequest(urls[0]));
            JSONArray jsonGroups = json.getJSONArray("groups");
            ArrayList<Group> groups = new ArrayList<>();
            for (int i = 0; i < jsonGroups.length(); i++) {
                JSONObject group = jsonGroups.getJSONObject(i);
                groups.add(new Group(group.getString("id"), group.getString("name")));
            }
            return new Account(json.getInt("accountId"), json.getInt("userId"), json.getBoolean("admin"),
                    json.getString("ringtone"), json.getBoolean("push"), groups);
        } catch (IOException | JSONException e) {
            Log.e(LOG_TAG, "Login failed", e);
            return null;
        }
    }
}
