/*
 * Shows HTML in a WebView inside a right-to-left activity. onCreate builds a page head that
 * declares three web fonts from the app's assets, along with styles, a paragraph wrapper and a
 * footer. It then loads a page of mixed-script lines set in those fonts into the testWebView view.
 * onCreate also stores a second page, htmlString, which loadHtmlPage loads into the WebView that
 * init looks up, so both init and onCreate must have run before loadHtmlPage.
 */
package com.sollerix.umdatulahkam;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class test extends AppCompatActivity {
    /**
     * wv is assigned in onCreate and myWebView in init, and both look up the same testWebView
     * view.
     */
    private WebView wv;
    private WebView myWebView;
    /**
     * The page pieces are kept as fields so that loadHtmlPage can reach htmlString after onCreate
     * has built it.
     */
    String header, footer, preText, postText, text, htmlString;
    private Context mContext;

    /**
     * This must run after setContentView, because before the layout is set findViewById returns
     * null and loadHtmlPage would have no WebView.
     */
    private void init(){
        myWebView = findViewById(R.id.testWebView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // The window lays out right to left to suit the Urdu content.
        getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        mContext = getApplicationContext();

        header = " <meta http-equiv=\"content-type\" content=\"text/html;charset=UTF-8\"/>\n" +
                "<html>\n" +
                "<head>\n" +
                "<title>Butterfly</title>\n" +
                "<style type=\"text/css\">\n" +
                "@font-face { font-family: 'urdu'; src: url('file:///android_asset/fonts/mehr_nastaliq_web.ttf'); }" +
                "@font-face { font-family: 'uthmani'; src: url('file:///android_asset/fonts/Uthmani.otf'); }" +
                "@font-face { font-family: 'qurani'; src: url('file:///android_asset/fonts/me_quran.ttf');}" +
            "body {" +
                "font-family: urdu; " +
                "color: #2F4F2F; " +
                "font-style: bold;" +
                "}\n" +
                "urdu {" +
                "font-family: urdu; " +
                "color: #2F4F2F; " +
                "font-style: bold;" +
                "}\n" +
                "arabic {" +
                "font-family: qurani; " +
                "color: #2c4c2F; " +
                "font-style: bold;" +
                "}\n" +
                "uthmni {" +
                "font-family: uthmani; " +
                "color: #2F4F2d; " +
                "font-style: bold;" +
                "}\n" +
                "img {" +
                "float: left; " +
                "border: solid 5pt #2F4F2F; " +
                "margin: 0pt 5pt 5pt 5pt;" +
                "}\n" +
                "</style>\n" +
                "</head>\n" +
                "<body>";

        // Closes the body and html elements that header opens; postLink does not use footer and
        // closes them itself.
        footer  = "</body>\n" +
                "</html>\n";

        // preText and postText wrap content in one paragraph whose inline color overrides the body
        // color set in header.
        preText = "<p style='color:blue;'>";
        postText = "</p>";

        text = "A butterfly is a mainly day-flying insect of the order Lepidoptera, which includes the butterflies and moths.\n" +
                "Like other holometabolous insects, the butterfly's life cycle consists of four parts: egg, larva, pupa and adult.\n" +
                "Most species are diurnal. Butterflies have large, often brightly coloured wings, and conspicuous, fluttering flight.\n" +
                "Butterflies comprise the true butterflies (superfamily Papilionoidea)";

        // The order matters: header opens html, head and body, so the paragraph has to follow it
        // and footer has to come last.
        htmlString = header +  preText + text + postText + footer;

        wv = findViewById(R.id.testWebView);

        // Each font tag picks one of the header's @font-face families by name, so each line
        // renders in urdu, uthmani or qurani, and the br tags put each line on its own row.
        String postLink =  header + preText +
                "<font face = 'urdu'>\u0628\u06cc\u0648\u06cc  \u06a9\u06d2  \u0633\u0627\u062a\u06be  \u062c\u0645\u0627\u0639  \u0633\u06d2  \u067e\u06c1\u0644\u06d2  \u062f\u0631\u062c  \u0630\u06cc\u0644  \u062f\u0639\u0627  \u067e\u0691\u06be\u0646\u06cc  \u0686\u0627\u06c1\u06cc\u06d2: </font>" +
                "<br>" +
                "<font face = 'uthmani'>\u0628\u0650\u0633\u0652\u0645\u0650  \u0627\u0644\u0644\u0651\u0670\u0647\u0650  \u0627\u064e\u0644\u0644\u0651\u0670\u06be\u064f\u0645\u0651\u064e  \u062c\u064e\u0646\u0651\u0650\u0628\u0652\u0646\u064e\u0627  \u0627\u0644\u0634\u0651\u064e\u06cc\u0652\u0637\u064e\u0627\u0646\u064e  \u0648\u064e  \u062c\u064e\u0646\u0651\u0650\u0628\u0650  \u0627\u0644\u0634\u0651\u064e\u06cc\u0652\u0637\u064e\u0627\u0646\u064e  \u0645\u064e\u0627  \u0631\u064e\u0632\u064e\u0642\u0652\u062a\u064e\u0646\u064e\u0627  </font>" +
                "<br>" +
                "<font face = 'qurani'>\u0628\u0650\u0633\u0652\u0645\u0650  \u0627\u0644\u0644\u0651\u0670\u0647\u0650  \u0627\u064e\u0644\u0644\u0651\u0670\u06be\u064f\u0645\u0651\u064e  \u062c\u064e\u0646\u0651\u0650\u0628\u0652\u0646\u064e\u0627  \u0627\u0644\u0634\u0651\u064e\u06cc\u0652\u0637\u064e\u0627\u0646\u064e  \u0648\u064e  \u062c\u064e\u0646\u0651\u0650\u0628\u0650  \u0627\u0644\u0634\u0651\u064e\u06cc\u0652\u0637\u064e\u0627\u0646\u064e  \u0645\u064e\u0627  \u0631\u064e\u0632\u064e\u0642\u0652\u062a\u064e\u0646\u064e\u0627  </font>" +
                "<br>" +
                "<font face = 'urdu'>\u06cc\u06c1  \u062f\u0639\u0627  \u067e\u0691\u06be\u0646\u06d2  \u0633\u06d2  \u06c1\u0648\u0646\u06cc  \u0648\u0627\u0644\u06cc  \u0627\u0648\u0644\u0627\u062f  \u0634\u06cc\u0637\u0627\u0646  \u0633\u06d2  \u0645\u062d\u0641\u0648\u0638  \u0648  \u0645\u0627\u0645\u0648\u0646  \u06c1\u0648\u062c\u0627\u062a\u06cc  \u06c1\u06d2\u060c  </font>" +
                "</body></html>";

            // The content is given as UTF-8 text/html with a null base URL; the font URLs in
            // header are absolute, so they do not rely on a base.
            wv.loadDataWithBaseURL(null,postLink , "text/html","UTF-8", null);

    }

    /**
     * Loads htmlString with the assets folder as base URL and shows a long toast on either branch,
     * so the two outcomes can be told apart on screen.
     */
    private void loadHtmlPage() {
        if(htmlString != null)
        {
            myWebView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "UTF-8", null);
            Toast.makeText(this, "yes", Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(this, "ALAS", Toast.LENGTH_LONG).show();
        }
    }
}
