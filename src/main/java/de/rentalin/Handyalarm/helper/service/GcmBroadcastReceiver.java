/*
 * Handles three broadcasts in one receiver: a cloud messaging registration result, an incoming
 * push message, and a tap on one of a notification's two answer buttons. requestRegistration asks
 * for an id when none is stored or the app version has changed. The REGISTRATION broadcast then
 * logs in, passes the id to the server and stores it with the version. A RECEIVE broadcast builds
 * a notification whose buttons carry pending intents back to this receiver with ACTION_RESPOND,
 * and that answer logs in, sends the reply and cancels the notification, whose id is the alarm id.
 */
package de.rentalin.Handyalarm.helper.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import de.rentalin.Handyalarm.R;
import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.SessionManager;

import java.util.concurrent.ExecutionException;

/**
 * Takes what google cloud messaging sends: the registration id, which goes to the API server, and
 * alarm or info messages, which show a notification to answer with "coming" or "not coming".
 */
public class GcmBroadcastReceiver extends BroadcastReceiver {

    private static final String LOG_TAG = GcmBroadcastReceiver.class.getSimpleName();
    public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    /**
     * The action of the notification's answers, with the extras pbid, alid and coming.
     */
    public static final String ACTION_RESPOND = "de.rentalin.Handyalarm.RESPOND";

    /**
     * Asks google cloud messaging for a registration id, unless one is stored for this app version.
     * The id arrives as a REGISTRATION broadcast.
     */
    public static void requestRegistration(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Registration also runs again after an app update, because the stored version is compared
        // with the current versionCode. Before anything is stored, the defaults are an empty id
        // and -1.
        if (sp.getString(Constants.PREF_REG_ID, "").isEmpty() || sp.getInt(Constants.PREF_APP_VERSION, -1) != getAppVersion(context)) {
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            intent.putExtra("sender", Constants.SENDER_ID);
            context.startService(intent);
        }
    }

    /**
     * Reads the versionCode of this app's own package; failing to find its own package is turned
     * into an unchecked exception.
     */
    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. Errors from the session calls only reach the debug log, so
        // the user sees no toast for them.
        try {
            if (ACTION_REGISTRATION.equals(intent.getAction())) {
                register(context, intent.getStringExtra("registration_id"));
            } else if (ACTION_RECEIVE.equals(intent.getAction())) {
                showNotification(context, intent);
            } else if (ACTION_RESPOND.equals(intent.getAction())) {
                respond(context, intent);
            }
        } catch (ExecutionException | InterruptedException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }
    }

    private void register(Context context, String registrationId) throws ExecutionException, InterruptedException {
        SessionManager sessionManager = new SessionManager(context);
        sessionManager.login();
        // A null id, as when the broadcast has no registration_id, skips the server call and shows
        // the error toast.
        if (registrationId != null && sessionManager.registerForGCM(registrationId)) {
            // Only an id the server accepted is stored, so requestRegistration asks again after a
            // failure.
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString(Constants.PREF_REG_ID, registrationId)
                    .putInt(Constants.PREF_APP_VERSION, getAppVersion(context))
                    .commit();
            Toast.makeText(context, context.getString(R.string.txt_gcm_registered), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.error_register_gcm), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The message's extras: message, alarm ("1" for an alarm), pbid and alid.
     */
    private void showNotification(Context context, Intent intent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // With push turned off in the settings, messages are dropped without a notification; push
        // is on by default.
        if (!sp.getBoolean(Constants.PREF_IS_PUSH, true)) {
            return;
        }
        int pbid = Integer.parseInt(intent.getStringExtra("pbid"));
        int alid = Integer.parseInt(intent.getStringExtra("alid"));
        // Any value other than exactly "1" counts as an info message.
        boolean isAlarm = "1".equals(intent.getStringExtra("alarm"));
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(isAlarm ? R.string.txt_alarm_message_title : R.string.txt_info_message_title))
                .setContentText(intent.getStringExtra("message"))
                .addAction(0, context.getString(R.string.btn_coming), respondIntent(context, pbid, alid, true))
                .addAction(0, context.getString(R.string.btn_not_coming), respondIntent(context, pbid, alid, false));
        // An empty ringtone setting leaves the notification without a sound of its own.
        String ringtone = sp.getString(Constants.PREF_RINGTONE, "");
        if (!TextUtils.isEmpty(ringtone)) {
            builder.setSound(Uri.parse(ringtone));
        }
        // The alarm id tells the notifications apart, so that an answer removes its own.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(alid, builder.build());
    }

    private PendingIntent respondIntent(Context context, int pbid, int alid, boolean coming) {
        Intent intent = new Intent(context, GcmBroadcastReceiver.class).setAction(ACTION_RESPOND)
                .putExtra("pbid", pbid).putExtra("alid", alid).putExtra("coming", coming);
        // Two request codes per alarm keep the two answers apart; for example, alid 5 gives 11 for
        // coming and 10 for not coming. With a single code, FLAG_UPDATE_CURRENT would overwrite
        // the first intent's extras with the second's.
        return PendingIntent.getBroadcast(context, alid * 2 + (coming ? 1 : 0), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void respond(Context context, Intent intent) throws ExecutionException, InterruptedException {
        // Missing extras default to 0 and false. The notification is cancelled only after
        // sendRespond returns; if login or sending throws, onReceive catches the exception and the
        // notification stays.
        int alid = intent.getIntExtra("alid", 0);
        SessionManager sessionManager = new SessionManager(context);
        sessionManager.login();
        sessionManager.sendRespond(intent.getIntExtra("pbid", 0), alid, intent.getBooleanExtra("coming", false));
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(alid);
    }
}
