/*
 * Stores favorite questions as (topic, question) rows of one SQLite table through
 * SQLiteOpenHelper, which runs onCreate to make the table on first use. insertData and deleteRow
 * match a row by both columns, and getAllData returns all rows.
 */
package pelvero.com.conversation_shaker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Favorite questions, each saved once under its category name.
 */
public class SQli_Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE_NAME = "favorite";

    public SQli_Database(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint rejects a second insert of the same pair, which insertData reports
        // as false.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (topic TEXT, question TEXT, UNIQUE (topic, question))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertData(String topic, String question) {
        ContentValues values = new ContentValues();
        values.put("topic", topic);
        values.put("question", question);
        // insert returns -1 when the row is rejected, for example a duplicate pair, so true means
        // a new row was stored.
        return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
    }

    public Cursor getAllData() {
        // SQLite gives each added row a larger rowid here, so this returns rows in the order they
        // were added; the caller owns the Cursor and must close it.
        return getReadableDatabase().rawQuery("SELECT topic, question FROM " + TABLE_NAME + " ORDER BY rowid", null);
    }

    public int deleteRow(String topic, String question) {
        // Returns the number of rows deleted, 0 when the pair was not saved; the ? placeholders
        // are bound, so quotes inside a question need no escaping.
        return getWritableDatabase().delete(TABLE_NAME, "topic = ? AND question = ?", new String[]{topic, question});
    }
}
