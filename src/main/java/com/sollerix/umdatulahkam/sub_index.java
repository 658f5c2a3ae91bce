/*
 * Shows one book in two tabs, each backed by a fragment in a ViewPager, with a toolbar title
 * naming the book and the current tab. onCreate builds the book label from the BookNumber and
 * BookTitle extras and wires the TabLayout to the pager. It then registers a page listener that
 * swaps the title suffix from the title array as the page changes.
 */
package com.sollerix.umdatulahkam;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class sub_index extends AppCompatActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter viewPagerAdapter;
    String book, book_title;
    int book_number,totalRow;
    /**
     * Entry 1 is the title suffix for page 0 and entry 2 for page 1.
     */
    String[] title = new String[]{"تمام کتب کی فہرست "," سے ابواب کی فہرست", " سے احادیث کی فہرست"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_index);

        Intent intent = getIntent();
        String bookNumber = intent.getStringExtra("BookNumber");
        // Throws NumberFormatException if BookNumber is missing or not digits.
        book_number = Integer.parseInt(bookNumber);
        book_title = intent.getStringExtra("BookTitle");
        book = book_number + ": "+book_title;
        // Strips the space run that index and index1 place before titles.
        book = book.replace("             ","");
        Toolbar toolbar = findViewById(R.id.toolBar_sub_index);
        setSupportActionBar(toolbar);  //Set Toolbar as default action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//Display Back button on Action Bar
        toolbar.setTitleTextAppearance(this, R.style.AppTheme);//Set font of title in Toolbar
        toolbar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);//Set Title of Toolbar to the Right

        tabLayout = findViewById(R.id.tabLayout_sub_index);
        viewPager = findViewById(R.id.viewPager_sub_index);

        viewPagerAdapter =  new ViewPagerAdapter(getSupportFragmentManager()); //Creating Objects
        viewPagerAdapter.addFragment(new fragment_sub_chapters(), "ابواب");  //Adding Views(title of each View followed by the new object of the view
        viewPagerAdapter.addFragment(new fragment_sub_hadiths(), "احادیث");

        viewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager builds the tabs from the pager adapter, so the tab texts set next
        // must come after it.
        tabLayout.setupWithViewPager(viewPager);

        //Assigning Names to each tab
        tabLayout.getTabAt(0).setText("ابواب");
        tabLayout.getTabAt(1).setText("احادیث");


        // Set directly because the page listener is added after setCurrentItem(0) and never
        // reports the starting page. Html.fromHtml renders the <b> markup, so the book label shows
        // in bold.
        getSupportActionBar().setTitle(Html.fromHtml("<b>" + book + "</b> " + title[1])); //Setting Title for Toolbar.
        viewPager.setCurrentItem(0); //Default View on which the viewPager should Open.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any other position leaves the title unchanged; only two pages are added.
                switch (position){
                    case 0:
                        getSupportActionBar().setTitle(Html.fromHtml("<b>" + book + "</b> " + title[1]));
                        break;
                    case 1:
                        getSupportActionBar().setTitle(Html.fromHtml("<b>" + book + "</b> " + title[2]));
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
