/*
 * Builds the tab once its view exists. Banner images come from AppConfig's startup images, each
 * shown center-cropped through ImageLoader with a default picture until it loads. The pager
 * creates one ArticleListFragment per position, and TAB_IDS ties each tab view to the page at the
 * same index. The search button opens SearchActivity for articles, and a tab click moves the pager
 * to that tab's page.
 */
package com.gx.tjsq.framework.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.TabFragment;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.view.BGABanner;
import com.gx.tjsq.view.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Articles tab: a banner of the configured images, a search button and three article lists
 * (all, followed, essence) in a ViewPager, chosen by the tab strip.
 */
public class ArticleTabsFragment extends TabFragment implements View.OnClickListener {

    /**
     * The order matters: onClick sends index i to pager page i, getItem turns that index into the
     * list's flags, and the length is the page count.
     */
    private static final int[] TAB_IDS = {R.id.tab_all, R.id.tab_focus, R.id.tab_essence};

    private ViewPager viewPager;

    public static ArticleTabsFragment newInstance() {
        return new ArticleTabsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<View> banners = new ArrayList<View>();
        for (String url : AppConfig.getInstance().getStartupImages()) {
            // Null entries are skipped, so the banner can have fewer views than the config has
            // URLs. An empty list shows no pages and starts no auto-play.
            if (url != null) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().display(url, image, R.drawable.img_bg_default_pic);
                banners.add(image);
            }
        }
        ((BGABanner) view.findViewById(R.id.banner)).setViews(banners);
        view.findViewById(R.id.float_search).setOnClickListener(this);
        for (int id : TAB_IDS) {
            view.findViewById(id).setOnClickListener(this);
        }
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // The child fragment manager nests the lists in this fragment. FragmentPagerAdapter calls
        // getItem only for a position it has no fragment for yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives (0, 0), 1 gives (1, 0) and 2 gives (0, 1), so each list sets at
                // most one flag.
                return ArticleListFragment.newInstance(position == 1 ? 1 : 0, position == 2 ? 1 : 0);
            }

            @Override
            public int getCount() {
                return TAB_IDS.length;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.float_search) {
            Intent intent = new Intent(getActivity(), SearchActivity.class);
            // The extra is the string "true", not a boolean, so the receiver has to read it as a
            // string.
            intent.putExtra("SEARCH_ARTICLE", "true");
            startActivity(intent);
            return;
        }
        // Ids not in TAB_IDS match nothing and leave the pager where it is.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                viewPager.setCurrentItem(i);
            }
        }
    }
}
