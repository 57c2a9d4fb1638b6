/*
 * Starts the app under Robolectric the way a launch would: after AppTestSupport.server(),
 * LaunchActivity is created and the main looper is advanced so the splash starts its next screen.
 * HomeTabActivity is then built from that intent. launch returns only once the home feed has
 * items, and start prints every visible text on the home screen. texts is also used elsewhere to
 * flatten a row into its visible strings.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gx.tjsq.framework.HomeTabActivity;
import com.gx.tjsq.view.activity.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the replacement server, then LaunchActivity under Robolectric, whose splash
 * hands over to HomeTabActivity; prints what the home screen shows. Run with the README command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    static HomeTabActivity launch() {
        AppTestSupport.server();
        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        // Advancing the looper clock three seconds runs work the splash posted with a delay, so
        // its started intent can be read next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, next).setup().get();
        AppTestSupport.idleUntil(() -> feedItems(home) > 0);
        return home;
    }

    static int feedItems(Activity home) {
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.refreshList)).getChildAt(0);
        // A missing adapter counts as zero items, which keeps idleUntil waiting.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static List<String> texts(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, and empty TextViews add
        // nothing; the order is depth first.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    @Test
    public void start() {
        HomeTabActivity home = launch();
        for (String text : texts(home.getWindow().getDecorView(), new ArrayList<String>())) {
            System.out.println(text);
        }
    }
}
