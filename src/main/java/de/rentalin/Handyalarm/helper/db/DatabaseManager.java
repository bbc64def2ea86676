package de.rentalin.Handyalarm.helper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A generic database manager to manage the database. In this case it's the 'handyalarm.sqlite' database.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    // Database name + version
    private static final String DB_NAME = "handyalarm.sqlite";
    /**
     * Raising this version triggers onUpgrade, which drops and recreates both tables, so stored
     * templates and statistics are lost.
     */
    private static final int DB_VERSION = 1;

    public DatabaseManager(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Creates the database table during the first run of the app.
     *
     * @param db A database object
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables live in the same database file.
        MessageTemplateTable.onCreate(db);
        StatisticsTable.onCreate(db);
    }

    /**
     * Is called, if the database version has changed.
     * You can implement here some migration scripts.
     * TODO: add some migration scripts here
     *
     * @param db         A database object
     * @param oldVersion The old database version
     * @param newVersion The new database version
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        MessageTemplateTable.onUpgrade(db);
        StatisticsTable.onUpgrade(db);
    }
}
