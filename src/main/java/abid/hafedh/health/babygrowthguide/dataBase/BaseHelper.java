/*
 * Keeps bebe profiles and their per-month poids, taille and crane measurements in one SQLite
 * database, creating the four tables on first open and dropping and recreating them all on any
 * version change. Save methods turn model objects into ContentValues, storing each bebe photo as
 * JPEG bytes and tagging each measurement row with its bebe's _id in the bebe_id column. Read
 * methods run queries keyed on that bebe id and do one of three things: hand back open cursors
 * already moved to their first row, rebuild model objects and Bitmaps, or collect measurement
 * strings into lists and arrays, parsing them to Double where numbers are needed. A bebe must be
 * saved first so that it has an id before its measurements are saved.
 */
package abid.hafedh.health.babygrowthguide.dataBase;

import abid.hafedh.health.babygrowthguide.model.Bebe;
import abid.hafedh.health.babygrowthguide.model.Crane;
import abid.hafedh.health.babygrowthguide.model.Poids;
import abid.hafedh.health.babygrowthguide.model.SpinnerItem;
import abid.hafedh.health.babygrowthguide.model.Taille;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class BaseHelper extends SQLiteOpenHelper {

	private Context context;

	public BaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	private static final String LOG = "BaseHelper";

	/**
	 * Raising this number makes onUpgrade run on the next open, which drops all four tables, so
	 * every saved profile and measurement is lost.
	 */
	private static final int DATABASE_VERSION = 4;
	public static final String DATABASE_NAME = "bebe_growth_guide";

	// Table Names
	public static final String TABLE_BEBE = "bebe";
	public static final String TABLE_POIDS = "poids";
	public static final String TABLE_Taille = "taille";
	public static final String TABLE_CRANE = "crane";

	/**
	 * The poids, taille and crane tables use the same _id key name, and BEBE_FOREIGN_ID is the
	 * column in each of them that holds the owning bebe's _id.
	 */
	public static final String BEBE_ID = "_id";
	public static final String BEBE_NAME = "name";
	public static final String BEBE_BORN = "date_naissance";
	public static final String BEBE_IMAGE = "imagee";
	public static final String BEBE_SEXE = "sexe";

	public static final String POIDS_ID = "_id";
	public static final String POIDS_VALUE = "poids_value";
	public static final String POIDS_MOIS = "poids_mois";

	public static final String TAILLE_ID = "_id";
	public static final String TAILLE_VALUE = "taille_value";
	public static final String TAILLE_MOIS = "taille_mois";

	public static final String CRANE_ID = "_id";
	public static final String CRANE_VALUE = "crane_value";
	public static final String CRANE_MOIS = "crane_mois";
	public static final String BEBE_FOREIGN_ID = "bebe_id";

	// Table Create Statements
	private static final String CREATE_TABLE_BEBE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_BEBE + "(" + BEBE_ID
			+ " INTEGER PRIMARY KEY  AUTOINCREMENT," + BEBE_NAME + " TEXT,"
			+ BEBE_BORN + " TEXT," + BEBE_SEXE + " TEXT," + BEBE_IMAGE
			+ " BLOB NOT NULL)";

	/**
	 * Value and month are both TEXT columns, which is why the numeric readers below parse each
	 * value with Double.parseDouble.
	 */
	private static final String CREATE_TABLE_POIDS = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_POIDS
			+ "("
			+ POIDS_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ POIDS_VALUE
			+ " TEXT,"
			+ POIDS_MOIS
			+ " TEXT,"
			+ BEBE_FOREIGN_ID
			+ " INT,"
			+ " FOREIGN KEY("
			+ BEBE_FOREIGN_ID
			+ " ) REFERENCES "
			+ TABLE_BEBE
			+ "(id) " + ")";

	private static final String CREATE_TABLE_TAILLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_Taille
			+ "("
			+ TAILLE_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ TAILLE_VALUE
			+ " TEXT,"
			+ TAILLE_MOIS
			+ " TEXT,"
			+ BEBE_FOREIGN_ID
			+ " INT,"
			+ " FOREIGN KEY("
			+ BEBE_FOREIGN_ID
			+ " ) REFERENCES "
			+ TABLE_BEBE
			+ "(id) " + ")";
	private static final String CREATE_TABLE_CRANE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_CRANE
			+ "("
			+ CRANE_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ CRANE_VALUE
			+ " TEXT, "
			+ CRANE_MOIS
			+ " TEXT, "
			+ BEBE_FOREIGN_ID
			+ " INT,"
			+ " FOREIGN KEY("
			+ BEBE_FOREIGN_ID
			+ " ) REFERENCES "
			+ TABLE_BEBE + "(id)) ";

	// onCreate db
	@Override
	public void onCreate(SQLiteDatabase db) {
		// creating required tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BEBE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POIDS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_Taille);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CRANE);

		// bebe is created before the three measurement tables whose definitions refer to it.
		db.execSQL(CREATE_TABLE_BEBE);
		db.execSQL(CREATE_TABLE_POIDS);
		db.execSQL(CREATE_TABLE_TAILLE);
		db.execSQL(CREATE_TABLE_CRANE);
	}

	/**
	 * oldVersion and newVersion are not consulted: an upgrade from any version wipes all tables
	 * and recreates them empty.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// on upgrade drop older tables
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_BEBE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_POIDS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_Taille);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CRANE);
		// create tables again
		onCreate(db);
	}

	// Saving Section
	// ///////////////////////////////

	// Save bebe
	public void saveBebe(Bebe b) {

		// The full row is built on every call, so an update also rewrites name, date, sexe and
		// image, not just changed fields.
		ContentValues cv = new ContentValues();
		cv.put(BEBE_NAME, b.getName());
		cv.put(BEBE_BORN, b.getDateNaissance());
		cv.put(BEBE_SEXE, b.getSexe());
		// b.getImage() must return a Bitmap, because compress is called on it directly and the
		// image column is declared BLOB NOT NULL.
		Bitmap thumbnail = b.getImage();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
		byte[] imageInByte = bytes.toByteArray();
		cv.put(BEBE_IMAGE, imageInByte);

		Long idb = b.getId();

		// A null id marks a bebe not yet stored: insert returns the new row id, or -1 if the
		// insert fails, and that value is written back into b so the next call takes the update
		// branch. A non-null id updates the row with that _id, and nothing is written if no such
		// row exists.
		if (idb == null) {
			idb = getWritableDatabase().insert(TABLE_BEBE, null, cv);
			b.setId(idb);

		} else {
			getWritableDatabase().update(TABLE_BEBE, cv, BEBE_ID + "=?",
					new String[] { String.valueOf(idb) });
		}

	}

	// Save poids
	public Long savePoids(Poids p) {

		// Always inserts a new row, so saving the same month twice leaves two poids rows for that
		// bebe. The bebe must already have an id, and the long row id from insert (-1 on failure)
		// is boxed into the returned Long.
		ContentValues values = new ContentValues();
		values.put(POIDS_VALUE, p.getValue());
		values.put(POIDS_MOIS, p.getAge());
		values.put(BEBE_FOREIGN_ID, p.getBebe().getId());

		return getWritableDatabase().insert(TABLE_POIDS, null, values);

	}

	// save taille
	public Long saveTaille(Taille p) {

		// Same insert-only pattern as savePoids, using getMois for the month column.
		ContentValues values = new ContentValues();
		values.put(TAILLE_VALUE, p.getValue());
		values.put(TAILLE_MOIS, p.getMois());
		values.put(BEBE_FOREIGN_ID, p.getBebe().getId());

		return getWritableDatabase().insert(TABLE_Taille, null, values);
	}

	// save crane
	public Long saveCrane(Crane p) {

		// Same insert-only pattern as savePoids, for the crane table.
		ContentValues values = new ContentValues();
		values.put(CRANE_VALUE, p.getValue());
		values.put(CRANE_MOIS, p.getMois());
		values.put(BEBE_FOREIGN_ID, p.getBebe().getId());

		return getWritableDatabase().insert(TABLE_CRANE, null, values);

	}

	/**
	 * Rewrites the poids row of p's baby for p's month.
	 */
	public void updatePoidsMois(Poids p) {
		// The WHERE clause matches both month and bebe id, so every poids row for that pair
		// receives the new value; when none match, no row is inserted.
		ContentValues values = new ContentValues();
		values.put(POIDS_VALUE, p.getValue());
		values.put(POIDS_MOIS, p.getAge());
		values.put(BEBE_FOREIGN_ID, p.getBebe().getId());

		getWritableDatabase().update(TABLE_POIDS, values,
				POIDS_MOIS + "=? AND " + BEBE_FOREIGN_ID + "=?",
				new String[] { String.valueOf(p.getAge()), String.valueOf(p.getBebe().getId()) });
	}

	// ///////////////////////////////////
	// Getting data section
	public List<Bebe> getAllBebe() {
		// Every bebe row becomes a Bebe carrying its id, text fields and decoded photo.
		List<Bebe> bebeList = new ArrayList<Bebe>();
		String selectQuery = "SELECT * FROM " + TABLE_BEBE;

		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				Bebe b = new Bebe();
				b.setId(c.getLong((c.getColumnIndex(BEBE_ID))));
				b.setName(c.getString((c.getColumnIndex(BEBE_NAME))));
				b.setDateNaissance(c.getString((c.getColumnIndex(BEBE_BORN))));
				b.setSexe(c.getString((c.getColumnIndex(BEBE_SEXE))));
				// decodeByteArray returns null when the stored bytes cannot be decoded, so a
				// Bebe's image may end up null.
				byte[] image = (c.getBlob(c.getColumnIndex(BEBE_IMAGE)));
				Bitmap bitmap = BitmapFactory
						.decodeByteArray(image, 0, image.length);
				b.setImage(bitmap);

				// adding to list
				bebeList.add(b);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return bebeList;
	}

	public List<SpinnerItem> getProfiles() {
		List<SpinnerItem> spinnerList = new ArrayList<SpinnerItem>();
		String selectQuery = "SELECT * FROM " + TABLE_BEBE;

		// Walks the same rows as getAllBebe but builds SpinnerItem entries holding only id, name
		// and decoded photo.
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor c = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (c.moveToFirst()) {
			do {
				SpinnerItem spinnerItem = new SpinnerItem();
				spinnerItem.setId(c.getLong(c.getColumnIndex(BEBE_ID)));
				spinnerItem.setName((c.getString((c.getColumnIndex(BEBE_NAME)))));
				byte[] image = (c.getBlob(c.getColumnIndex(BEBE_IMAGE)));
				Bitmap bitmap = BitmapFactory
						.decodeByteArray(image, 0, image.length);
				// The decoded Bitmap itself is what gets passed to setDrawableResID.
				spinnerItem.setDrawableResID(bitmap);

				// adding to list
				spinnerList.add(spinnerItem);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return spinnerList;
	}

	// Get all Bebe
	public Cursor getItemBebe() throws SQLException {
		// Distinct query over four columns that leaves out the image. The cursor is returned open
		// and already on its first row, or past the end when the table is empty, so the caller
		// reads it and must close it.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_BEBE,
				new String[] { BEBE_ID, BEBE_NAME, BEBE_BORN, BEBE_SEXE }, null,
				null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	// Get all sexe bébé
	public String[] getSexes() throws SQLException {
		// With distinct set to true, equal values collapse: two bebes that both have the same sexe
		// yield one entry. The positions in this array therefore need not line up with those from
		// getNames or getDates.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_BEBE,
				new String[] { BEBE_SEXE }, null, null, null, null, null, null);

		int i = 0;
		// The array is sized from getCount, and since a fresh cursor sits before the first row,
		// each moveToNext fills the next slot in order.
		String[] sexes = new String[mCursor.getCount()];
		while (mCursor.moveToNext()) {

			String sexe = mCursor.getString(mCursor.getColumnIndex(BEBE_SEXE));
			sexes[i++] = sexe;

		}
		mCursor.close();
		return sexes;

	}

	// Get all bebe dates
	public String[] getDates() throws SQLException {
		// Same distinct collapse as getSexes: bebes born on the same date produce a single entry.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_BEBE,
				new String[] { BEBE_BORN }, null, null, null, null, null, null);

		int i = 0;
		String[] dates = new String[mCursor.getCount()];
		while (mCursor.moveToNext()) {

			String date = mCursor.getString(mCursor.getColumnIndex(BEBE_BORN));
			dates[i++] = date;

		}
		mCursor.close();
		return dates;

	}

	// Get all bebe imgages
	public Bitmap[] getImages() throws SQLException {
		// Distinct also applies to the image bytes, and any entry can be null if its bytes fail to
		// decode.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_BEBE,
				new String[] { BEBE_IMAGE }, null, null, null, null, null, null);

		int i = 0;
		Bitmap[] images = new Bitmap[mCursor.getCount()];
		while (mCursor.moveToNext()) {

			byte[] image = (mCursor.getBlob(mCursor
					.getColumnIndex(BEBE_IMAGE)));
			Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0,
					image.length);
			images[i++] = bitmap;

		}
		mCursor.close();
		return images;

	}

	public Bitmap getImage() throws SQLException {
		Cursor mCursor = null;
		Bitmap bitmap = null;
		// Reads only the bebe whose _id is 1, and returns null when no such row exists.
		mCursor = this.getReadableDatabase().rawQuery(
				"SELECT " + BEBE_IMAGE + " " + " FROM " + TABLE_BEBE
						+ " where " + BEBE_ID + "=1", null);

		if (mCursor != null) {
			if (mCursor.moveToFirst()) {
				do {

					byte[] image = (mCursor.getBlob(mCursor
							.getColumnIndex(BEBE_IMAGE)));
					mCursor.moveToNext();
					bitmap = BitmapFactory.decodeByteArray(image, 0,
							image.length);
				} while (mCursor.moveToNext());
			}
		}
		mCursor.close();

		return bitmap;
	}

	// Get all bebe names
	public String[] getNames() throws SQLException {
		// Distinct collapse again: two bebes with the same name yield one entry.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_BEBE,
				new String[] { BEBE_NAME }, null, null, null, null, null, null);

		int i = 0;
		String[] names = new String[mCursor.getCount()];
		while (mCursor.moveToNext()) {

			String name = mCursor.getString(mCursor.getColumnIndex(BEBE_NAME));
			names[i++] = name;

		}
		mCursor.close();
		return names;

	}

	// Get all poids
	public Cursor getItemsPoids() throws SQLException {
		// Returns poids rows for every bebe, not one, as an open cursor on its first row that the
		// caller must close.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_POIDS,
				new String[] { POIDS_ID, POIDS_VALUE, POIDS_MOIS,
						BEBE_FOREIGN_ID }, null, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	// get all poids according bebe

	public List<Number> getPoidsList1(Long id) {
		// Each stored value is parsed as a Double, so a value that is not a number string throws
		// NumberFormatException. Rows come back in the order SQLite returns them, with no ORDER BY
		// on the month.
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + POIDS_VALUE + " " + " FROM " + TABLE_POIDS
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		ArrayList<Number> lPoids = new ArrayList<Number>();
		while (!cursor.isAfterLast()) {
			lPoids.add(Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(POIDS_VALUE))));
			cursor.moveToNext();

		}
		cursor.close();
		return lPoids;
	}

	/**
	 * Same values as getPoidsList1 packed into an array; for example, stored values "3.2" and
	 * "4.1" give [3.2, 4.1].
	 */
	public Number[] getPoids(Long id) {
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + POIDS_VALUE + " " + " FROM " + TABLE_POIDS
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		ArrayList<Number> lPoids = new ArrayList<Number>();
		while (!cursor.isAfterLast()) {
			lPoids.add(Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(POIDS_VALUE))));
			cursor.moveToNext();

		}

		cursor.close();
		return lPoids.toArray(new Number[lPoids.size()]);
	}

	// Get poids list of a bebe
	public List<Poids> getPoidsList(Long id) {
		// Builds full Poids objects, each with its row id, value and month.
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT * " + " FROM " + TABLE_POIDS + " where "
						+ BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		List<Poids> lPoids = new ArrayList<Poids>();
		while (!cursor.isAfterLast()) {
			// The bebe is looked up once per row through getBebeById, so every Poids gets its own
			// Bebe instance, without an image.
			Bebe b = this.getBebeById(id);
			Poids p = new Poids();
			p.setId(cursor.getLong(cursor.getColumnIndex(POIDS_ID)));
			p.setValue(cursor.getString(cursor.getColumnIndex(POIDS_VALUE)));
			p.setAge(cursor.getString(cursor.getColumnIndex(POIDS_MOIS)));
			p.setBebe(b);
			lPoids.add(p);
			cursor.moveToNext();

		}

		cursor.close();
		return lPoids;
	}

	/**
	 * Same parsing and empty-result behaviour as getPoids, for the taille table.
	 */
	public Number[] getTaille(Long id) {
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + TAILLE_VALUE + " " + " FROM " + TABLE_Taille
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		ArrayList<Number> lTaille = new ArrayList<Number>();
		while (!cursor.isAfterLast()) {
			lTaille.add(Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(TAILLE_VALUE))));
			cursor.moveToNext();

		}

		cursor.close();
		return lTaille.toArray(new Number[lTaille.size()]);
	}

	/**
	 * The bebe id is written into the SQL text while mois is bound as an argument. If several rows
	 * share that month, the last one read wins, and the result is null when none match. A null
	 * mois becomes the text "null" through String.valueOf.
	 */
	public String getTailleBebeMois(Long id, String mois) {
		String taille = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + TAILLE_VALUE + " " + " FROM " + TABLE_Taille
						+ " where " + BEBE_FOREIGN_ID + " = " + id + " and "
						+ TAILLE_MOIS + " = ?",
				new String[] { String.valueOf(mois) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			taille = cursor.getString(cursor.getColumnIndex(TAILLE_VALUE));
			cursor.moveToNext();

		}

		cursor.close();
		return taille;
	}

	/**
	 * Same lookup as getTailleBebeMois against the crane table.
	 */
	public String getCraneBebeMois(Long id, String mois) {
		String crane = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + CRANE_VALUE + " " + " FROM " + TABLE_CRANE
						+ " where " + BEBE_FOREIGN_ID + " = " + id + " and "
						+ CRANE_MOIS + " = ?",
				new String[] { String.valueOf(mois) });
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			crane = cursor.getString(cursor.getColumnIndex(CRANE_VALUE));
			cursor.moveToNext();

		}

		cursor.close();
		return crane;
	}

	/**
	 * Same parsing and empty-result behaviour as getPoids, for the crane table.
	 */
	public Number[] getCrane(Long id) {
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + CRANE_VALUE + " " + " FROM " + TABLE_CRANE
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		ArrayList<Number> lCrane = new ArrayList<Number>();
		while (!cursor.isAfterLast()) {
			lCrane.add(Double.parseDouble(cursor.getString(cursor
					.getColumnIndex(CRANE_VALUE))));
			cursor.moveToNext();

		}

		cursor.close();
		return lCrane.toArray(new Number[lCrane.size()]);
	}

	/**
	 * The loop overwrites s on each row, so it returns the month of the last row read. Rows with
	 * months "1", "2", "3" in that order give "3", and a bebe with no rows gives null.
	 */
	public String getPoidsMois(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + POIDS_MOIS + " " + " FROM " + TABLE_POIDS
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(POIDS_MOIS));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Same last-row-wins result as getPoidsMois, for taille.
	 */
	public String getTailleMois(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + TAILLE_MOIS + " " + " FROM " + TABLE_Taille
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(TAILLE_MOIS));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Same last-row-wins result as getPoidsMois, for crane.
	 */
	public String getCraneMois(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + CRANE_MOIS + " " + " FROM " + TABLE_CRANE
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(CRANE_MOIS));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Returns the value of the last poids row read for this bebe, or null when there is none.
	 */
	public String getPoidsValue(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + POIDS_VALUE + " " + " FROM " + TABLE_POIDS
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(POIDS_VALUE));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Last-row-wins value for taille, or null when the bebe has none.
	 */
	public String getTailleValue(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + TAILLE_VALUE + " " + " FROM " + TABLE_Taille
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(TAILLE_VALUE));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Last-row-wins value for crane, or null when the bebe has none.
	 */
	public String getCraneValue(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + CRANE_VALUE + " " + " FROM " + TABLE_CRANE
						+ " where " + BEBE_FOREIGN_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(CRANE_VALUE));
			cursor.moveToNext();

		}
		cursor.close();
		return s;
	}

	// Get poids values of a bebe
	public Cursor getItemsPoidsValue(Long id) throws SQLException {
		// Distinct over value, month and bebe id, so two identical entries for the same month
		// collapse into one cursor row. The cursor is returned open on its first row.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_POIDS,
				new String[] { POIDS_VALUE, POIDS_MOIS, BEBE_FOREIGN_ID },
				BEBE_FOREIGN_ID + "=" + id, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();

		}

		return mCursor;
	}

	// Get all taille
	public Cursor getItemTaille() throws SQLException {
		// Every taille row for all bebes, as an open cursor on its first row.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_Taille,
				new String[] { TAILLE_ID, TAILLE_VALUE, TAILLE_MOIS,
						BEBE_FOREIGN_ID }, null, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	// Get all crane
	public Cursor getItemCrane() throws SQLException {
		// Every crane row for all bebes, as an open cursor on its first row.
		Cursor mCursor = getReadableDatabase().query(true, TABLE_CRANE,
				new String[] { CRANE_ID, CRANE_VALUE, CRANE_MOIS,
						BEBE_FOREIGN_ID }, null, null, null, null, null, null);

		if (mCursor != null) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Reads only the first matching row. The bebe must already have at least one poids row, since
	 * reading columns from an empty cursor throws.
	 */
	public Poids getPoidsByBeb(Bebe bebe) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_POIDS + " WHERE "
				+ BEBE_FOREIGN_ID + " = " + bebe.getId();

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			c.moveToFirst();
		}

		Poids p = new Poids();
		p.setId(c.getLong(c.getColumnIndex(POIDS_ID)));
		p.setValue(c.getString(c.getColumnIndex(POIDS_VALUE)));
		p.setAge(c.getString(c.getColumnIndex(POIDS_MOIS)));
		// The Bebe passed in is attached as is, rather than reloaded from the table.
		p.setBebe(bebe);
		c.close();

		return p;
	}

	/**
	 * Same first-row read as getPoidsByBeb; the bebe needs at least one taille row.
	 */
	public Taille getTailleByBeb(Bebe bebe) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_Taille + " WHERE "
				+ BEBE_FOREIGN_ID + " = " + bebe.getId();

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			c.moveToFirst();
		}

		Taille t = new Taille();
		t.setId(c.getLong(c.getColumnIndex(TAILLE_ID)));
		t.setValue(c.getString(c.getColumnIndex(TAILLE_VALUE)));
		t.setMois(c.getString(c.getColumnIndex(TAILLE_MOIS)));
		t.setBebe(bebe);
		c.close();

		return t;
	}

	/**
	 * Same first-row read as getPoidsByBeb; the bebe needs at least one crane row.
	 */
	public Crane getCraneByBeb(Bebe bebe) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_CRANE + " WHERE "
				+ BEBE_FOREIGN_ID + " = " + bebe.getId();

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			c.moveToFirst();
		}

		Crane p = new Crane();
		p.setId(c.getLong(c.getColumnIndex(CRANE_ID)));
		p.setValue(c.getString(c.getColumnIndex(CRANE_VALUE)));
		p.setMois(c.getString(c.getColumnIndex(CRANE_MOIS)));
		p.setBebe(bebe);
		c.close();

		return p;
	}

	public Bebe getBebe() {
		SQLiteDatabase db = this.getReadableDatabase();
		// LIMIT 1 with no ORDER BY takes whichever row SQLite returns first. The table must not be
		// empty, and the image column is not loaded.
		String selectQuery = "SELECT  * FROM " + TABLE_BEBE + " LIMIT 1";

		Cursor c = db.rawQuery(selectQuery, null);
		c.moveToFirst();

		Bebe b = new Bebe();
		b.setId(c.getLong(c.getColumnIndex(BEBE_ID)));
		b.setName(c.getString(c.getColumnIndex(BEBE_NAME)));
		b.setDateNaissance(c.getString(c.getColumnIndex(BEBE_BORN)));
		b.setSexe(c.getString(c.getColumnIndex(BEBE_SEXE)));
		c.close();

		return b;
	}

	/**
	 * Returns the sexe of the bebe with this _id, or null when no row matches.
	 */
	public String getSexeBebe(Long id) {

		String s = null;
		Cursor cursor = this.getReadableDatabase().rawQuery(
				"SELECT " + BEBE_SEXE + " " + " FROM " + TABLE_BEBE
						+ " where " + BEBE_ID + "=" + id, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			s = cursor.getString(cursor.getColumnIndex(BEBE_SEXE));
			cursor.moveToNext();
		}
		cursor.close();
		return s;

	}

	/**
	 * Loads id, name, date and sexe but not the image. A row with this id must exist, or reading
	 * from the empty cursor throws.
	 */
	public Bebe getBebeById(Long id) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + TABLE_BEBE + " WHERE "
				+ BEBE_ID + " = " + id;

		Cursor c = db.rawQuery(selectQuery, null);
		if (c != null) {
			c.moveToFirst();
		}

		Bebe b = new Bebe();
		b.setId(c.getLong(c.getColumnIndex(BEBE_ID)));
		b.setName(c.getString(c.getColumnIndex(BEBE_NAME)));
		b.setDateNaissance(c.getString(c.getColumnIndex(BEBE_BORN)));
		b.setSexe(c.getString(c.getColumnIndex(BEBE_SEXE)));
		c.close();

		return b;
	}

	/**
	 * Returns true only when delete reports at least one removed row with this _id.
	 */
	public boolean deleteBebe(Long id) {

		SQLiteDatabase db = this.getReadableDatabase();
		return db.delete(TABLE_BEBE, BEBE_ID + " = ?",
				new String[] { String.valueOf(id) }) > 0 ? true
				: false;
	}

	/**
	 * Deletes this baby's poids row for this month.
	 */
	public boolean deletePoids(Long id, String mois) {

		// Removes every row matching both month and bebe, so repeated savePoids entries for one
		// month all go together. Returns true if any row was removed.
		SQLiteDatabase db = this.getReadableDatabase();
		return db.delete(TABLE_POIDS, POIDS_MOIS + " = ? AND " + BEBE_FOREIGN_ID + " = ?",
				new String[] { String.valueOf(mois), String.valueOf(id) }) > 0 ? true : false;
	}

	/**
	 * Deletes this baby's taille row for this month.
	 */
	public boolean deleteTaille(Long id, String mois) {

		// Same month-and-bebe delete as deletePoids, for taille.
		SQLiteDatabase db = this.getReadableDatabase();
		return db.delete(TABLE_Taille, TAILLE_MOIS + " = ? AND " + BEBE_FOREIGN_ID + " = ?",
				new String[] { String.valueOf(mois), String.valueOf(id) }) > 0 ? true : false;
	}

	/**
	 * Deletes this baby's crane row for this month.
	 */
	public boolean deleteCrane(Long id, String mois) {

		// Same month-and-bebe delete as deletePoids, for crane.
		SQLiteDatabase db = this.getReadableDatabase();
		return db.delete(TABLE_CRANE, CRANE_MOIS + " = ? AND " + BEBE_FOREIGN_ID + " = ?",
				new String[] { String.valueOf(mois), String.valueOf(id) }) > 0 ? true : false;
	}

}
