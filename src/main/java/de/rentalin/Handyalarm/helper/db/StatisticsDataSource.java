package de.rentalin.Handyalarm.helper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import de.rentalin.Handyalarm.helper.db.model.StatisticItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The data source class for statistics, to perform several database operations.
 */
public class StatisticsDataSource {

    private SQLiteDatabase mDatabase;
    private DatabaseManager mDataManager;

    public StatisticsDataSource(Context context) {
        mDataManager = new DatabaseManager(context);
    }

    /**
     * Opens a database connection.
     *
     * @throws SQLException An exception
     */
    public void open() throws SQLException {
        // open must be called before add, getStatisticList or deleteItem.
        mDatabase = mDataManager.getWritableDatabase();
    }

    /**
     * Closes a database connection.
     */
    public void close() {
        mDataManager.close();
    }

    /**
     * Adds a new statistic item entry to the statistic table.
     *
     * @param item The statistic item with the group name and the message
     */
    public void add(StatisticItem item) {
        ContentValues values = new ContentValues();
        values.put(StatisticsTable.COLUMN_GROUP_NAME, item.getGroup());
        values.put(StatisticsTable.COLUMN_MESSAGE, item.getMessage());
        // The date comes from the clock at insert time, not from the item. For example, it is
        // stored as 2016-07-26 09:14:23, which StatisticListAdapter parses back.
        values.put(StatisticsTable.COLUMN_DATE, getDateTime());
        // group_name is NOT NULL, so an item without a group is not stored.
        mDatabase.insert(StatisticsTable.STATISTICS_TABLE, null, values);
    }

    /**
     * Gets a list from the statistics table.
     *
     * @return A list of StatisticItem (group name, and sent message)
     */
    public List<StatisticItem> getStatisticList() {
        List<StatisticItem> statisticItemList = new ArrayList<>();

        // These column names must match the StatisticsTable constants used to read the cursor
        // below.
        String selectQuery = "SELECT _id, group_name, message, date FROM " + StatisticsTable.STATISTICS_TABLE;

        Cursor cursor = mDatabase.rawQuery(selectQuery, null);

        // An empty table yields an empty list, not null.
        if (cursor.moveToFirst()) {
            do {
                StatisticItem si = new StatisticItem();
                si.setId(cursor.getLong(cursor.getColumnIndex(StatisticsTable.COLUMN_ID)));
                si.setGroup(cursor.getString(cursor.getColumnIndex(StatisticsTable.COLUMN_GROUP_NAME)));
                si.setMessage(cursor.getString(cursor.getColumnIndex(StatisticsTable.COLUMN_MESSAGE)));
                si.setDate(cursor.getString(cursor.getColumnIndex(StatisticsTable.COLUMN_DATE)));
                statisticItemList.add(si);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return statisticItemList;
    }

    /**
     * Deletes a StatisticItem entry
     *
     * @param id A StatisticItems id
     * @return The number of deleted items
     */
    public int deleteItem(long id) {
        // The id is the primary key, so the result is 0 or 1.
        return mDatabase.delete(StatisticsTable.STATISTICS_TABLE, StatisticsTable.COLUMN_ID + " = " + id, null);
    }

    /**
     * Gets a programmatically generated date time string
     *
     * @return The date time string in the format year-month-day hour:minute:second
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }
}
