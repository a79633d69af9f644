package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/*
 * The SQLite key/value table under the encrypted store (also read as the event database / id store):
 * values are stored as given (the store encrypts them); keys of one kind share a prefix.
 * Used as a lock.
 */
public final class KeyValueTable extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "entries";
    public static final String KEY = "key";
    public static final String VALUE = "value";

    public final SQLiteDatabase database;

    /** Without a file name the table lives in memory for the process. */
    public KeyValueTable(Context context, String fileName) {
        super(context, fileName == null || fileName.isEmpty() ? null : fileName, null, 1);
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + KEY + " TEXT PRIMARY KEY, " + VALUE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final synchronized String read(String key) {
        Cursor cursor = database.query(TABLE_NAME, new String[]{VALUE}, KEY + " = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public final synchronized void write(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(KEY, key);
        values.put(VALUE, value);
        database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The number of rows whose key starts with prefix. */
    public final synchronized int count(String prefix) {
        Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + KEY + " LIKE ? ESCAPE '\\'",
                new String[]{like(prefix)});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The rows whose key starts with prefix, key to value, oldest first; at most limit rows when limit > 0. */
    public final synchronized HashMap query(int limit, String prefix) {
        HashMap result = new HashMap();
        Cursor cursor = database.query(TABLE_NAME, new String[]{KEY, VALUE}, KEY + " LIKE ? ESCAPE '\\'",
                new String[]{like(prefix)}, null, null, "rowid", limit > 0 ? String.valueOf(limit) : null);
        try {
            while (cursor.moveToNext()) {
                result.put(cursor.getString(0), cursor.getString(1));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    private static String like(String prefix) {
        String p = prefix == null ? "" : prefix;
        return p.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
    }
}
