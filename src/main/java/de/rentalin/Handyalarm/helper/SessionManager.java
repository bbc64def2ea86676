package de.rentalin.Handyalarm.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import de.rentalin.Handyalarm.helper.db.model.Account;
import de.rentalin.Handyalarm.helper.tasks.LoginTask;
import de.rentalin.Handyalarm.helper.tasks.RegisterForGCMAsyncTask;
import de.rentalin.Handyalarm.helper.tasks.RespondAsyncTask;
import de.rentalin.Handyalarm.helper.tasks.SendOperationTask;
import de.rentalin.Handyalarm.helper.utils.HashUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.ExecutionException;

/**
 * A class to handle several things with the user session.
 * A user can login with different credentials. The data will be saved into the settings preferences.
 */
public class SessionManager {

    private final SharedPreferences preferences;
    /**
     * One editor is created per session and reused for every commit.
     */
    private final SharedPreferences.Editor editor;
    /**
     * Per-login auth key sent with every server request. It is replaced on each login.
     */
    private String randomHash;
    /**
     * Null until a login succeeds, and reset to null when a later login fails.
     */
    private Account account;

    /**
     * Creates a new session
     *
     * @param context The context
     */
    public SessionManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    /**
     * Logins the user again. The username and password are fetched from the settings data.
     */
    public void login() {
        // With no stored credentials, both values are empty strings.
        loginAs(getUsername(), getPassword());
    }

    /**
     * Logins with credentials.
     *
     * @param username The username
     * @param password The password
     */
    public void loginAs(String username, String password) {
        // A fresh key goes with the login request. Send, register and respond calls reuse it until
        // the next login.
        randomHash = HashUtils.getRandomHash(HashUtils.getRandomDigits(1024));
        // Cleared first so a failed attempt keeps no account from the previous login.
        account = null;
        try {
            // The credentials go into the URL path, so they are percent-encoded. For example, a
            // space becomes + and / becomes %2F.
            String encodedUsername = URLEncoder.encode(username, "UTF-8");
            String encodedPassword = URLEncoder.encode(password, "UTF-8");
            String randomHashEnc = URLEncoder.encode(randomHash, "UTF-8");

            String url = String.format(Constants.LOGIN_URL, encodedUsername, encodedPassword, randomHashEnc);
            LoginTask loginTask = new LoginTask();
            loginTask.execute(url);
            // get() blocks until the task finishes and then returns its result.
            account = loginTask.get();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Credentials and settings are saved only after the server returned an account.
        if (account != null) {
            createLoginSession(username, password, account.isAdmin(), account.getRingtone(), account.isPush());
        }
    }

    /**
     * Send a alarm or service message to a list of accounts or groups.
     *
     * @param message     The message to send
     * @param destination The destination accounts or groups. Separate every destination by commas. Example "18.10,19.10"
     * @param isAlarm     True, if the message is a alarm.
     * @return boolean success returns true if this message was send successfully, otherwise it wil return false
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public boolean sendMessage(String message, String destination, boolean isAlarm) throws ExecutionException, InterruptedException {
        boolean success = false;
        // Sending needs both an account and an auth key. Without either, false is returned and no
        // request is made.
        if (!(account == null || TextUtils.isEmpty(randomHash))) {

            String accountId = String.valueOf(account.getAccountId());
            String userId = String.valueOf(account.getUserId());
            // The alarm flag is sent as 1 or 0.
            String isAlarmString = isAlarm ? "1" : "0";
            SendOperationTask sendOperationTask = new SendOperationTask(randomHash, message, accountId, userId, destination, isAlarmString);
            sendOperationTask.execute();
            success = sendOperationTask.get();
        }
        return success;
    }

    /**
     * Register a new registration ID to the API server.
     *
     * @param registrationID The registration ID which was received by the google cloud center.
     * @return boolean returns true, if the id was registered successfully
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public boolean registerForGCM(String registrationID) throws ExecutionException, InterruptedException {
        boolean success = false;
        // Without a logged-in account nothing is sent and false is returned.
        if (account != null) {
            String userId = String.valueOf(account.getUserId());
            RegisterForGCMAsyncTask gcmAsyncTask = new RegisterForGCMAsyncTask(userId, randomHash);
            gcmAsyncTask.execute(registrationID);
            success = gcmAsyncTask.get();
        }
        return success;
    }

    /**
     * Respond on a a alarm message.
     *
     * @param pbid     The pbid of the alarm
     * @param alid     The alid of the alarm
     * @param isComing True, if the user is coming
     * @return boolean returns true, if the response was sent successfully
     * @throws ExecutionException
     * @throws InterruptedException
     */
    public boolean sendRespond(int pbid, int alid, boolean isComing) throws ExecutionException, InterruptedException {
        boolean success = false;
        if (account != null) {
            String isComingString = isComing ? "1" : "0";
            // All ids are sent as strings, together with the key from the last login.
            RespondAsyncTask respondAsyncTask = new RespondAsyncTask(String.valueOf(account.getUserId()), String.valueOf(pbid), String.valueOf(alid), randomHash);
            respondAsyncTask.execute(isComingString);
            success = respondAsyncTask.get();
        }
        return success;
    }

    /**
     * Gets the current account information. The user must be logged in.
     *
     * @return account An account object model
     */
    public Account getAccount() {
        return account;
    }

    /**
     * Gets the users username. If no user is logged in, it returns an empty String.
     *
     * @return The username
     */
    public String getUsername() {
        return preferences.getString(Constants.PREF_USERNAME, "");
    }

    /**
     * Gets the users password. If no user is logged in, it returns an empty String.
     *
     * @return The password
     */
    public String getPassword() {
        return preferences.getString(Constants.PREF_PASSWORD, "");
    }

    /**
     * Logges the user into the app. This function saves the users credentials and other settings from the user.
     *
     * @param username  The username
     * @param password  The password
     * @param isAdmin   Returns true, if the user is an admin
     * @param ringtone  The user ringtone setting
     * @param isPushSet Returns true, if the push setting is allowed.
     */
    private void createLoginSession(String username, String password, boolean isAdmin, String ringtone, boolean isPushSet) {
        editor.putBoolean(Constants.PREF_IS_LOGIN, true);
        editor.putString(Constants.PREF_USERNAME, username);
        editor.putString(Constants.PREF_PASSWORD, password);
        editor.putBoolean(Constants.PREF_IS_ADMIN, isAdmin);
        editor.putBoolean(Constants.PREF_IS_PUSH, isPushSet);
        editor.putString(Constants.PREF_RINGTONE, ringtone);

        // commit writes synchronously, so the values are stored before this method returns.
        editor.commit();
    }
}
