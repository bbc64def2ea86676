package de.rentalin.Handyalarm.helper.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

public class UiUtils {

    /**
     * @return true, if a network connection is up
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network gives null and so false. Connected says nothing about whether the API
        // server answers.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Joins the values with commas, for example "18.10,19.10".
     */
    public static String arrayToString(String[] values) {
        // An empty array gives "".
        return TextUtils.join(",", values);
    }
}
