/*
 * Stores content rows in one SQLite table and reads them back as DroidContent lists. A nested
 * SQLiteOpenHelper creates the table on first use and drops and recreates it on a version change,
 * which loses all rows. open() must run before any query or update, because it sets the db handle
 * they use. List queries pass their cursor through cursorToList, while getContent hands the raw
 * cursor to the caller.
 */
package eng.maria.amani.lab2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
	public static final String KEY_ID = "ID";
	public static final String KEY_TITLE = "Title";
	public static final String KEY_TEXT = "Text";
	public static final String KEY_IMAGE = "Image";
	public static final String KEY_FAV = "Fav";
	public static final String KEY_CHAPTERID = "ChapterID";
	public static final String KEY_SUBID = "SubID";

	public static final String DATABASE_TABLE = "TableMate";
	public static final String DATABASE_NAME = "TableMate";

	public static final String TAG = "MARIA";
	static final String CREATE_TABLE = "CREATE TABLE TableMate (ID INTEGER PRIMARY KEY NOT NULL ,Title TEXT,Text TEXT,Image TEXT DEFAULT (0),Fav INTEGER NOT NULL DEFAULT 0 ,ChapterID INTEGER, SubID INTEGER DEFAULT 0)";

	/**
	 * Projection used by every query; cursorToList finds columns by name, so this order does not
	 * matter.
	 */
	String[] ARY_NAME = new String[] { KEY_ID, KEY_TITLE, KEY_TEXT, KEY_IMAGE,
			KEY_FAV, KEY_CHAPTERID, KEY_SUBID };
	SQLiteDatabase db;
	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				// A failure creating the table is only printed, so opening still continues.
				db.execSQL(CREATE_TABLE);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			Log.w(TAG, "Upgarding database from version" + oldVersion + " to "
					+ newVersion + ", which will destroy all old data");
			db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE);
			onCreate(db);
		}
	}
	final Context context;
	DatabaseHelper DBHelper;

	public DBAdapter(Context ctx) {
		this.context = ctx;
		DBHelper = new DatabaseHelper(context);
	}

	public DBAdapter open() throws SQLException {
		// The first call creates the file and the table through onCreate. It returns this, so
		// calls can chain, as in new DBAdapter(ctx).open().
		db = DBHelper.getWritableDatabase();
		return this;
	}

	public void close() {
		// db keeps pointing at the closed database, so open() must run again before further
		// queries.
		DBHelper.close();
	}

	public List<DroidContent> getAllContacts() {
		Cursor cursor = db.query(DATABASE_TABLE, ARY_NAME, null, null, null,
				null, null);
		List<DroidContent> chapters = cursorToList(cursor);
		cursor.close();
		return chapters;
	}

	private List<DroidContent> cursorToList(Cursor cursor) {
		List<DroidContent> chapters = new ArrayList<DroidContent>();
		// An empty result skips the loop and returns an empty list. The cursor starts before the
		// first row, so the first moveToNext lands on row one.
		if (cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				DroidContent chap = new DroidContent();
				chap.setID(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
				chap.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
				chap.setText(cursor.getString(cursor.getColumnIndex(KEY_TEXT)));
				chap.setImage(cursor.getString(cursor.getColumnIndex(KEY_IMAGE)));
				chap.setFav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
				chap.setChapterID(cursor.getInt(cursor
						.getColumnIndex(KEY_CHAPTERID)));
				chap.setSubID(cursor.getInt(cursor.getColumnIndex(KEY_SUBID)));
				chapters.add(chap);
			}
			return chapters;
		}
		return chapters;
	}

	/**
	 * Expects a row with this ID. With none, the list is empty and get(0) throws
	 * IndexOutOfBoundsException.
	 */
	public DroidContent getContact(int new_id) throws SQLException {
		List<DroidContent> chapters = new ArrayList<DroidContent>();
		DroidContent chap = new DroidContent();
		Cursor cursor = db.query(true, DATABASE_TABLE, ARY_NAME, KEY_ID
				+ " == '" + new_id + "'", null, null, null, null, null);
		if (cursor != null) {
			chapters = cursorToList(cursor);
			cursor.close();
		}
		Log.i(TAG, chap.getTitle() + ",database");
		return chapters.get(0);
	}

	/**
	 * row names the column to search, and chap may match anywhere in it. With chap "sun", the
	 * pattern "%sun%" also matches "Sunday", since SQLite LIKE ignores ASCII case by default.
	 */
	public List<DroidContent> findContacts(String chap, String row)
			throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, ARY_NAME, row
				+ " LIKE ?", new String[] { "%" + chap + "%" }, null, null,
				null, null);
		List<DroidContent> chapters = cursorToList(cursor);
		cursor.close();
		return chapters;
	}

	/**
	 * Only rows whose Fav is exactly 1; the default 0 is excluded.
	 */
	public List<DroidContent> findFAVContacts() throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, ARY_NAME, KEY_FAV
				+ " == 1", null, null, null, null, null);
		List<DroidContent> chapters = cursorToList(cursor);
		cursor.close();
		return chapters;
	}

	public List<DroidContent> getSubChapter(int chapID) throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, ARY_NAME, KEY_CHAPTERID
				+ " == " + chapID, null, null, null, null, null);
		List<DroidContent> chapters = cursorToList(cursor);
		cursor.close();
		return chapters;
	}

	/**
	 * Rows inserted without a SubID default to 0, so subID 0 returns them.
	 */
	public List<DroidContent> getSection(int subID) throws SQLException {
		Cursor cursor = db.query(true, DATABASE_TABLE, ARY_NAME, KEY_SUBID
				+ " == " + subID, null, null, null, null, null);
		List<DroidContent> chapters = cursorToList(cursor);
		cursor.close();
		return chapters;
	}

	/**
	 * Uses the same filter as getSection, but returns the cursor already on its first row, or past
	 * the end when empty. The caller must close it.
	 */
	public Cursor getContent(int subchapterId) {
		Cursor c = db.query(true, "TableMate", ARY_NAME, KEY_SUBID + "="
				+ subchapterId, null, null, null, null, null);
		if (c != null)
			c.moveToFirst();
		return c;
	}

	/**
	 * Overwrites every column of the row with up_chap's ID. Returns false when no row matches; it
	 * does not insert.
	 */
	public boolean updateContact(DroidContent up_chap) {

		ContentValues args = new ContentValues();
		args.put(KEY_ID, up_chap.getID());
		args.put(KEY_TITLE, up_chap.getTitle());
		args.put(KEY_TEXT, up_chap.getText());
		args.put(KEY_IMAGE, up_chap.getImage());
		args.put(KEY_FAV, up_chap.getFav());
		args.put(KEY_CHAPTERID, up_chap.getChapterID());
		args.put(KEY_SUBID, up_chap.getSubID());

		return db.update(DATABASE_TABLE, args, KEY_ID + "=" + up_chap.getID(),
				null) > 0;
	}
}
