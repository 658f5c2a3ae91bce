/*
 * Shows every row returned for one hadith number, with its vocabulary, in a right-to-left list,
 * and copies the combined text of all rows when a card is tapped. onCreate reads the Book, Chapter
 * and HadithNumber extras and sets an initial title. createHadithViewList then queries the hadith
 * rows and calls createVocabularyViewList once per row, building both the list items and the
 * copyAll text. buildRecyclerView attaches the adapter and the copy-on-tap listener.
 * createVocabularyViewList replaces the shared mDBHelper field, so the hadith query keeps its own
 * reference to close.
 */
package com.sollerix.umdatulahkam;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class hadithView extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private hadithView_Adapter mAdapter;

    private Context mContext;

    private ArrayList<hadithView_item> mHadithViewList;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;


    LinearLayoutManager myLayoutManager;

    SearchView searchView;

    int totalRow;

    String book;
    String chapter;
    String copyAll;
    int hadith_num;

    String appName;
    String appCompany;
    String appLink;
    String hadith;
    String separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith_view);

        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setTitleTextAppearance(this, R.style.AppTheme);

        toolBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        Intent intent = getIntent();
        book = intent.getStringExtra("Book");
        chapter = intent.getStringExtra("Chapter");
        String hadithNumber = intent.getStringExtra("HadithNumber");

        // Integer.parseInt throws NumberFormatException when the extra is missing or is not a
        // decimal integer.
        hadith_num = Integer.parseInt(hadithNumber);
        // This title is temporary: each row read in createHadithViewList resets it, so the last
        // row's title wins.
        this.setTitle(book + " [" + chapter + "]  حدیث # " + hadith_num);

        appName = getResources().getString(R.string.app_name_ur_1);
        appName = appName + " " + getResources().getString(R.string.app_name_ur_2);
        appName = appName + " " + getResources().getString(R.string.app_name_ur_3);
        appCompany = getResources().getString(R.string.app_company_ur);
        appLink = "";
        // The separator is appended after each hadith in the copied text.
        separator = "       ❀⊱┄┄┄┄┄┄┄┄┄┄┄⊰❀";

        // The list is built before buildRecyclerView because the adapter is constructed from
        // mHadithViewList.
        createHadithViewList(hadith_num);
        buildRecyclerView();

        // This runs after buildRecyclerView, and the new LinearLayoutManager replaces the one set
        // there.
        mContext = getApplicationContext();
        mRecyclerView = findViewById(R.id.hadithView_RView);
        myLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(myLayoutManager);
        // Keeps up to 135 off-screen item views before they are recycled.
        mRecyclerView.setItemViewCacheSize(135);


    }

    public void createHadithViewList(int number) {
        mHadithViewList = new ArrayList<>();
        // Resets the copied text so that only rows from this call are included.
        copyAll = "";
        mDBHelper = new DatabaseHelper(this);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        totalRow = mDBHelper.getTotalRows("hadiths");
        // createVocabularyViewList replaces mDBHelper, so this one is kept to be closed.
        DatabaseHelper hadithHelper = mDBHelper;
        // This cursor stays open while each row opens and closes its own vocabulary helper.
        Cursor hadiths = mDBHelper.getHadiths(number);


        int bookNoSet;
        String bookNameSet;

        int chapterNoSet;
        String chapterNameSet;

        int hadithNoSet;

        String hadithNoARSet;
        String hadithArabicSet;
        String hadithReferenceSet;
        String hadithTranslateSet;
        String hadithVocabularySet;
        String hadithMeaningSet;
        String hadithRulesSet;

        while (hadiths.moveToNext()) {
            // Columns are read by position and column 9 is skipped. The vocabulary text comes from
            // a separate query instead.
            bookNoSet = hadiths.getInt(1);


            bookNameSet = hadiths.getString(2);


            chapterNoSet = hadiths.getInt(3);
            chapterNameSet = hadiths.getString(4);

            hadithNoSet = hadiths.getInt(5);


            hadithArabicSet = hadiths.getString(6);


            hadithReferenceSet = hadiths.getString(7);


            hadithTranslateSet = hadiths.getString(8);

            hadithMeaningSet = hadiths.getString(10);

            hadithRulesSet = hadiths.getString(11);

            hadithNoARSet = hadiths.getString(12);

            // These overwrite the values taken from the extras, without a space after the colon,
            // for use in the title and the copied text.
            book = bookNoSet + ":" + bookNameSet;
            chapter = chapterNoSet + ":" + chapterNameSet;
            this.setTitle(book + " [" + chapter + "] حدیث نمبر: " + hadithNoSet);
            // Each row opens a new DatabaseHelper and runs updateDataBase again.
            hadithVocabularySet = createVocabularyViewList(hadithNoSet);

            mHadithViewList.add(new hadithView_item(hadithNoSet, hadithNoARSet, hadithArabicSet, hadithReferenceSet, hadithTranslateSet, hadithVocabularySet, hadithMeaningSet, hadithRulesSet));

            // Each row's text is appended, so a tap copies every hadith shown. The double asterisks
            // are literal characters in the copied text.
            copyAll += "**" + book + "  [ " + chapter + " ]**"
                    + " \n\n**حدیث : " + hadithNoSet + "**\n**"
                    + hadithNoARSet + "**\n" + hadithArabicSet
                    + "\n\n[" + hadithReferenceSet + "]"
                    + "\n\n**" + getResources().getString(R.string.hadith_transl) + "**\n" + hadithTranslateSet
                    + "\n\n**" + getResources().getString(R.string.hadith_vocab) + "**\n" + hadithVocabularySet
                    + "\n\n**" + getResources().getString(R.string.hadith_meaning) + "**\n" + hadithMeaningSet
                    + "\n\n**" + getResources().getString(R.string.hadith_rules) + "**\n" + hadithRulesSet;
            // The separator is added after every hadith, including the last one.
            copyAll += "\n\n" + separator;


        }
        hadiths.close();
        // Closes the helper that owns the hadith cursor. By now mDBHelper points at the last
        // vocabulary helper, which was already closed.
        hadithHelper.close();

    }

    // Builds a numbered "word : meaning" list, one line per vocabulary row
    public String createVocabularyViewList(int n) {
        mDBHelper = new DatabaseHelper(this);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        Cursor hadithVocabulary = mDBHelper.getVocabulary(n);


        String vWord;
        String vMeaning;
        String vToFill = "";
        // The row count is used only to avoid a trailing newline. For example, three rows with
        // both fields give "1 : w1 : m1\n2 : w2 : m2\n3 : w3 : m3".
        int rows = hadithVocabulary.getCount();
        int i = 0;
        while (hadithVocabulary.moveToNext()) {
            i++;

            // The counter is written even when both fields are null. With a null word the line is
            // just "2 : m2". No rows gives an empty string.
            vToFill += String.valueOf(i);

            vWord = hadithVocabulary.getString(2);
            if (vWord != null) {
                vToFill += " : " + vWord;
            }

            vMeaning = hadithVocabulary.getString(3);
            if (vMeaning != null) {
                vToFill += " : " + vMeaning;
            }
            if (i != rows) vToFill += "\n";


        }
        hadithVocabulary.close();
        // Closes this call's helper, which is the one mDBHelper now refers to.
        mDBHelper.close();

        return vToFill;
    }

    public void buildRecyclerView() {
        mRecyclerView = findViewById(R.id.hadithView_RView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mAdapter = new hadithView_Adapter(mHadithViewList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new hadithView_Adapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position) {

                // Every card copies the same copyAll text, whatever position was tapped.
                ClipboardManager clipboard = (ClipboardManager) getApplicationContext().getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(copyAll);
                Toast.makeText(getApplicationContext(), "یہ کلپ بورڈ پر کاپی ہو چکی ہے", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
