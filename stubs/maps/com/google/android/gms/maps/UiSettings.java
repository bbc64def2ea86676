/*
 * Stand-in for the map's gesture settings (Google Play services maps): it keeps the flags.
 */
package com.google.android.gms.maps;

public final class UiSettings {

    /**
     * Both start false, unlike the real map, where these gestures start enabled.
     */
    private boolean rotateGesturesEnabled;
    private boolean zoomGesturesEnabled;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGesturesEnabled = enabled;
    }
}
