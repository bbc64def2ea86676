/*
 * Checks the push flow by broadcasting the c2dm intents the app listens for: the registration
 * request, a REGISTRATION answer that reaches the server and is stored, RECEIVE messages that post
 * a notification whose two actions answer the server, the push-off setting, and SessionManager's
 * false results when the server refuses. Server records are cleared before each test, so get(0) is
 * the first entry of the current test.
 */
package de.rentalin.Handyalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.rentalin.Handyalarm.helper.Constants;
import de.rentalin.Handyalarm.helper.SessionManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class PushTest extends AppTestSupport {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the last REGISTER intent the app started, or null when none was started.
     */
    private static Intent registrationRequest() {
        Intent request = null;
        for (Intent started : shadowOf(app()).getAllStartedServices()) {
            if ("com.google.android.c2dm.intent.REGISTER".equals(started.getAction())) {
                request = started;
            }
        }
        return request;
    }

    private static void google(Intent intent) {
        app().sendBroadcast(intent);
        idle();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void theRegistrationIdReachesTheServerAndIsStored() {
        login();
        startApp();
        Intent request = registrationRequest();
        // The request is addressed to the Google Play services package and carries the sender id.
        assertEquals("com.google.android.gms", request.getPackage());
        assertEquals(Constants.SENDER_ID, request.getStringExtra("sender"));

        google(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-4711"));
        assertEquals(text(R.string.txt_gcm_registered), toast());
        // The server records the logged-in account's user id, "7" for the sample account, with the
        // registration id.
        assertEquals("7", server.registrations.get(0).get("user"));
        assertEquals("reg-4711", server.registrations.get(0).get("registrationId"));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(app());
        assertEquals("reg-4711", sp.getString(Constants.PREF_REG_ID, ""));
        // The id is stored with an app version, and the next start sends no new REGISTER request.
        assertEquals(1, sp.getInt(Constants.PREF_APP_VERSION, 0));

        // Clearing first means the null check sees only what the second start requested.
        shadowOf(app()).clearStartedServices();
        startApp();
        assertNull(registrationRequest());
    }

    @Test
    public void aRefusedLoginRegistersNothing() {
        // A wrong password makes the server refuse the login, so registration fails with a toast
        // and no id is stored.
        settings("username", "mustermann", "password", "falsch");
        google(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-4711"));
        assertEquals(text(R.string.error_register_gcm), toast());
        assertTrue(server.registrations.isEmpty());
        assertEquals("", PreferenceManager.getDefaultSharedPreferences(app()).getString(Constants.PREF_REG_ID, ""));
    }

    private static void push(String alarm) {
        // The message becomes the notification text and alarm picks the title;
        // getNotification(4711) below shows the notification id is taken from alid.
        google(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "Brand in der Schule")
                .putExtra("alarm", alarm).putExtra("pbid", "18").putExtra("alid", "4711"));
    }

    @Test
    public void aPushShowsANotificationWhoseActionsAnswer() throws Exception {
        login();
        // The ringtone setting becomes the notification sound.
        settings(Constants.PREF_RINGTONE, "content://media/internal/audio/media/12");
        push("1");
        Notification notification = shadowOf(notifications()).getNotification(4711);
        assertEquals(text(R.string.txt_alarm_message_title), shadowOf(notification).getContentTitle().toString());
        assertEquals("Brand in der Schule", shadowOf(notification).getContentText().toString());
        assertEquals("content://media/internal/audio/media/12", notification.sound.toString());
        assertEquals(text(R.string.btn_coming), notification.actions[0].title.toString());
        assertEquals(text(R.string.btn_not_coming), notification.actions[1].title.toString());

        // Action 0, the coming button, sends an answer with user, pbid, alid and coming "1", then
        // removes the notification.
        notification.actions[0].actionIntent.send();
        idle();
        Map<String, String> answer = server.responds.get(0);
        assertEquals("7", answer.get("user"));
        assertEquals("18", answer.get("pbid"));
        assertEquals("4711", answer.get("alid"));
        assertEquals("1", answer.get("coming"));
        assertEquals(0, shadowOf(notifications()).size());

        // alarm "0" gives the info title; action 1 answers coming "0".
        push("0");
        notification = shadowOf(notifications()).getNotification(4711);
        assertEquals(text(R.string.txt_info_message_title), shadowOf(notification).getContentTitle().toString());
        notification.actions[1].actionIntent.send();
        idle();
        assertEquals("0", server.responds.get(1).get("coming"));
    }

    @Test
    public void withPushOffNoNotificationShows() {
        // The push switch is stored as a boolean, so settings(), which stores strings only, can't
        // set it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(Constants.PREF_IS_PUSH, false).commit();
        push("1");
        assertEquals(0, shadowOf(notifications()).size());
    }

    @Test
    public void registrationAndAnswersThatTheServerRefusesAreFalse() throws Exception {
        login();
        SessionManager session = new SessionManager(app());
        // Without session.login() registration is refused; after login, restartServer() makes the
        // stored auth hash unknown, so both calls return false and the server records nothing.
        assertFalse(session.registerForGCM("reg-4711"));
        session.login();
        restartServer();
        assertFalse(session.registerForGCM("reg-4711"));
        assertFalse(session.sendRespond(18, 4711, true));
        assertTrue(server.registrations.isEmpty() && server.responds.isEmpty());
    }
}
