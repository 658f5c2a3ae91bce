package com.sollerix.umdatulahkam;

/**
 * Used for both books and chapters. In chapter lists the "book" number is a chapter number, and
 * the title may carry padding.
 */
public class index_item {
    private String mBookNumber,mBookTitle;
    private boolean mFavChecked;
    private int mCollections;
    boolean isSelected;

    //Constructor to set values of the variables
    public index_item(String bookNumber, String bookTitle) {
        mBookNumber = bookNumber;
        mBookTitle = bookTitle;

    }

    //Methods to get the values of different objects.
    public String getBookNumber() {        return mBookNumber;    }
    public String getBookTitle() {        return mBookTitle;    }

}
