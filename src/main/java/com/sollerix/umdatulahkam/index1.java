/*
 * Lists the chapters of one book and opens hadith_index for the tapped chapter. onCreate parses
 * the BookNumber extra and builds a title from it. createChapterList then loads chapter rows for
 * that number from DatabaseHelper.getIndex2 into mIndexList, and buildRecyclerView shows them
 * through indexAdapter. The book field holds the label forwarded on each click, first built from
 * the extras and then replaced from the database rows.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class index1 extends AppCompatActivity{

    private Context mContext;

    String book;
    int book_number,totalRow;

    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    private RecyclerView mRecyclerView;
    private indexAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    LinearLayoutManager myLayoutManager;
    SearchView searchView;
    private ArrayList<index_item> mIndexList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index1);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        Intent intent = getIntent();
        String bookNumber = intent.getStringExtra("BookNumber");
        String book_t = intent.getStringExtra("BookTitle");
        // Throws NumberFormatException if BookNumber is missing or not digits.
        book_number = Integer.parseInt(bookNumber);
        book = book_number + ": "+book_t;
        // Example: number 2 and a padded title give "2: " plus the space run plus the title;
        // removing the run leaves "2: Title".
        book = book.replace("             ","");
        setTitle(book);

        createChapterList(book_number);
        buildRecyclerView();

        mContext = getApplicationContext();
    }


    public void  createChapterList(int book_num){
        mIndexList = new ArrayList<>();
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

        totalRow = mDBHelper.getTotalRows("index1");
        Cursor mCur  = mDBHelper.getIndex2(book_num);
        // Columns are read by position: 0 and 1 form the book label, 2 and 3 the list item. Every
        // row rewrites book and the title, so with rows present the last row's label wins; with
        // none, the label from the extras stays.
        while (mCur.moveToNext()){
            String book_n = mCur.getString(0);
            String book_t = mCur.getString(1);
            String ch_n = mCur.getString(2);
            // Chapter titles get the same leading run of spaces as book titles; hadith_index
            // strips it again.
            String ch_t = "             " + mCur.getString(3);
            book = book_n + ": "+book_t;
            setTitle(book);
            mIndexList.add(new index_item(ch_n,ch_t));
        }
        mCur.close();
        mDBHelper.close();


    }
    public void buildRecyclerView(){
        // Initialising Recycler View
        mRecyclerView = findViewById(R.id.index1RecyclerView);
        mRecyclerView.setHasFixedSize(true);

        mLayoutManager = new LinearLayoutManager(this);

        // Assign adapter to Recycler View
        mAdapter = new indexAdapter(mIndexList);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new indexAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position){
                Intent intent = new Intent(mContext,hadith_index.class);//Transfer Values to hadith_index
                // book carries no padding here, while ChapterTitle is sent padded for hadith_index
                // to strip.
                intent.putExtra("Book",book );
                intent.putExtra("ChapterNumber", mIndexList.get(position).getBookNumber());
                intent.putExtra("ChapterTitle", mIndexList.get(position).getBookTitle());
                startActivity(intent);
            }

        });

    }



}
