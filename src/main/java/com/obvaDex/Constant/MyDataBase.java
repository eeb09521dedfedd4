/*
 * Keeps per-level scores and completed achievements in a local SQLite database with two tables.
 * The constructor opens one writable handle, and every method uses that handle until Close. Each
 * setter looks up an existing row id with its matching GetXRowID method, then updates that row or
 * inserts a new one. Getters return -1 when no row matches or the query throws SQLException.
 */
package com.obvaDex.Constant;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDataBase {
	/**
	 * This handle is opened once in the constructor and shared by every query, update and insert
	 * in this class.
	 */
	private SQLiteDatabase mSQLiteDataBase;
	private final String DB_NAME = "MyDB";
	private int DB_VERSION = 1;
	private final String TABLE_SCORES = "SCORES";
	private final String ROW_ID = "ID";
	private final String SCORES_LEVEL = "LEVEL";
	private final String SCORES_SCORE = "SCORE";
	private final String ACHIEVE_ID = "ACHIEVEMENT_ID";
	private final String ACHIEVE_COMPLETED = "COMPLETED";
	private final String TABLE_ACHIEVEMENTS = "ACHIEVEMENTS";

	private Context context;

	public MyDataBase(Context context) {
		this.context = context;
		// On first use, getWritableDatabase runs onCreate to build both tables.
		mSQLiteDataBase = new MySQLiteOpenHelper(context).getWritableDatabase();
	}

	private class MySQLiteOpenHelper extends SQLiteOpenHelper

	{

		public MySQLiteOpenHelper(Context context) {
			// onUpgrade is empty, so changing DB_VERSION leaves existing tables and rows as they
			// are.
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String newTableQueryString;

			// Level has no unique constraint. One row per level is kept only because SetLevelScore
			// looks up before it writes.
			newTableQueryString = "create table "
					+ TABLE_SCORES
					+ " ("
					+ ROW_ID
					+ " integer primary key autoincrement not null,"
					+ SCORES_LEVEL + " int," + SCORES_SCORE + " int" + ");";
			db.execSQL(newTableQueryString);

			newTableQueryString = "create table " + TABLE_ACHIEVEMENTS + " ("
					+ ROW_ID
					+ " integer primary key autoincrement not null,"
					+ ACHIEVE_ID + " int," + ACHIEVE_COMPLETED + " int" + ");";
			db.execSQL(newTableQueryString);

		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}

	/**
	 * Writes the given score whatever the stored one is, so callers must compare first if only a
	 * best score should be kept. Exceptions are printed and swallowed, so a failed write leaves no
	 * trace for the caller.
	 */
	public void SetLevelScore(int pLevel, int pScore) {
		long ExistingRowID = GetLevelScoreRowID(pLevel);
		ContentValues values = new ContentValues();
		values.put(SCORES_LEVEL, pLevel);
		values.put(SCORES_SCORE, pScore);
		if (ExistingRowID != -1)
			try {
				mSQLiteDataBase.update(TABLE_SCORES, values, ROW_ID + "="
						+ ExistingRowID, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		else
			try {
				mSQLiteDataBase.insert(TABLE_SCORES, null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	public int GetLevelScore(int pLevel) {
		int Result = -1;
		Cursor cursor;
		try {
			cursor = mSQLiteDataBase.query(TABLE_SCORES,
					new String[] { SCORES_SCORE }, SCORES_LEVEL + "=?",
					new String[] { Integer.toString(pLevel) }, null, null,
					null);
			// On an empty result, moveToFirst leaves the cursor after the last row, so Result
			// stays -1.
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getInt(0);
			}
			cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Result;
	}

	/**
	 * Returns the first matching row's id, or -1. SetLevelScore uses -1 to choose insert over
	 * update.
	 */
	public long GetLevelScoreRowID(int pLevel) {
		long Result = -1;
		Cursor cursor;
		try {
			cursor = mSQLiteDataBase.query(TABLE_SCORES,
					new String[] { ROW_ID }, SCORES_LEVEL + "=?",
					new String[] { Integer.toString(pLevel) }, null, null,
					null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getLong(0);
			}
			cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Result;
	}

	/**
	 * COMPLETED is always written as 1, and nothing in this class clears it, so an achievement
	 * once set stays set.
	 */
	public void SetAchievement(int pAchieveID) {
		long ExistingRowID = GetAchievementRowID(pAchieveID);
		ContentValues values = new ContentValues();
		values.put(ACHIEVE_ID, pAchieveID);
		values.put(ACHIEVE_COMPLETED, 1);
		if (ExistingRowID != -1)
			try {
				mSQLiteDataBase.update(TABLE_ACHIEVEMENTS, values, ROW_ID + "="
						+ ExistingRowID, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		else
			try {
				mSQLiteDataBase.insert(TABLE_ACHIEVEMENTS, null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Yields 1 for an achievement recorded by SetAchievement and -1 for one never recorded.
	 */
	public int GetAchievementStatus(int pAchieveID) {
		int Result = -1;
		Cursor cursor;
		try {
			cursor = mSQLiteDataBase.query(TABLE_ACHIEVEMENTS,
					new String[] { ACHIEVE_COMPLETED }, ACHIEVE_ID + "=?",
					new String[] { Integer.toString(pAchieveID) }, null, null,
					null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getInt(0);
			}
			cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Result;
	}

	public long GetAchievementRowID(int pAchieveID) {
		long Result = -1;
		Cursor cursor;
		try {
			cursor = mSQLiteDataBase.query(TABLE_ACHIEVEMENTS,
					new String[] { ROW_ID }, ACHIEVE_ID + "=?",
					new String[] { Integer.toString(pAchieveID) }, null, null,
					null);
			cursor.moveToFirst();
			if (!cursor.isAfterLast()) {
				Result = cursor.getLong(0);
			}
			cursor.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return Result;
	}

	/**
	 * Closes the shared handle, and nothing here reopens it.
	 */
	public void Close() {
		mSQLiteDataBase.close();
	}
}
