package com.sollerix.umdatulahkam;

/**
 * Number and title are kept as text, exactly as read from the cursor. Nothing here parses the
 * number.
 */
public class hadith_index_item {
    private String mHadithNumber,mHadithTitle;
    private boolean mFavChecked;
    private int mCollections;
    boolean isSelected;

    //Constructor to set values of the variables
    public hadith_index_item(String hadithNumber, String hadithTitle) {
        mHadithNumber = hadithNumber;
        mHadithTitle = hadithTitle;

    }

    //Methods to get the values of different objects.
    public String getHadithNumber() {        return mHadithNumber;    }
    public String getHadithTitle() {        return mHadithTitle;    }

}
