/*
 * Checks edge cases the screens rely on: that updateDataBase copies the bundled file when it is
 * missing and again when the copy on disk reports an older version, that a filter with no match
 * empties a list while a blank query restores it, how the vocabulary field looks with a null value
 * or no rows, and that titles lose their padding when the database has no such book. It reuses
 * JobsTest's helpers to start and tap screens and to open the copied file for writing.
 */
package com.sollerix.umdatulahkam;

import static com.sollerix.umdatulahkam.JobsTest.PAD;
import static com.sollerix.umdatulahkam.JobsTest.chapter;
import static com.sollerix.umdatulahkam.JobsTest.database;
import static com.sollerix.umdatulahkam.JobsTest.filter;
import static com.sollerix.umdatulahkam.JobsTest.rows;
import static com.sollerix.umdatulahkam.JobsTest.start;
import static com.sollerix.umdatulahkam.JobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void updateDataBasePutsTheBundledFileInPlaceWhenMissingOrOlder() throws Exception {
        File file = app.getDatabasePath("umdatulahkam.db");
        // Robolectric gives each test a fresh app directory, so no copy exists before
        // updateDataBase runs.
        assertFalse(file.exists());
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.updateDataBase();
        // The bundled file holds 2 books, 3 chapters and 4 hadiths.
        assertEquals(2, helper.getTotalRows("index1"));
        assertEquals(3, helper.getTotalRows("index2"));
        assertEquals(4, helper.getTotalRows("hadiths"));
        helper.close();

        SQLiteDatabase older = database();
        older.execSQL("DELETE FROM index1");
        // Version 0 is below DB_VERSION 1, so updateDataBase deletes this file and copies it
        // again; the count of 2 shows it did not keep the emptied table.
        older.setVersion(0);
        older.close();
        helper = new DatabaseHelper(app);
        helper.updateDataBase();
        assertEquals(2, helper.getTotalRows("index1"));
    }

    @Test
    public void filterWithNoMatchShowsNothingAndBlankQueryEverything() throws InterruptedException {
        hadith_index screen = start(hadith_index.class, chapter(0));
        filter(screen, R.id.hadithIndex_RView, "لا يوجد");
        assertTrue(rows(screen, R.id.hadithIndex_RView).isEmpty());
        // A query of spaces alone shows both of chapter 1's hadiths, as an empty query would.
        filter(screen, R.id.hadithIndex_RView, "   ");
        assertEquals(2, rows(screen, R.id.hadithIndex_RView).size());
    }

    @Test
    public void vocabularyListSkipsNullAndIsEmptyWithoutRows() {
        // Row 1 is hadith 2, whose only vocabulary row has a null meaning; the line is left
        // without it rather than showing the text null.
        hadithView withNullMeaning = start(hadithView.class, tap(start(hadith_index.class, chapter(0)), R.id.hadithIndex_RView, 1));
        assertEquals("1 : ثني", ((TextView) withNullMeaning.findViewById(R.id.hadith_vocabulary)).getText().toString());
        hadithView withoutRows = start(hadithView.class, tap(start(hadith_index.class, chapter(1)), R.id.hadithIndex_RView, 0));
        // Hadith 3 has no vocabulary rows, which leaves the field empty.
        assertEquals("", ((TextView) withoutRows.findViewById(R.id.hadith_vocabulary)).getText().toString());
    }

    @Test
    public void titlesLoseThePaddingEvenWithoutRows() {
        // No book 9 exists, so the title comes from the extras alone, with the padding still
        // stripped.
        index1 book = start(index1.class, new Intent().putExtra("BookNumber", "9").putExtra("BookTitle", PAD + "کتاب"));
        assertEquals("9: کتاب", book.getTitle().toString());
        hadith_index chapter = start(hadith_index.class,
                new Intent().putExtra("Book", "9: کتاب").putExtra("ChapterNumber", "9").putExtra("ChapterTitle", PAD + "باب"));
        assertEquals("9: کتاب [9: باب]", chapter.getSupportActionBar().getTitle().toString());
    }
}
