package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import support.HistoryEntry;

/**
 * QR database: generated codes in qrImage (one row per type title) and scanned codes in history.
 */
public class QrDatabaseHelper extends SQLiteOpenHelper {

    public QrDatabaseHelper(Context context) {
        super(context, "qr_database.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE qrImage (qrId INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, base64 TEXT)");
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Saves one scan; values go in as parameters.
    public void insert(HistoryEntry entry) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("text", entry.text);
        values.put("date", entry.date);
        db.insert("history", null, values);
    }
}
