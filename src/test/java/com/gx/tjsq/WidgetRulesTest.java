/*
 * Checks two widget helpers without any screen: TextLinkifier, which turns topics, mentions and
 * URLs into ClickableLinkSpans, and the ItemDecoration that DividerBuilder builds. The linkifier
 * test also clicks a topic span and reads the intent it started from the application. The divider
 * test measures and lays out a three-row RecyclerView by hand, so that offsets and child positions
 * can be checked in pixels.
 */
package com.gx.tjsq;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.gx.tjsq.util.TextLinkifier;
import com.gx.tjsq.view.TopicArticleActivity;
import com.gx.tjsq.view.tjview.ClickableLinkSpan;
import com.gx.tjsq.view.tjview.divider.DividerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private static List<String> links(SpannableString text) {
        List<String> out = new ArrayList<String>();
        // Only ClickableLinkSpans are collected, and each contributes the exact text it covers.
        for (ClickableLinkSpan span : text.getSpans(0, text.length(), ClickableLinkSpan.class)) {
            out.add(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        }
        return out;
    }

    @Test
    public void linkifierMarksTopicsMentionsAndUrls() {
        SpannableString text = TextLinkifier.linkify("#基金# 和 #股票# 问@小明, 见 http://a.example/p?id=1 。", null, null);
        List<String> links = links(text);
        // Two topics, one mention and one URL give exactly 4 spans.
        assertEquals(4, links.size());
        assertTrue(links.contains("#基金#") && links.contains("#股票#"));
        assertTrue(links.contains("@小明") && links.contains("http://a.example/p?id=1"));
        // A lone # with no closing mark does not form a topic.
        assertEquals(0, links(TextLinkifier.linkify("no links # here", null, null)).size());

        // Characters 0 to 4 hold "#基金#"; clicking that span starts TopicArticleActivity from the
        // application, with the title stripped of its # marks.
        ClickableLinkSpan topic = text.getSpans(0, 4, ClickableLinkSpan.class)[0];
        topic.onClick(null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("基金", opened.getStringExtra("title"));
    }

    @Test
    public void dividerLeavesItsHeightUnderEveryItemButTheLast() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = new View(parent.getContext());
                // Each row is 10 px tall, so positions can be traced exactly.
                view.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        RecyclerView.ItemDecoration divider = new DividerBuilder(RuntimeEnvironment.getApplication()).setColor(0xff000000).setSize(4).build();
        list.addItemDecoration(divider);
        // Measuring and laying out at 100 by 200 attaches all three rows, so getChildAt finds
        // them.
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 200);
        Rect offsets = new Rect();
        divider.getItemOffsets(offsets, list.getChildAt(0), list, null);
        // The 4 px divider is reserved below the first row but not below the last.
        assertEquals(4, offsets.bottom);
        divider.getItemOffsets(offsets, list.getChildAt(2), list, null);
        assertEquals(0, offsets.bottom);
        // The second row starts after the first row's 10 px plus the 4 px divider: 10 + 4 = 14.
        assertEquals(14, list.getChildAt(1).getTop());
    }
}
