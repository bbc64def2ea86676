/*
 * Holds two permission name strings, each prefixed with the app package, for code to reference by
 * constant.
 */
package de.rentalin.Handyalarm;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "de.rentalin.Handyalarm.permission.MAPS_RECEIVE";
        public static final String C2D_MESSAGE = "de.rentalin.Handyalarm.permission.C2D_MESSAGE";
    }
}
