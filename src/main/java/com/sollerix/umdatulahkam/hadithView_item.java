/*
 * Holds one hadith row's display values, built in hadithView.createHadithViewList and read by
 * hadithView_Adapter for binding and filtering. There are no setters, so the values stay fixed
 * once the object is built.
 */
package com.sollerix.umdatulahkam;

public class hadithView_item {
    private int hadithNumber;
    private String hadithNumberAR;
    private String hadithArabic;
    private String hadithReference;
    private String hadithTranslate;
    private String hadithVocabulary;
    private String hadithMeaning;
    private String hadithRules;

    /**
     * The eight values are positional, an int number followed by seven strings, and callers must
     * pass them in this order. The strings can be null when the database columns are null.
     */
    public hadithView_item(int mHadithNumber, String mHadithNumberAR, String mHadithArabic, String mHadithReference, String mHadithTranslate,
                           String mHadithVocabulary, String mHadithMeaning, String mHadithRules  ) {
        hadithNumber = mHadithNumber;
        hadithNumberAR = mHadithNumberAR;
        hadithArabic = mHadithArabic;
        hadithReference = mHadithReference;
        hadithTranslate = mHadithTranslate;
        hadithVocabulary = mHadithVocabulary;
        hadithMeaning = mHadithMeaning;
        hadithRules = mHadithRules;
    }

    public int getHadithNumber() {
        return hadithNumber;
    }

    public String getHadithNumberAR() {
        return hadithNumberAR;
    }

    /**
     * This is the only field the adapter's filter searches.
     */
    public String getHadithArabic() {
        return hadithArabic;
    }

    public String getHadithReference() {
        return hadithReference;
    }

    public String getHadithTranslate() {
        return hadithTranslate;
    }

    public String getHadithVocabulary() { return hadithVocabulary; }

    public String getHadithMeaning() {
        return hadithMeaning;
    }

    public String getHadithRules() {
        return hadithRules;
    }

}
