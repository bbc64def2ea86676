package de.rentalin.Handyalarm.helper.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import de.rentalin.Handyalarm.helper.db.model.MessageTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The data source class for MessageTemplates, to perform several database operations.
 */
public class MessageTemplateDataSource {

    // Database fields
    private SQLiteDatabase mDatabase;
    private DatabaseManager mDataManager;

    public MessageTemplateDataSource(Context context) {
        mDataManager = new DatabaseManager(context);
    }

    /**
     * Opens a database connection.
     *
     * @throws SQLException An exception
     */
    public void open() throws SQLException {
        // open must be called before any other method, because mDatabase stays null until then.
        mDatabase = mDataManager.getWritableDatabase();
    }

    /**
     * Closes a database connection.
     */
    public void close() {
        // Closing the helper also closes the database obtained in open.
        mDataManager.close();
    }

    /**
     * Creates a new row in the message template database table.
     *
     * @param messageTemplate The message template object.
     * @return The id of the new row
     */
    public long createMessageTemplate(MessageTemplate messageTemplate) {
        ContentValues values = new ContentValues();
        values.put(MessageTemplateTable.COLUMN_TITLE, messageTemplate.getTitle());
        values.put(MessageTemplateTable.COLUMN_MESSAGE, messageTemplate.getMessage());
        // insert returns -1 on failure, for example when the message is null, because that column
        // is not null.
        return mDatabase.insert(MessageTemplateTable.MESSAGE_TABLE, null, values);
    }

    /**
     * Gets a message template object from the database.
     *
     * @param messageId The message id
     * @return The message template object, or null if no row has that id
     */
    public MessageTemplate getMessageTemplate(long messageId) {
        Cursor cursor;
        MessageTemplate messageTemplate = null;
        cursor = mDatabase.query(MessageTemplateTable.MESSAGE_TABLE, MessageTemplateTable.TABLE_COLUMNS, MessageTemplateTable.COLUMN_ID + " = " + messageId, null,
                null, null, null);

        // When no row matches, moveToFirst is false and the method returns null.
        if (cursor.moveToFirst()) {
            messageTemplate = cursorToMessageTemplate(cursor);
        }
        cursor.close();
        return messageTemplate;
    }

    /**
     * Updates a message template object in the database.
     *
     * @param messageTemplate A message template object
     * @param id              The message id
     */
    public void updateMessageTemplate(MessageTemplate messageTemplate, long id) {
        // update row
        String where = MessageTemplateTable.COLUMN_ID + "= ?";
        String[] whereArgs = {String.valueOf(id)};
        ContentValues values = new ContentValues();
        values.put(MessageTemplateTable.COLUMN_TITLE, messageTemplate.getTitle());
        values.put(MessageTemplateTable.COLUMN_MESSAGE, messageTemplate.getMessage());
        // An id with no matching row changes nothing.
        mDatabase.update(MessageTemplateTable.MESSAGE_TABLE, values, where, whereArgs);
    }

    /**
     * Converts a cursor object to a message template object.
     *
     * @param cursor A cursor object
     * @return A message template object
     */
    private MessageTemplate cursorToMessageTemplate(Cursor cursor) {
        MessageTemplate mt = new MessageTemplate();
        // Columns are looked up by name, so their order in TABLE_COLUMNS does not matter.
        mt.setId(cursor.getLong(cursor.getColumnIndex(MessageTemplateTable.COLUMN_ID)));
        mt.setTitle(cursor.getString(cursor.getColumnIndex(MessageTemplateTable.COLUMN_TITLE)));
        mt.setMessage(cursor.getString(cursor.getColumnIndex(MessageTemplateTable.COLUMN_MESSAGE)));
        return mt;
    }

    /**
     * Deletes a message template entry from the database.
     *
     * @param messageTemplateId The messageTemplate id
     * @return An int 0 or 1 to know if the the operation was successfully.
     */
    public int deleteMessageTemplate(long messageTemplateId) {
        // The id is the primary key, so at most one row is removed.
        return mDatabase.delete(MessageTemplateTable.MESSAGE_TABLE, MessageTemplateTable.COLUMN_ID + " = " + messageTemplateId, null);
    }

    /**
     * Gets all messages templates.
     *
     * @return A list of message templates.
     */
    public List<MessageTemplate> getTemplateList() {
        List<MessageTemplate> templateList = new ArrayList<>();

        // These column names must match the MessageTemplateTable constants used to read the cursor
        // below.
        String selectQuery = "SELECT _id, title, message FROM " + MessageTemplateTable.MESSAGE_TABLE;

        Cursor cursor = mDatabase.rawQuery(selectQuery, null);

        // An empty table yields an empty list, not null.
        if (cursor.moveToFirst()) {
            do {
                MessageTemplate mt = new MessageTemplate();
                mt.setId(cursor.getLong(cursor.getColumnIndex(MessageTemplateTable.COLUMN_ID)));
                mt.setTitle(cursor.getString(cursor.getColumnIndex(MessageTemplateTable.COLUMN_TITLE)));
                mt.setMessage(cursor.getString(cursor.getColumnIndex(MessageTemplateTable.COLUMN_MESSAGE)));
                templateList.add(mt);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return templateList;
    }
}
