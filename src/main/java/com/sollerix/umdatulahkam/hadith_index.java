/*
 * Shows the hadiths of one chapter as a scrolling list and opens hadithView for a tapped entry.
 * onCreate reads the book and chapter extras sent by index1 and builds a provisional title.
 * createHadithList then loads rows for the chapter number from DatabaseHelper into mIndexList, and
 * buildRecyclerView hands that same list to hadith_indexAdapter. The book and chapter fields are
 * shared state: the loading loop overwrites them from the database rows and the click handler
 * later forwards them.
 */
package com.sollerix.umdatulahkam;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class hadith_index extends AppCompatActivity {

    private Context mContext;

    String book,chapter;
    int chapter_number,totalRow;

    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    private RecyclerView mRecyclerView;
    private hadith_indexAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayoutManager myLayoutManager;
    SearchView searchView;
    private ArrayList<hadith_index_item> mIndexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadith_index);

        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);  //Set Toolbar as default action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//Display Back button on Action Bar
        toolbar.setTitleTextAppearance(this, R.style.AppTheme);//Set font of title in Toolbar
        toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);//Set Title of Toolbar to the Right

        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);//Set The direction of the View
        Intent intent = getIntent();//Get Values from the chapter list
        book = intent.getStringExtra("Book");
        String chapterNumber = intent.getStringExtra("ChapterNumber");
        String chapterTitle = intent.getStringExtra("ChapterTitle");

        // Example: ChapterNumber "3" and a ChapterTitle carrying index1's leading run of spaces
        // give "3: " plus that run plus the title; the replace below removes every such run,
        // leaving "3: Title".
        chapter = chapterNumber + ": "+chapterTitle;
        chapter = chapter.replace("             ","");
        setTitle(book + " ["+ chapter+"]");
        // Throws NumberFormatException if the ChapterNumber extra is absent or not plain digits,
        // which ends onCreate before any list is built.
        chapter_number = Integer.parseInt(chapterNumber);

        createHadithList(chapter_number);
        buildRecyclerView();

        // Set after the click listener is registered; the listener reads it only when a card is
        // tapped, after onCreate has returned.
        mContext = getApplicationContext();
    }

    public void  createHadithList(int chap){
        mIndexList = new ArrayList<>();
        mDBHelper = new DatabaseHelper(this);
        try {
            // An IOException here is turned into an Error, so a failed database update stops the
            // activity instead of showing an empty list.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        totalRow = mDBHelper.getTotalRows("index2");
        Cursor mCur  = mDBHelper.getHadithByChapter(chap);
        // Columns 1 to 6 are read by position, so the query behind getHadithByChapter must keep
        // that order. Each row overwrites book, chapter and the title, so the last row's values
        // are the ones sent on a click; with no rows the intent-derived values stay.
        while (mCur.moveToNext()){
            String book_n = mCur.getString(1);
            String book_t =   mCur.getString(2);
            String ch_n =  mCur.getString(3);
            String ch_t = mCur.getString(4);
            String hd_n =  mCur.getString(5);
            String hd_t =  mCur.getString(6);

            book=book_n + ": " + book_t;
            chapter = ch_n +": " + ch_t;
            setTitle(book + " ["+ chapter+"]");

            mIndexList.add(new hadith_index_item(hd_n,hd_t));
        }
        // The cursor is closed before the helper that produced it.
        mCur.close();
        mDBHelper.close();
    }

    public void buildRecyclerView(){
        // Initialising Recycler View
        mRecyclerView = findViewById(R.id.hadithIndex_RView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);

        // Assign adapter to Recycler View
        mAdapter = new hadith_indexAdapter(mIndexList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new hadith_indexAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position) {
                Intent intent = new Intent(mContext,hadithView.class);//Transfer Values to hadithView
                intent.putExtra("Book",book );
                intent.putExtra("Chapter",chapter );
                // position indexes mIndexList, the same object the adapter displays and filters in
                // place, so it matches the tapped card.
                intent.putExtra("HadithNumber", mIndexList.get(position).getHadithNumber());
                intent.putExtra("HadithTitle", mIndexList.get(position).getHadithTitle());
                startActivity(intent);
            }

        });

    }

}
