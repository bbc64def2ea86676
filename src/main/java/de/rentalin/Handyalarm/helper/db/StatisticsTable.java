package de.rentalin.Handyalarm.helper.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A statistic table. This table is used to store last messages in the database.
 */
public class StatisticsTable {
    /**
     * The date column holds text in yyyy-MM-dd HH:mm:ss, written by the data source.
     */
    public static final String STATISTICS_TABLE = "statistics";
    public static final String
            COLUMN_ID = BaseColumns._ID,
            COLUMN_GROUP_NAME = "group_name",
            COLUMN_MESSAGE = "message",
            COLUMN_DATE = "date";
    /**
     * Creates the table on first app run. The field id is an autoincrement integer.
     */
    private static final String CREATE_STATEMENT = "create table if not exists " + STATISTICS_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_GROUP_NAME + " VARCHAR(255) NOT NULL, "
            + COLUMN_MESSAGE + " TEXT, "
            + COLUMN_DATE + " DATETIME NOT NULL);";

    /**
     * Creates the table empty, and the create is skipped if it already exists.
     */
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_STATEMENT);
    }

    /**
     * Inserts sample data into the database. This is used to showcase the app
     */
    private static void insertData(SQLiteDatabase db) {

        // Sample data
        ContentValues content = new ContentValues();

        content.put(COLUMN_GROUP_NAME, "Testgruppe");
        content.put(COLUMN_MESSAGE, "Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf");
        content.put(COLUMN_DATE, getDateTime());

        // The same ContentValues is reused, and the next puts overwrite all three values before
        // the second insert.
        db.insert(STATISTICS_TABLE, null, content);

        content.put(COLUMN_GROUP_NAME, "test alle");
        content.put(COLUMN_MESSAGE, "Alarmierung nach B2 Feuerwehr A Dorf mit 21/1 nach Musterstadt");
        content.put(COLUMN_DATE, getDateTime());

        db.insert(STATISTICS_TABLE, null, content);
    }

    public static void onUpgrade(SQLiteDatabase database) {
        // drops the old table and creates it again
        database.execSQL("DROP TABLE IF EXISTS " + STATISTICS_TABLE);
        // After the drop the table is recreated empty, so all statistics are lost.
        onCreate(database);
    }

    /**
     * Gets a programmatically generated date time string
     *
     * @return The date time string in the format year-month-day hour:minute:second
     */
    private static String getDateTime() {
        // This pattern must match StatisticListAdapter's parser, or stored dates fail to parse
        // back.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
