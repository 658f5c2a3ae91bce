/*
 * Drives each screen the way a user reaches it: start builds and sets up an activity, tap clicks a
 * list row and takes back the intent that click started, and firstBook, chapter and firstHadith
 * chain these so each screen is started with the intent the screen before it sent. The tests then
 * check titles, the rows that StartApp.rows reads from the lists, and the extras each tap sends
 * onward. Some tests write extra rows through database and start the screen again to see them.
 * That only works after a screen or updateDataBase has copied the bundled file into place.
 */
package com.sollerix.umdatulahkam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One test for each thing the app does, each screen started with the intent its caller sends, on
 * the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Titles in the BookTitle and ChapterTitle extras carry this leading padding, while the screen
     * titles built from them show it stripped, as in "1: کتاب الطہارۃ".
     */
    static final String PAD = "             ";

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * lists are laid out before the test reads them.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps a row of a list on the screen and returns the intent that the tap started. */
    static Intent tap(Activity screen, int list, int row) {
        ((RecyclerView) screen.findViewById(list)).getChildAt(row).performClick();
        // Robolectric records the intents the activity starts; this takes the next one, so each
        // tap should be followed by exactly one read.
        return shadowOf(screen).getNextStartedActivity();
    }

    static List<String> rows(Activity screen, int list) {
        // StartApp.rows reads only the child views the list has laid out, so a row count here is
        // the number of rows on screen.
        return StartApp.rows(screen.findViewById(list));
    }

    /** Runs the list's filter with query and waits until its results are shown. */
    static void filter(Activity screen, int list, String query) throws InterruptedException {
        // An array, so the listener lambda can set the flag while the local stays effectively
        // final.
        boolean[] done = {false};
        RecyclerView view = screen.findViewById(list);
        ((Filterable) view.getAdapter()).getFilter().filter(query, count -> done[0] = true);
        // Filtering runs on a worker thread and posts its results to the main looper, so this
        // polls up to 500 times 10 ms, about five seconds, idling the looper each time so the
        // results and the listener can run.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here rather than letting a later row check read the list before the filter's
        // results arrive.
        assertTrue("filter finished", done[0]);
        // One more idle lets the list lay out the rows that the published results changed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Tapping row 0 of the book list gives the intent that opens book 1's chapter list.
     */
    static Intent firstBook() {
        return tap(start(index.class, StartApp.launchIntent()), R.id.indexRecyclerView, 0);
    }

    /**
     * row 0 is chapter 1 of book 1 (باب الوضوء) and row 1 is chapter 2 (باب الغسل), per
     * chapterListOfTappedBook.
     */
    static Intent chapter(int row) {
        return tap(start(index1.class, firstBook()), R.id.index1RecyclerView, row);
    }

    /**
     * Chapter 1's first row, so the intent opens hadith 1.
     */
    static Intent firstHadith() {
        return tap(start(hadith_index.class, chapter(0)), R.id.hadithIndex_RView, 0);
    }

    /** The bundled database as the screens have put it in place, open for writing. */
    static SQLiteDatabase database() {
        // Same file name as DatabaseHelper uses; opening without a create flag fails if no screen
        // or updateDataBase has copied the file yet.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("umdatulahkam.db").getPath();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Test
    public void bookListFromLauncher() {
        Intent launch = StartApp.launchIntent();
        // The manifest's launcher activity must be the book list, or every chain starting from
        // launchIntent goes elsewhere.
        assertEquals(index.class.getName(), launch.getComponent().getClassName());
        index screen = start(index.class, launch);
        assertEquals("فہرست کتب", screen.getTitle().toString());
        assertEquals(Arrays.asList("1 | کتاب الطہارۃ", "2 | کتاب الصلاۃ"), rows(screen, R.id.indexRecyclerView));

        // Row 1 is the second book: its number travels as the string "2", not an int, and its
        // title keeps the padding.
        Intent next = tap(screen, R.id.indexRecyclerView, 1);
        assertEquals(index1.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("BookNumber"));
        assertEquals(PAD + "کتاب الصلاۃ", next.getStringExtra("BookTitle"));
    }

    @Test
    public void chapterListOfTappedBook() {
        index1 screen = start(index1.class, firstBook());
        // The title joins the BookNumber and BookTitle extras with the padding removed.
        assertEquals("1: کتاب الطہارۃ", screen.getTitle().toString());
        assertEquals(Arrays.asList("1 | باب الوضوء", "2 | باب الغسل"), rows(screen, R.id.index1RecyclerView));

        // Shared with bookInTwoTabs, so the chapter list in index1 and the one in sub_index's
        // first tab must send the very same intent.
        assertOpensSecondChapter(tap(screen, R.id.index1RecyclerView, 1));
    }

    /** The intent that a tap on chapter 2 of book 1 sends to hadith_index. */
    private static void assertOpensSecondChapter(Intent next) {
        assertEquals(hadith_index.class.getName(), next.getComponent().getClassName());
        assertEquals("1: کتاب الطہارۃ", next.getStringExtra("Book"));
        assertEquals("2", next.getStringExtra("ChapterNumber"));
        assertEquals(PAD + "باب الغسل", next.getStringExtra("ChapterTitle"));
    }

    @Test
    public void bookInTwoTabs() {
        // Reuses the extras that index1 gets and only swaps the target class, so sub_index reads
        // the same BookNumber and BookTitle.
        sub_index screen = start(sub_index.class, new Intent(firstBook()).setClass(RuntimeEnvironment.getApplication(), sub_index.class));
        TabLayout tabs = screen.findViewById(R.id.tabLayout_sub_index);
        assertEquals("ابواب", tabs.getTabAt(0).getText().toString());
        assertEquals("احادیث", tabs.getTabAt(1).getText().toString());
        // The action bar title follows the selected tab: this one names the chapter list, and
        // after the switch below it names the hadith list.
        assertEquals("1: کتاب الطہارۃ سے ابواب کی فہرست", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("1 | باب الوضوء", "2 | باب الغسل"), rows(screen, R.id.sub_chapters_RecyclerView));

        assertOpensSecondChapter(tap(screen, R.id.sub_chapters_RecyclerView, 1));

        ((ViewPager) screen.findViewById(R.id.viewPager_sub_index)).setCurrentItem(1);
        // Idling lets the page change run and the second tab's list lay out before its title and
        // rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1: کتاب الطہارۃ سے احادیث کی فہرست", screen.getSupportActionBar().getTitle().toString());
        // Book 1 holds three of the four bundled hadiths, from both of its chapters.
        assertEquals(3, rows(screen, R.id.sub_hadiths_RecyclerView).size());
        assertEquals("3 | نَصُّ الْحَدِيثِ الثَّالِثِ فِي الْغُسْلِ", rows(screen, R.id.sub_hadiths_RecyclerView).get(2));

        // Unlike the chapter screen's tap, this intent is only checked for Book, HadithNumber and
        // an unpadded HadithTitle.
        Intent hadith = tap(screen, R.id.sub_hadiths_RecyclerView, 2);
        assertEquals(hadithView.class.getName(), hadith.getComponent().getClassName());
        assertEquals("1: کتاب الطہارۃ", hadith.getStringExtra("Book"));
        assertEquals("3", hadith.getStringExtra("HadithNumber"));
        assertEquals("نَصُّ الْحَدِيثِ الثَّالِثِ فِي الْغُسْلِ", hadith.getStringExtra("HadithTitle"));
    }

    @Test
    public void hadithsOfTappedChapter() {
        // chapter(1) opens book 1's second chapter, whose only hadith is number 3.
        hadith_index screen = start(hadith_index.class, chapter(1));
        assertEquals("1: کتاب الطہارۃ [2: باب الغسل]", screen.getSupportActionBar().getTitle().toString());
        assertEquals(Arrays.asList("3 | نَصُّ الْحَدِيثِ الثَّالِثِ فِي الْغُسْلِ"), rows(screen, R.id.hadithIndex_RView));

        Intent next = tap(screen, R.id.hadithIndex_RView, 0);
        assertEquals(hadithView.class.getName(), next.getComponent().getClassName());
        assertEquals("1: کتاب الطہارۃ", next.getStringExtra("Book"));
        // Chapter, like Book, arrives already joined as "number: title".
        assertEquals("2: باب الغسل", next.getStringExtra("Chapter"));
        assertEquals("3", next.getStringExtra("HadithNumber"));
        assertEquals("نَصُّ الْحَدِيثِ الثَّالِثِ فِي الْغُسْلِ", next.getStringExtra("HadithTitle"));
    }

    @Test
    public void oneHadithAndCopyOnTap() {
        Intent first = firstHadith();
        hadithView screen = start(hadithView.class, first);
        // Here the number and title are joined with no space after the colon, unlike in the list
        // screens' titles.
        assertEquals("1:کتاب الطہارۃ [1:باب الوضوء] حدیث نمبر: 1", screen.getSupportActionBar().getTitle().toString());
        // The row's texts are joined by " | ": hadith number, Arabic numeral, text, reference,
        // translation, vocabulary lines, meaning and issues.
        assertEquals(Arrays.asList("حدیث: 1 | ١ | نَصُّ الْحَدِيثِ الْأَوَّلِ فِي الْوُضُوءِ | نمونہ حوالہ ۱"
                        + " | وضو کے بارے میں پہلی حدیث کا ترجمہ | 1 : نص : متن\n2 : حديث : بات"
                        + " | پہلی حدیث کا مفہوم | پہلی حدیث کے مسائل"),
                rows(screen, R.id.hadithView_RView));

        // A tap copies the hadith as text with ** around headings and an ornament line at the end,
        // then shows a toast.
        tap(screen, R.id.hadithView_RView, 0);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("**1:کتاب الطہارۃ  [ 1:باب الوضوء ]** \n\n**حدیث : 1**\n**١**\n"
                        + "نَصُّ الْحَدِيثِ الْأَوَّلِ فِي الْوُضُوءِ\n\n[نمونہ حوالہ ۱]\n\n"
                        + "**ترجمہ**\nوضو کے بارے میں پہلی حدیث کا ترجمہ\n\n"
                        + "**الفاظ کے معانی**\n1 : نص : متن\n2 : حديث : بات\n\n"
                        + "**مفہوم**\nپہلی حدیث کا مفہوم\n\n**مسائل**\nپہلی حدیث کے مسائل\n\n"
                        + "       ❀⊱┄┄┄┄┄┄┄┄┄┄┄⊰❀",
                clipboard.getText().toString());
        assertEquals("یہ کلپ بورڈ پر کاپی ہو چکی ہے", ShadowToast.getTextOfLatestToast());

        // A second row under the same number: both are shown, and a tap copies both.
        SQLiteDatabase db = database();
        db.execSQL("INSERT INTO hadiths (book_number, book_title, chapter_number, chapter_title, hadith_number, arabic)"
                + " VALUES (2, 'کتاب الصلاۃ', 3, 'باب الأذان', 1, ?)", new Object[]{"نَصٌّ آخَرُ"});
        // Closing before the restart means the screen opens a file that already holds the new row.
        db.close();
        screen = start(hadithView.class, first);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.hadithView_RView)).getAdapter().getItemCount());
        tap(screen, R.id.hadithView_RView, 0);
        String copied = clipboard.getText().toString();
        assertTrue(copied, copied.contains("الْأَوَّلِ فِي الْوُضُوءِ") && copied.contains("نَصٌّ آخَرُ"));
    }

    @Test
    public void vocabularyOfOneHadith() {
        // The vocabulary screen gets hadithView's own intent, only retargeted.
        vovabulary screen = start(vovabulary.class, new Intent(firstHadith()).setClass(RuntimeEnvironment.getApplication(), vovabulary.class));
        assertEquals("1: کتاب الطہارۃ [1: باب الوضوء]  حدیث # 1", screen.getTitle().toString());
        LinearLayout lines = screen.findViewById(R.id.vocabularyLayout);
        assertEquals(2, lines.getChildCount());
        // Each line is "id : word : root : meaning : Urdu meaning : word without diacritics", the
        // vocabulary columns in order.
        assertEquals("1 : نَصُّ : نص : متن : عبارت کا متن : نص", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("2 : الْحَدِيثِ : حديث : بات : کہی ہوئی بات : الحديث", ((TextView) lines.getChildAt(1)).getText().toString());

        SQLiteDatabase db = database();
        // Hadith 3 has no bundled vocabulary, so after the insert these 60 rows are all it has;
        // each must get its own line.
        for (int i = 0; i < 60; i++) {
            db.execSQL("INSERT INTO vocabulary (word, hadith_number) VALUES (?, 3)", new Object[]{"word" + i});
        }
        db.close();
        // Only HadithNumber is passed, so the screen must build its lines even without the book
        // and chapter extras.
        screen = start(vovabulary.class, new Intent().putExtra("HadithNumber", "3"));
        assertEquals(60, ((LinearLayout) screen.findViewById(R.id.vocabularyLayout)).getChildCount());
    }

    @Test
    public void fontSampleUsesTheThreeBundledFonts() throws Exception {
        test screen = start(test.class, new Intent());
        String page = shadowOf((WebView) screen.findViewById(R.id.testWebView)).getLastLoadDataWithBaseURL().data;
        // Captures each @font-face rule's family name and asset path from the page the WebView
        // loaded.
        Matcher fontFace = Pattern.compile("font-family: '(\\w+)'; src: url\\('file:///android_asset/([^']+)'\\)").matcher(page);
        int faces = 0;
        for (; fontFace.find(); faces++) {
            // Every declared family must be used in a font tag, and opening the asset throws if
            // that file is not bundled.
            assertTrue(fontFace.group(1) + " is used", page.contains("<font face = '" + fontFace.group(1) + "'>"));
            screen.getAssets().open(fontFace.group(2)).close();
        }
        // Fails when a font is added to or removed from the page and this count is not changed
        // with it.
        assertEquals(3, faces);
    }

    @Test
    public void searchNarrowsTheListAndEmptyQueryRestoresIt() throws InterruptedException {
        // An empty intent is enough for the book list, since it needs no extras.
        index books = start(index.class, new Intent());
        filter(books, R.id.indexRecyclerView, "الصلاۃ");
        assertEquals(Arrays.asList("2 | کتاب الصلاۃ"), rows(books, R.id.indexRecyclerView));
        // An empty query brings back both books.
        filter(books, R.id.indexRecyclerView, "");
        assertEquals(2, rows(books, R.id.indexRecyclerView).size());

        hadith_index hadiths = start(hadith_index.class, chapter(0));
        // The query keeps its diacritics and matches the title that has the same ones.
        filter(hadiths, R.id.hadithIndex_RView, "الثَّانِي");
        assertEquals(Arrays.asList("2 | نَصُّ الْحَدِيثِ الثَّانِي فِي الْوُضُوءِ"), rows(hadiths, R.id.hadithIndex_RView));

        hadithView hadith = start(hadithView.class, firstHadith());
        filter(hadith, R.id.hadithView_RView, "الْوُضُوءِ");
        // Hadith 1's text contains this word, so its one row stays.
        assertEquals(1, rows(hadith, R.id.hadithView_RView).size());
    }
}
