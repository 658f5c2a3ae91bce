package com.sollerix.umdatulahkam;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the database bundled in the assets (made from src/main/sql/umdatulahkam.sql), which
 * updateDataBase puts in place. The screens read the cursors by column position, so every query
 * returns a table's columns in the order that file gives them.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "umdatulahkam.db";
    // The bundled file's PRAGMA user_version: raise both together when the data changes.
    private static final int DB_VERSION = 1;

    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Copies the bundled database to the database path when it is not there yet or is of an
     * older version.
     */
    public void updateDataBase() throws IOException {
        File dbFile = mContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                if (db.getVersion() >= DB_VERSION) return;
            }
            SQLiteDatabase.deleteDatabase(dbFile);
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = mContext.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The schema and rows come with the bundled file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // updateDataBase replaces an older file before it is opened.
    }

    // Every book: book number, title.
    public Cursor getIndex1() {
        return getReadableDatabase().rawQuery("SELECT * FROM index1 ORDER BY book_number", null);
    }

    // One book's chapters: book number, book title, chapter number, chapter title.
    public Cursor getIndex2(int book) {
        return query("SELECT * FROM index2 WHERE book_number = ? ORDER BY chapter_number", book);
    }

    // table is one of "index1", "index2", "hadiths".
    public int getTotalRows(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    public Cursor getHadithByChapter(int chapter) {
        return query("SELECT * FROM hadiths WHERE chapter_number = ? ORDER BY hadith_number", chapter);
    }

    public Cursor getHadithByBook(int book) {
        return query("SELECT * FROM hadiths WHERE book_number = ? ORDER BY hadith_number", book);
    }

    public Cursor getHadiths(int hadithNumber) {
        return query("SELECT * FROM hadiths WHERE hadith_number = ?", hadithNumber);
    }

    // id, word, root, meaning, Urdu meaning, word without diacritics (hadith_number comes last).
    public Cursor getVocabulary(int hadithNumber) {
        return query("SELECT * FROM vocabulary WHERE hadith_number = ? ORDER BY id", hadithNumber);
    }

    private Cursor query(String sql, int number) {
        return getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(number)});
    }
}
