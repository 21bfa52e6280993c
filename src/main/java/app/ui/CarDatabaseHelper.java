/*
 * Opens SQLite files through SQLiteOpenHelper. onCreate makes both the cards table and the cars
 * table in whichever file is opened. onUpgrade drops both tables and recreates them, so every row
 * is lost. The two-argument constructor always opens cards.db at version 1, whatever kind is
 * passed. The four-argument constructor opens any name and version.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.cars.CarRecord;

/**
 * The app's SQLite files: "cards.db" with the card wallet's cards table, and the car finder's
 * "cars.db" (cars table). Each file gets both tables.
 */
public final class CarDatabaseHelper extends SQLiteOpenHelper {

    /** The card wallet's file; the callers pass 0. */
    public CarDatabaseHelper(Context context, int kind) {
        super(context, "cards.db", null, 1);
    }

    public CarDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cards (_id INTEGER PRIMARY KEY AUTOINCREMENT, background_res_id INTEGER, card_name TEXT, card_number TEXT, user_name TEXT, valid_thru TEXT, cvv_code TEXT)");
        db.execSQL("CREATE TABLE cars (_id INTEGER PRIMARY KEY AUTOINCREMENT, year TEXT, make TEXT, model TEXT, trim TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS cards");
        db.execSQL("DROP TABLE IF EXISTS cars");
        onCreate(db);
    }

    /**
     * Writes to the cars table of whichever file this helper opened. It returns the new _id, or -1
     * if SQLiteDatabase.insert fails.
     */
    public final long insert(CarRecord car) {
        ContentValues values = new ContentValues();
        values.put("year", car.year);
        values.put("make", car.make);
        values.put("model", car.model);
        values.put("trim", car.trim);
        return getWritableDatabase().insert("cars", null, values);
    }
}
