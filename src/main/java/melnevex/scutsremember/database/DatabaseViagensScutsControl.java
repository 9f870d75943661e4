/*
 * Keeps one SQLite table of gantry passes. createPayPortico copies a gantry's name, price and
 * position, with a timestamp to the minute. getAllPayPorticos reads every row back as text beans
 * in insertion order. deletePayPortico removes one row by the _id those beans carry. The helper
 * opens the database on the first get*Database call and builds the table in onCreate only when the
 * file does not exist yet.
 */
package melnevex.scutsremember.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import melnevex.scutsremember.items.PorticosDistanceBean;

/**
 * Stores the gantries passed on a trip. Every instance opens the same database file, so the trip
 * screen and its list adapter see the same passes.
 */
@SuppressLint("SimpleDateFormat")
public class DatabaseViagensScutsControl extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "viagens_scuts.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE = "porticos_pagos";

	public DatabaseViagensScutsControl(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Price and date are kept as TEXT and the position as REAL. AUTOINCREMENT makes _id
		// strictly grow, so ordering by it gives insertion order.
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "name TEXT, price TEXT, latitude REAL, longitude REAL, date TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Stores the gantry of the given pass with the current time.
	 */
	public void createPayPortico(PorticosDistanceBean porticosDistanceBean) {
		ContentValues values = new ContentValues();
		values.put("name", porticosDistanceBean.getPorticosBean().getName());
		values.put("price", porticosDistanceBean.getPorticosBean().getPrice());
		values.put("latitude", porticosDistanceBean.getPorticosBean().getLatitude());
		values.put("longitude", porticosDistanceBean.getPorticosBean().getLongitude());
		// Day first, then month, year, hour and minute, in local time. As text this column does
		// not sort by time, so reads order by _id instead.
		values.put("date", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
		getWritableDatabase().insert(TABLE, null, values);
	}

	/**
	 * Returns the stored passes, oldest first.
	 */
	public ArrayList<PorticoDatabaseBean> getAllPayPorticos() {
		ArrayList<PorticoDatabaseBean> alPorticos = new ArrayList<PorticoDatabaseBean>();
		Cursor cursor = getReadableDatabase().query(TABLE, new String[] { "_id", "name", "price",
				"latitude", "longitude", "date" }, null, null, null, null, "_id");
		while (cursor.moveToNext()) {
			// The REAL position columns are read with getString, so SQLite hands them over in
			// their text form.
			alPorticos.add(new PorticoDatabaseBean(cursor.getLong(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4),
					cursor.getString(5)));
		}
		cursor.close();
		return alPorticos;
	}

	public void deletePayPortico(long id) {
		// An id that matches no row deletes nothing and raises no error.
		getWritableDatabase().delete(TABLE, "_id = ?", new String[] { String.valueOf(id) });
	}
}
