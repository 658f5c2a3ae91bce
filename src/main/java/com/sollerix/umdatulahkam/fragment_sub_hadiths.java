/*
 * Lists the hadiths of one book in right-to-left order and opens hadithView for the hadith the
 * user taps. onCreateView takes the book number from the host sub_index activity, createHadithList
 * loads rows from DatabaseHelper into mIndexList, and buildRecyclerView wraps that list in a
 * hadith_indexAdapter. The bookTitle and chapter fields come from the rows and are passed, with
 * the tapped item's number and title, as intent extras.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

public class fragment_sub_hadiths extends Fragment {


    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private hadith_indexAdapter mAdapter;

    private Context mContext;

    private ArrayList<hadith_index_item> mIndexList;
    private DatabaseHelper mDBHelper;
    private SQLiteDatabase mDb;

    int totalRow;
    String bookTitle;
    String chapter;
    View view;
    int bookNum;

    public fragment_sub_hadiths() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sub_hadiths, container, false);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);


        mContext = getActivity().getApplicationContext();
        // The cast requires the host activity to be a sub_index.
        bookNum=((sub_index)getActivity()).book_number;
        createHadithList(bookNum);
        buildRecyclerView();


        return view;
    }
    public void createHadithList(int number) {
        mIndexList = new ArrayList<>();
        mDBHelper = new DatabaseHelper(mContext);
        try {
            mDBHelper.updateDataBase();
        } catch (IOException mIOException) {
            // The checked IOException is turned into an Error carrying the message
            // UnableToUpdateDatabase.
            throw new Error("UnableToUpdateDatabase");
        }
        try {
            mDb = mDBHelper.getWritableDatabase();
        } catch (SQLException mSQLException) {
            throw mSQLException;
        }
        totalRow = mDBHelper.getTotalRows("hadiths");
        Cursor hadiths = mDBHelper.getHadithByBook(number);

        String bookNo;
        String bookName;
        String chapterNo;
        String chapterName;
        String hadithNo;
        String hadithTitle;


        while (hadiths.moveToNext()) {
            // Column 0 is skipped. Columns 1 to 6 are read by position, so the query's column
            // order must stay fixed.
            bookNo = hadiths.getString(1);
            bookName = hadiths.getString(2);

            chapterNo = hadiths.getString(3);
            chapterName = hadiths.getString(4);

            // hadithView later parses the HadithNumber extra with Integer.parseInt, so this column
            // must hold a decimal integer.
            hadithNo = hadiths.getString(5);
            hadithTitle = hadiths.getString(6);

            bookTitle = bookNo + ": " + bookName;

            // Like bookTitle, this keeps only the last row's value. For example, chapter number 3
            // named X becomes "3: X".
            chapter = chapterNo + ": " + chapterName;


            mIndexList.add(new hadith_index_item(hadithNo, hadithTitle));


        }
        hadiths.close();
        mDBHelper.close();

    }

    public void buildRecyclerView() {
        mRecyclerView = view.findViewById(R.id.sub_hadiths_RecyclerView);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(mContext);
        mAdapter = new hadith_indexAdapter(mIndexList);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new hadith_indexAdapter.OnItemClickListener() {
            @Override
            public void onCardClick(int position) {

                Intent intent = new Intent(mContext, hadithView.class);
                intent.putExtra("Book", bookTitle);
                intent.putExtra("Chapter", chapter);
                // The position indexes mIndexList, the same list the adapter was built from.
                intent.putExtra("HadithNumber", mIndexList.get(position).getHadithNumber());
                intent.putExtra("HadithTitle", mIndexList.get(position).getHadithTitle());
                startActivity(intent);
            }
        });
    }
}
