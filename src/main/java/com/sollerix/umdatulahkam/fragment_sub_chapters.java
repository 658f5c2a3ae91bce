/*
 * Shows the chapters of one book as a right-to-left list and opens the hadith index for the
 * chapter the user taps. onCreateView reads the book number from the host activity,
 * createChapterList fills mIndexList from the DatabaseHelper query, and buildRecyclerView hands
 * that same list to an indexAdapter. The list must be filled before the adapter is built, because
 * the adapter is created from mIndexList. bookTitle is taken from the query rows and sent with
 * every chapter tap.
 */
package com.sollerix.umdatulahkam;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class fragment_sub_chapters extends Fragment {

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private indexAdapter mAdapter;

    private Context mContext;

    private ArrayList<index_item> mIndexList;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    LinearLayoutManager myLayoutManager;

    View view;
    SearchView searchView;

    int totalRow;
    int bookNum;
    String bookTitle;

    public fragment_sub_chapters() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sub_chapters, container, false);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        mContext = getActivity().getApplicationContext();
        // The host activity must be a sub_index, or this cast throws ClassCastException.
        bookNum=((sub_index)getActivity()).book_number;
        // The list must exist before buildRecyclerView runs, because the adapter is constructed
        // from mIndexList.
        createChapterList(bookNum);
        buildRecyclerView();
        return view;
    }

    public void createChapterList(int number) {
        mIndexList = new ArrayList<>();
        mDBHelper = new DatabaseHelper(mContext);
        try {
            // An IOException from the update is rethrown as an unchecked Error with the message
            // UnableToUpdateDatabase.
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

        Cursor indexes = mDBHelper.getIndex2(number);

        String bookNoSet;
        String bookNameSet;

        String chapterNoSet;
        String chapterNameSet;

        while (indexes.moveToNext()) {

            // Columns are read by position, so the query's column order must match: columns 0 and
            // 1 make up the title, and columns 2 and 3 make up the list item.
            bookNoSet = indexes.getString(0);
            bookNameSet = indexes.getString(1);
            chapterNoSet = indexes.getString(2);
            // The leading spaces become part of the stored name, so they also appear in the
            // ChapterTitle extra.
            chapterNameSet = "             " + indexes.getString(3);

            // This is overwritten on every row, so the last row's book is used. It stays null when
            // the query returns no rows.
            bookTitle = bookNoSet + ": " + bookNameSet;

            mIndexList.add(new index_item(chapterNoSet, chapterNameSet));


        }
        // The cursor is closed before its helper, after every row has been copied into plain
        // objects.
        indexes.close();
        mDBHelper.close();

    }

    public void buildRecyclerView() {
        mRecyclerView = view.findViewById(R.id.sub_chapters_RecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new indexAdapter(mIndexList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The tapped position indexes mIndexList directly, so it matches what is shown only while
        // the adapter displays that list in the same order.
        mAdapter.setOnItemClickListener(new indexAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position) {

                Intent intent = new Intent(mContext, hadith_index.class);
                intent.putExtra("Book", bookTitle);
                intent.putExtra("ChapterNumber", mIndexList.get(position).getBookNumber());
                intent.putExtra("ChapterTitle", mIndexList.get(position).getBookTitle());
                startActivity(intent);
            }
        });
    }
}
