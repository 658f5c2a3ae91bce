/*
 * Lists the vocabulary rows stored for one hadith as lines of text on a right-to-left screen.
 * onCreate reads the book, chapter and hadith number from the launching intent, titles the window
 * with them, builds a separator string from the app name resources, and then calls
 * createVocabularyViewList with the number. That method prepares the database through
 * DatabaseHelper, queries the rows for the number and adds one TextView per row to
 * vocabularyLayout, then closes the cursor and the helper.
 */
package com.sollerix.umdatulahkam;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class vovabulary extends AppCompatActivity {

    private Context mContext;
    private RecyclerView mRecyclerView;
    private hadithView_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private ArrayList<hadithView_item> mHadithViewList;
    SearchView searchView;
    LinearLayout vocLayout;
    TextView[] vocTV;

    String book;
    String chapter;

    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    int hadith_num;
    String hadith;

    LinearLayoutManager myLayoutManager;

    String appName, appCompany, appLink;
    String copyAll, separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vovabulary);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        Intent mainIntent = getIntent();

        book = mainIntent.getStringExtra("Book");
        chapter = mainIntent.getStringExtra("Chapter");
        String hadithNumber = mainIntent.getStringExtra("HadithNumber");
        // HadithNumber arrives as a string extra; Integer.parseInt throws NumberFormatException if
        // it is absent or not a whole number, and that ends onCreate.
        hadith_num = Integer.parseInt(hadithNumber);

        // For Book B, Chapter C and number 12, the title reads B [C], then two spaces, a fixed
        // label and # 12.
        setTitle(book + " [" + chapter + "]" + "  \u062d\u062f\u06cc\u062b # " + hadith_num);

        vocLayout = findViewById(R.id.vocabularyLayout);

        // Rows are stored by position in this array. createVocabularyViewList sizes it again to the
        // row count.
        vocTV = new TextView[50];

        // appName joins three resource strings with single spaces; separator then puts a
        // decorative line, a newline, appName with appCompany in brackets, another newline and
        // appLink.
        appName = getResources().getString(R.string.app_name_ur_1);
        appName = appName + " " + getResources().getString(R.string.app_name_ur_2);
        appName = appName + " " + getResources().getString(R.string.app_name_ur_3);
        appCompany = getResources().getString(R.string.app_company_ur);
        appLink = "";
        separator = "       \u2740\u22b1\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u2504\u22b0\u2740" + "\n" +
                appName + "[" + appCompany + "]\n" +
                appLink;

        createVocabularyViewList(hadith_num);

    }

    public void createVocabularyViewList(int hadith_num) {
        mHadithViewList = new ArrayList<>();
        mDBHelper = new DatabaseHelper(this);

        try {
            // The database update runs before any query, and an IOException from it is turned into
            // an Error that propagates out of onCreate.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        Cursor cu = mDBHelper.getVocabulary(hadith_num);
        // The array is sized from the cursor's row count, so for 4 rows the indexes run 0 to 3 and
        // id never passes the end.
        vocTV = new TextView[cu.getCount()];

        int id = 0;
        String vocId, vocWord, vocRoot, vocMeaning, vocMeaningUrdu, vocWoBlank;
        // Columns are read by position 0 to 5, so the query behind getVocabulary must return them
        // in this order.
        while (cu.moveToNext()) {
            vocId = cu.getString(0);
            vocWord = cu.getString(1);
            vocRoot = cu.getString(2);
            vocMeaning = cu.getString(3);
            vocMeaningUrdu = cu.getString(4);
            vocWoBlank = cu.getString(5);

            vocTV[id] = new TextView(this);
            // The view id equals the row's index, so the first row gets id 0 and the second gets
            // id 1.
            vocTV[id].setId(id);
            // The six values are joined with " : ", and a null column appears as the text null.
            vocTV[id].setText(vocId + " : " + vocWord + " : " + vocRoot + " : " + vocMeaning + " : " + vocMeaningUrdu + " : " + vocWoBlank);
            vocTV[id].setTextColor(getResources().getColor(R.color.colorPrimary));
            // Views are appended in cursor order, and the layout is not cleared, so a second call
            // adds its rows after the first set.
            vocLayout.addView(vocTV[id]);
            id++;
        }
        // The cursor is closed only after every row has been read, and before the helper it came
        // from is closed.
        cu.close();
        mDBHelper.close();
    }

}
