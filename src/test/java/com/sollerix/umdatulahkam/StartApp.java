package com.sollerix.umdatulahkam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app here, the way Android does: Robolectric starts the activity that the manifest
 * names MAIN/LAUNCHER, and its title and rows are printed. Not a test; run it with
 * mvn -q test -Dtest=StartApp (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = launchIntent();
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(activity.getTitle());
        for (String row : rows(activity.findViewById(android.R.id.content))) {
            System.out.println(row);
        }
    }

    /** The intent that starts the manifest's MAIN/LAUNCHER activity. */
    static Intent launchIntent() {
        Context app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** The rows that each list inside view shows, a row's texts joined by " | ". */
    static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(text(list.getChildAt(i)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().trim();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(text(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" | ", texts);
    }
}
