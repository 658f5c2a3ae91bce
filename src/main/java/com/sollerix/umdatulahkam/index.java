/*
 * Lists the books as a two-column grid and opens index1 for the tapped book. createBookList reads
 * number and title rows from DatabaseHelper.getIndex1 into mIndexList. buildRecyclerView then
 * wraps that list in indexAdapter and forwards the tapped item's number and title as BookNumber
 * and BookTitle.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class index extends AppCompatActivity{
    private Context mContext;

    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    private RecyclerView mRecyclerView;
    private indexAdapter mAdapter;
    GridLayoutManager myLayoutManager;

    SearchView searchView;
    private ArrayList<index_item> mIndexList;

    private int[] collCount = new int[134];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setTitle("فہرست کتب");
        createBookList();
        buildRecyclerView();
        // Assigned after the click listener is registered; it is read only when a card is tapped.
        mContext = getApplicationContext();
    }

    public void  createBookList(){
        mIndexList = new ArrayList<>();
        mDBHelper = new DatabaseHelper(this);
        try {
            // An IOException becomes an Error, so the activity cannot continue without a
            // successful database update.
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            throw new Error("UnableToUpdateDatabase");
        }

        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }

        Cursor mCur  = mDBHelper.getIndex1();
        while (mCur.moveToNext()){
            String book_n = mCur.getString(0);
            // The title is prefixed with a run of spaces; index1 and sub_index remove exactly that
            // run with replace when they build the book label, so the two strings must stay
            // identical.
            String book_t = "             " + mCur.getString(1);
            mIndexList.add(new index_item(book_n,book_t));
        }
        mCur.close();
        // The cursor is closed before its helper.
        mDBHelper.close();


    }
    public void buildRecyclerView(){
        // Initialising Recycler View
        mRecyclerView = findViewById(R.id.indexRecyclerView);
        mRecyclerView.setHasFixedSize(true);

        // Two cards per row.
        myLayoutManager = new GridLayoutManager(this,2);

        // Assign adapter to Recycler View
        mAdapter = new indexAdapter(mIndexList);
        mRecyclerView.setLayoutManager(myLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new indexAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position){
                Intent intent = new Intent(mContext,index1.class);//Transfer Values to index1
                intent.putExtra("BookNumber",mIndexList.get(position).getBookNumber() );
                // The padded title is sent as is; the receiver strips the padding.
                intent.putExtra("BookTitle", mIndexList.get(position).getBookTitle());
                startActivity(intent);
            }

        });

    }






}
