package de.rentalin.Handyalarm.helper;

/**
 * Server endpoints, preference keys and identifiers shared across the app. The URL constants are
 * String.format patterns, so the number and order of %s placeholders must match every caller. For
 * example, LOGIN_URL takes username, password and the random auth key in that order, each
 * URL-encoded by SessionManager. SEND_URL takes the account id twice, then sender, recipients,
 * alarm flag and auth key.
 */
public class Constants {

    /**
     * Every API URL below is built on this host by concatenation, so changing it moves all
     * endpoints at once.
     */
    public static final String API_HOST = "https://api.service.example";
    /**
     * https://api.service.example/login/$username/$password?ac=$authKey
     */
    public static final String LOGIN_URL = API_HOST + "/login/%s/%s?ac=%s";
    /**
     * https://api.service.example/register/$userId?user=$username&platform=android&auth=$authkey
     */
    public static final String REGISTER_URL = API_HOST + "/register/%s?user=%s&platform=android&auth=%s";
    /**
     * https://api.service.example/send/$accountId?account=$accountId&sender=$userId&recipients=$pbid,$alid=$mids&alarm=$alarm&auth=$authkey
     * Sends a alarm or service message
     */
    public static final String SEND_URL = API_HOST + "/send/%s?account=%s&sender=%s&recipients=%s&alarm=%s&auth=%s";
    /**
     * https://api.service.example/request?ac=$authKey
     */
    public static final String REQUEST_URL = API_HOST + "/request?ac=%s";
    /**
     * https://api.service.example/respond/$userId?user=$username&pbid=$pbid&alid=$alid&auth=$authkey
     */
    public static final String RESPOND_URL = API_HOST + "/respond/%s?user=%s&pbid=%s&alid=%s&auth=%s";

    /**
     * https://maps.googleapis.com/maps/api/geocode/json?address=$address
     */
    public static final String GEOCODER_URL = "https://maps.googleapis.com/maps/api/geocode/json?address=%s";

    /**
     * Unlike the API URLs, this is a fixed address and not a format pattern.
     */
    public static final String SUPPORT_URL = "http://www.support.example/contact.html";
    /**
     * The settings key to store the registration id from google cloud messaging.
     */
    public static final String PREF_REG_ID = "registration_id";
    /**
     * The settings key to store the app version.
     */
    public static final String PREF_APP_VERSION = "appVersion";
    /**
     * The settings key to store the username.
     */
    public static final String PREF_USERNAME = "username";
    /**
     * The settings key to store the password.
     */
    public static final String PREF_PASSWORD = "password";
    /**
     * The settings key to remember if the user is logged in.
     */
    public static final String PREF_IS_LOGIN = "loggedIn";
    /**
     * The settings key to remember if the user is admin.
     */
    public static final String PREF_IS_ADMIN = "admin";
    /**
     * The settings key to store if user has push notifications enabled.
     */
    public static final String PREF_IS_PUSH = "push";
    /**
     * This setting key stores the name of the station.
     */
    public static final String PREF_STATION_NAME = "stationName";
    /**
     * This setting key stores the city of the station.
     */
    public static final String PREF_STATION_CITY = "stationCity";
    /**
     * This setting key stores the address of the station.
     */
    public static final String PREF_STATION_ADDRESS = "stationAddress";
    /**
     * This setting key is used to define a new ringtone which is played, when a push notification arrives.
     */
    public static final String PREF_RINGTONE = "ringtone";
    /**
     * Sender ID from google api cloud manager
     */
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
    /**
     * Play services resolution request code.
     */
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

}
