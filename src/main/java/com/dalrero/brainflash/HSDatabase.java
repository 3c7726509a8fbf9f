package com.dalrero.brainflash;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the one high score on the device, in a table of at most one row.
 */
public class HSDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "brainflash_hs.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_HS = "highscore";
	private static final String KEY_ID = "_id";
	private static final String KEY_SCORE = "score";
	
	private SQLiteDatabase db;
	
	public HSDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_HS + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
				+ KEY_SCORE + " INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_HS);
		onCreate(db);
	}
	
	public HSDatabase openWrite(){
		db = getWritableDatabase();
		return this;
	}
	
	//true when a high score is stored
	public boolean checkData(){
		return DatabaseUtils.queryNumEntries(db, TABLE_HS) > 0;
	}
	
	/**
	 * The stored score as integer text. Call only when checkData is true.
	 */
	public String getData(){
		Cursor c = db.query(TABLE_HS, new String[] { KEY_SCORE }, null, null, null, null, null);
		c.moveToFirst();
		String data = c.getString(0);
		c.close();
		return data;
	}
	
	//keeps score as the one stored high score, replacing any earlier one
	public void saveData(int score){
		ContentValues values = new ContentValues();
		values.put(KEY_ID, 1);
		values.put(KEY_SCORE, score);
		db.replace(TABLE_HS, null, values);
	}
	
}
