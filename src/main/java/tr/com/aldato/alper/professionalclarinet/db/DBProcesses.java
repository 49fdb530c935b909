/*
 * Stores recorded takes in a private SQLite file: record writes a name and its NotaDomain list,
 * getMusicNamesList lists the names, getMusic reads a take's notes back, and deleteMusic removes
 * them. Every method goes through open(), which also creates both tables, and closes the database
 * before returning, so no connection is kept between calls.
 */
package tr.com.aldato.alper.professionalclarinet.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import tr.com.aldato.alper.professionalclarinet.GameResources;
import tr.com.aldato.alper.professionalclarinet.recorder.NotaDomain;

/**
 * Saved takes in SQLite: one row per take in musics, and its notes in notes, in the order they
 * were saved. Each call opens the database and closes it again.
 */
public class DBProcesses {
	private static final String DB_NAME = "musics.db";
	private static final String CREATE_MUSICS = "CREATE TABLE IF NOT EXISTS musics "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)";
	private static final String CREATE_NOTES = "CREATE TABLE IF NOT EXISTS notes "
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, music_id INTEGER NOT NULL, "
			+ "nota INTEGER NOT NULL, normal INTEGER NOT NULL, time INTEGER NOT NULL)";
	/**
	 * Matches the notes of every take with that name; names aren't unique, so two takes saved
	 * under one name are read back as one merged list and deleted together.
	 */
	private static final String MUSIC_IDS = "music_id IN (SELECT _id FROM musics WHERE name = ?)";

	private static SQLiteDatabase open(){
		SQLiteDatabase db = GameResources.activity.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		db.execSQL(CREATE_MUSICS);
		db.execSQL(CREATE_NOTES);
		return db;
	}

	public static void record(String name, ArrayList<NotaDomain> liste){
		SQLiteDatabase db = open();
		// The take row and its notes commit together: if any insert throws, endTransaction runs
		// without setTransactionSuccessful and nothing is kept.
		db.beginTransaction();
		try {
			ContentValues music = new ContentValues();
			music.put("name", name);
			long musicId = db.insertOrThrow("musics", null, music);
			for (NotaDomain notaDomain : liste) {
				ContentValues note = new ContentValues();
				note.put("music_id", musicId);
				note.put("nota", notaDomain.getNota());
				// Stored as 1 or 0; getMusic turns it back with == 1.
				note.put("normal", notaDomain.isNormal() ? 1 : 0);
				note.put("time", notaDomain.getTime());
				db.insertOrThrow("notes", null, note);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * Names in the order they were saved.
	 */
	public static ArrayList<String> getMusicNamesList(){
		ArrayList<String> names = new ArrayList<String>();
		SQLiteDatabase db = open();
		// AUTOINCREMENT ids only grow, so ordering by _id gives save order.
		Cursor cursor = db.rawQuery("SELECT name FROM musics ORDER BY _id", null);
		try {
			while (cursor.moveToNext()) {
				names.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
			db.close();
		}
		return names;
	}

	public static ArrayList<NotaDomain> getMusic(String name){
		ArrayList<NotaDomain> liste = new ArrayList<NotaDomain>();
		SQLiteDatabase db = open();
		// The name is bound as an argument, not pasted into the SQL.
		Cursor cursor = db.rawQuery("SELECT nota, normal, time FROM notes WHERE " + MUSIC_IDS + " ORDER BY _id",
				new String[]{name});
		try {
			while (cursor.moveToNext()) {
				NotaDomain notaDomain = new NotaDomain();
				notaDomain.setNota(cursor.getInt(0));
				notaDomain.setNormal(cursor.getInt(1) == 1);
				notaDomain.setTime(cursor.getLong(2));
				liste.add(notaDomain);
			}
		} finally {
			cursor.close();
			db.close();
		}
		return liste;
	}

	/**
	 * Removes the take and its notes.
	 */
	public static void deleteMusic(String name){
		SQLiteDatabase db = open();
		try {
			// Notes go first: their condition looks up the take ids in musics, which would match
			// nothing once the take rows were gone.
			db.delete("notes", MUSIC_IDS, new String[]{name});
			db.delete("musics", "name = ?", new String[]{name});
		} finally {
			db.close();
		}
	}
}
