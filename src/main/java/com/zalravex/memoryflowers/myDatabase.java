/*
 * Keeps a 35-level game's progress in a local SQLite database: a Levels table of per-level unlock
 * flags, a Score table with one row for the running total and last level, and a Settings table
 * with one sound flag. onCreate builds the tables and seeds the rows that later reads and updates
 * expect to find. Getters fetch one column of one row by key and return it as text, except the
 * score getters, which parse it to int. Setters update rows in place and return how many rows
 * changed. Flags are stored as the strings "true" and "false".
 */
package com.zalravex.memoryflowers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class myDatabase extends SQLiteOpenHelper
{
	static final String dbName = "MemoryFlowersDB";
	
	// Levels
	static final String tLevels = "Levels";
	static final String fLevelID = "levelNum";
	static final String fLevelUnLocked = "levelLocked";
	
	// Score
	static final String tScore = "Score";
	static final String fScoreID = "scoreNum";
	static final String fTotalScore = "scoreTotal";
	static final String fLastLevel = "LastLevel";
	
	// Settings
	static final String tSettings = "Settings";
	static final String fSettingsID = "settingsNum";
	static final String fSettingsSounds = "settingsSounds";
	
	
	/**
	 * The version is 1. Raising it makes the helper run onUpgrade on databases that already exist.
	 */
	public myDatabase(Context context)
	{
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Every value column is TEXT. Ints written by the setters are kept as text under SQLite's
		// TEXT affinity, which is why lastLevelIs and totalScoreIs parse their result.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+tLevels+" ("+fLevelID+" INTEGER PRIMARY KEY , "+fLevelUnLocked+" TEXT)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "+tSettings+" ("+fSettingsID+" INTEGER PRIMARY KEY , "+fSettingsSounds+" TEXT)");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "+tScore+" ("+fScoreID+" INTEGER PRIMARY KEY , "+fTotalScore+" TEXT , "+fLastLevel+" TEXT)");
		
		     // Seeds the single score row with key 1. putTotalScore and putLastLevel only update
		     // that row, so without this insert they would change 0 rows.
		     ContentValues cvScores = new ContentValues();
		     cvScores.put(fScoreID, 1);
		     cvScores.put(fTotalScore, "0");
		     cvScores.put(fLastLevel, "1");
		     db.insert(tScore, null, cvScores);
		     
		     ContentValues cvSettings = new ContentValues();
		     cvSettings.put(fSettingsID, 1);
		     cvSettings.put(fSettingsSounds, "true");
		     db.insert(tSettings, null, cvSettings);
		     
		     // One ContentValues is reused. Each loop pass overwrites both keys before inserting,
		     // so every insert adds a new row: level 1 is unlocked, and rows 2 through 35 are
		     // locked.
		     ContentValues cv = new ContentValues();
			     cv.put(fLevelID, 1);
			     cv.put(fLevelUnLocked, "true");
			     db.insert(tLevels, null, cv);
			 for (int i = 2; i <= 35; i++)
			 {
				 cv.put(fLevelID, i);
				 cv.put(fLevelUnLocked, "false");
				 db.insert(tLevels, null, cv);
			 }
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		db.execSQL( "DROP TABLE IF EXISTS "+tLevels );
		db.execSQL( "DROP TABLE IF EXISTS "+tSettings );
		db.execSQL( "DROP TABLE IF EXISTS "+tSettings );
		// Rebuilds the schema and its seed data after the drops.
		onCreate(db);
	}
	//////////////////////////////////////////////////// get
	// levels
	public String isLevelUnLocked (int ID ) 
	{
        SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch={String.valueOf(ID)};
        Cursor myCursor = myDB.rawQuery("SELECT "+fLevelUnLocked+" FROM "+tLevels+" WHERE "+fLevelID+"=?", mySearch);
        // The result of moveToFirst is not checked. If no row has this ID (for example 36),
        // getString on the empty cursor throws.
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex(fLevelUnLocked);
        String myAnswer = myCursor.getString(index);
        myCursor.close();
        return myAnswer;
    }
	// settings
	public String isSoundTurn (int ID ) 
	{
        // Returns the stored string "true" or "false" rather than a boolean. The seeded settings
        // row has ID 1.
        SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch={String.valueOf(ID)};
        Cursor myCursor = myDB.rawQuery("SELECT "+fSettingsSounds+" FROM "+tSettings+" WHERE "+fSettingsID+"=?", mySearch);
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex(fSettingsSounds);
        String myAnswer = myCursor.getString(index);
        myCursor.close();
        return myAnswer;
    }
	// score
	public int lastLevelIs(int ID)
	{
		SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch={String.valueOf(ID)};
        Cursor myCursor = myDB.rawQuery("SELECT "+fLastLevel+" FROM "+tScore+" WHERE "+fScoreID+"=?", mySearch);
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex(fLastLevel);
        String myAnswer = myCursor.getString(index);
        myCursor.close();
		// Converts the stored text to an int, so the seed "1" gives 1. Text that is not an integer
		// makes parseInt throw NumberFormatException.
		return Integer.parseInt(myAnswer);
	}
	public int totalScoreIs(int ID)
	{
		SQLiteDatabase myDB = this.getReadableDatabase();
        String[] mySearch={String.valueOf(ID)};
        Cursor myCursor = myDB.rawQuery("SELECT "+fTotalScore+" FROM "+tScore+" WHERE "+fScoreID+"=?", mySearch);
        myCursor.moveToFirst();
        int index = myCursor.getColumnIndex(fTotalScore);
        String myAnswer = myCursor.getString(index);
        myCursor.close();
		return Integer.parseInt(myAnswer);
	}
	
	//////////////////////////////////////////////////// put
	// score
	public int putTotalScore (int SCORE) 
	{
		// Fixed at 1 because onCreate seeds only that score row.
		int ID = 1;
        SQLiteDatabase myDB = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The int goes into a TEXT column, so a score of 250 is read back by totalScoreIs as "250"
        // and parsed to 250.
        cv.put(fTotalScore, SCORE);
        int numRowsAffected = myDB.update(tScore, cv, fScoreID+"=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
	}
	public int putLastLevel (int LEVEL)
	{
		int ID = 1;
		SQLiteDatabase myDB = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(fLastLevel, LEVEL);
        int numRowsAffected = myDB.update(tScore, cv, fScoreID+"=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
	}
	// setting
	public int soundTornOn (int ID)
	{
		// Writes the same "true" string that isSoundTurn returns. soundTornOff below writes
		// "false" the same way.
		SQLiteDatabase myDB = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(fSettingsSounds, "true");
        int numRowsAffected = myDB.update(tSettings, cv, fSettingsID+"=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
	}
	public int soundTornOff (int ID)
	{
		SQLiteDatabase myDB = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(fSettingsSounds, "false");
        int numRowsAffected = myDB.update(tSettings, cv, fSettingsID+"=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
	}
	// levels
	public int unLockLevel (int ID)
	{
		// Only sets "true", and no method here writes "false" back. The method returns 0 when ID
		// matches no level row.
		SQLiteDatabase myDB = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(fLevelUnLocked, "true");
        int numRowsAffected = myDB.update(tLevels, cv, fLevelID+"=?", new String[]{String.valueOf(ID)});
        return numRowsAffected;
	}
	
	public int countOfLevels()
	{
		SQLiteDatabase myDataBase = this.getWritableDatabase();
	    // Fetches every row just to count them. Each level is one row, so the count is 35 after
	    // onCreate.
	    Cursor cur = myDataBase.rawQuery("Select * from "+tLevels,null);
	    int x = cur.getCount();
	    cur.close();
	    return x;
	}
    
}
