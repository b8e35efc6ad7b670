/*
 * Opens one SQLite database per event name and creates it at version 1 with the four tables that
 * the Exhibitor, Product and ProductType queries read. current() picks the database named by the
 * saved currentEventID setting. executeSql runs raw read queries on that database.
 */
package a2z.Mobile.BaseMultiEvent.Classes;

import a2z.Mobile.BaseMultiEvent.base.A2zApplication;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One event's database.
 */
public class ChirpEDataHandler extends SQLiteOpenHelper {

    public ChirpEDataHandler(Context context, String dbName) {
        super(context, dbName, null, 1);
    }

    /** The handler of the current event's database. */
    public static ChirpEDataHandler current() {
        A2zApplication app = A2zApplication.getApp();
        // The application caches one handler per name, so repeated calls reuse one helper. The
        // setting is read on every call, so changing currentEventID switches databases. If the
        // setting is unset the name is null, which SQLiteOpenHelper treats as an in-memory
        // database.
        return app.getChirpEDataHandler(CFunctions.getConfig(app, "currentEventID"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database is first created. ExpoPlan holds the booth ids that
        // Exhibitor.getExpoPlan matches against Exhibitor.BoothID.
        db.execSQL("CREATE TABLE ProductType(_id INTEGER PRIMARY KEY, ProductTypeName TEXT)");
        db.execSQL("CREATE TABLE Product(_id INTEGER PRIMARY KEY, ProductName TEXT, Description TEXT, ProductTypeID INTEGER)");
        db.execSQL("CREATE TABLE Exhibitor(BoothID INTEGER PRIMARY KEY, Name TEXT, Booth TEXT)");
        db.execSQL("CREATE TABLE ExpoPlan(BoothID INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor executeSql(String sql, String... args) {
        // This goes through the writable database, so the first call may create the file and run
        // onCreate. The caller must close the returned Cursor.
        return getWritableDatabase().rawQuery(sql, args);
    }
}
