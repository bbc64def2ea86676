package de.rentalin.Handyalarm.helper.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

/**
 * A database table for message templates
 */
public class MessageTemplateTable {
    public static final String MESSAGE_TABLE = "templates",
            COLUMN_ID = BaseColumns._ID,
            COLUMN_TITLE = "title",
            COLUMN_MESSAGE = "message";

    /**
     * The create is skipped when the table exists. The message column rejects null, while the
     * title may be null.
     */
    private static final String CREATE_STATEMENT = "create table if not exists " + MESSAGE_TABLE + "("
            + COLUMN_ID + " integer primary key autoincrement, "
            + COLUMN_TITLE + " VARCHAR(255), "
            + COLUMN_MESSAGE + " text not null);";

    public static final String[] TABLE_COLUMNS = {COLUMN_ID, COLUMN_TITLE, COLUMN_MESSAGE};

    /**
     * Creates the message template table and insert sample data into.
     *
     * @param db A database object
     */
    public static void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_STATEMENT);
        // Sample rows are added only when onCreate runs, on first creation or after an upgrade.
        insertData(db);
    }

    /**
     * Inserts sample data into the database. This is used to showcase the app
     */
    private static void insertData(SQLiteDatabase db) {

        // Sample data
        ContentValues content = new ContentValues();

        content.put(COLUMN_TITLE, "Musterfeuerwehr A Dorf");
        content.put(COLUMN_MESSAGE, "Achtung Achtung Einsatz für die Musterfeuerwehr A Dorf");
        // The same ContentValues is reused, and each put replaces the previous title and message.
        db.insert(MESSAGE_TABLE, null, content);

        content.put(COLUMN_TITLE, "B2 Feuerwehr A Dorf");
        content.put(COLUMN_MESSAGE, "Alarmierung nach B2 Feuerwehr A Dorf mit 21/1 nach Musterstadt ");
        db.insert(MESSAGE_TABLE, null, content);
    }

    /**
     * Drop the old table and recreates the table with the new version.
     * Make sure you have nothing important in the old table, or you have to add some migration scripts.
     *
     * @param db A database object.
     */
    public static void onUpgrade(SQLiteDatabase db) {
        // Dropping first discards all templates, and onCreate then re-adds only the sample rows.
        db.execSQL("DROP TABLE IF EXISTS " + MESSAGE_TABLE);
        onCreate(db);
    }
}
