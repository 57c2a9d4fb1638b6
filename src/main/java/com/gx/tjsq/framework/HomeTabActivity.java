/*
 * Hosts four tab fragments under one bottom radio bar and switches between them by hiding the
 * visible fragment and showing the chosen one in a single transaction. onCreate first starts
 * loading the user session. Then initFragments reuses fragments that the fragment manager restored
 * by tag, or creates new ones, wires the radio buttons and installs the keyboard listener. Only
 * after that is the starting tab selected. The starting index comes from saved state after
 * recreation, otherwise from the launching intent, and onSaveInstanceState writes it back.
 * KeyboardLayoutListener reads rootView and tabBar to hide the bar while the soft keyboard is
 * open.
 */
package com.gx.tjsq.framework;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.article.ArticleTabsFragment;
import com.gx.tjsq.framework.forum.BbsFragment;
import com.gx.tjsq.framework.usercenter.UserCenterFragment;
import com.gx.tjsq.framework.web.WebFragment;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.util.ListCache;
import com.gx.tjsq.view.imoji.EmojiManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 应用底部Tab 页
 */
public class HomeTabActivity extends AppCompatActivity implements View.OnClickListener{


    /**
     * First tab, backed by BbsFragment and added under TAG_TAB_DIANJIN; it is index 0 in selectTab
     * and onCreate.
     */
    private TabFragment dianjinTab;

    /**
     * 股票Tab
     */
    private TabFragment stockTab;

    /**
     * 理 财Tab
     */
    private TabFragment financialTab;

    /**
     * 我的Tab
     */
    private TabFragment myTab;

    /**
     * 最后一次点击时间
     */
    private long lastBackPressTime = 0;

    /**
     * 当前页面
     */
    private int currentIndex;

    /**
     * 当前选择Frag
     */
    private TabFragment currentTab;
    /**
     * Layout root watched for global layout changes; it is package-visible because
     * KeyboardLayoutListener reads its height.
     */
    View rootView;
    /**
     * Bottom radio group that KeyboardLayoutListener hides while the keyboard is up; it is
     * assigned in initTabs and stays null until then.
     */
    View tabBar;

    /**
     * 根据索引 选择一个Tab
     *
     * @param index 索引
     */
    private void selectTab(int index) {
        // Unlike onClick, this path also checks the matching radio button, because it runs from
        // onCreate rather than from a tap. An index outside 0..3 falls to default and changes
        // nothing, and so does a failed show.
        switch (index) {
            case 0:
                if (showFragment(dianjinTab, TAG_TAB_DIANJIN)) {
                    currentIndex = 0;
                    RadioButton radio = (RadioButton) findViewById(R.id.tab_1_radio);
                    radio.setChecked(true);
                }
                break;
            case 1:
                if (showFragment(stockTab, TAG_TAB_STOCK)) {
                    currentIndex = 1;
                    RadioButton radio = (RadioButton) findViewById(R.id.tab_2_radio);
                    radio.setChecked(true);
                }
                break;
            case 2:
                if (showFragment(financialTab, TAG_TAB_FINANCIAL)) {
                    currentIndex = 2;
                    RadioButton radio = (RadioButton) findViewById(R.id.tab_3_radio);
                    radio.setChecked(true);
                }
                break;
            case 3:
                if (showFragment(myTab, TAG_TAB_MY)) {
                    currentIndex = 3;
                    RadioButton radio = (RadioButton) findViewById(R.id.tab_4_radio);
                    radio.setChecked(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示一个Tab页
     * @param fragment Tab
     * @param tag  Tab
     * @return 是否显示成功
     */
    private boolean showFragment(TabFragment fragment, String tag) {
        // selected means "already added"; a fragment restored after recreation is added too. The
        // first show adds the fragment under its tag, and later shows only toggle visibility. Hide
        // and show go in one transaction, so the tabs never overlap.
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            if (fragment.isSelected() || fragment.isAdded()) {
                if (currentTab != null) transaction.hide(currentTab);
                transaction.show(fragment);
            } else {
                if (currentTab != null) transaction.hide(currentTab);
                transaction.add(R.id.main_content, fragment, tag);
                fragment.setSelected(true);
                transaction.show(fragment);
            }
            // commit() schedules the transaction rather than running it at once, and it throws
            // IllegalStateException after the state has been saved; that case reaches the catch
            // below.
            transaction.commit();
            // 记录当前显示的Tab
            currentTab = fragment;
            return true;
        } catch (Exception e) {
            // Clearing the flag makes the next show try to add the fragment again, and currentTab
            // keeps pointing at the previous tab.
            fragment.setSelected(false);
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Tags under which each tab is added, so initFragments can find restored instances with
     * findFragmentByTag after recreation.
     */
    private static final String TAG_TAB_DIANJIN = "TAG_TAB_DIANJIN";
    private static final String TAG_TAB_STOCK = "TAG_TAB_STOCK";
    private static final String TAG_TAB_FINANCIAL = "TAG_TAB_FINANCIAL";
    private static final String TAG_TAB_MY = "TAG_TAB_MY";


    /**
     * 初始化所有的Tab页
     */
    private void initFragments(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each cast assumes its tag was only ever used for that fragment type; null means nothing
        // was restored, so a fresh instance is made.
        dianjinTab = (BbsFragment) fragmentManager.findFragmentByTag(TAG_TAB_DIANJIN);
        if (dianjinTab == null) {
            dianjinTab = BbsFragment.newInstance();
        }
        stockTab = (ArticleTabsFragment) fragmentManager.findFragmentByTag(TAG_TAB_STOCK);
        if (stockTab == null) {
            stockTab = ArticleTabsFragment.newInstance();
        }

        financialTab = (WebFragment) fragmentManager.findFragmentByTag(TAG_TAB_FINANCIAL);
        if (financialTab == null) {
            financialTab = WebFragment.newInstance();
        }

        myTab = (UserCenterFragment) fragmentManager.findFragmentByTag(TAG_TAB_MY);
        if (myTab == null) {
            myTab = UserCenterFragment.newInstance();
        }
        // Both steps look up views in the inflated layout, so this must run after setContentView.
        initTabs();
        setupKeyboardListener();
    }


    private void initTabs(){
        tabBar = findViewById(R.id.rg_tab_bar);
        RadioButton dianjinRadio = (RadioButton) findViewById(R.id.tab_1_radio);
        RadioButton stockRadio = (RadioButton) findViewById(R.id.tab_2_radio);
        RadioButton financialRadio = (RadioButton) findViewById(R.id.tab_3_radio);
        RadioButton myRadio = (RadioButton) findViewById(R.id.tab_4_radio);
        dianjinRadio.setOnClickListener(this);
        stockRadio.setOnClickListener(this);
        financialRadio.setOnClickListener(this);
        myRadio.setOnClickListener(this);
    }


    /**
     * 监听键盘打开和关闭的事件
     */
    private void setupKeyboardListener(){
        //目前没有更好的方式监听键盘的打开状况
        //为此，只能找出用户界面的根视图布局， 并添加全局布局侦听器获得视图树被修改的机会，
        //当一个按钮显示键盘时，修改就会发生。
        rootView = findViewById(R.id.rg_main_tab);
        // The listener holds this activity for as long as it stays registered on the view tree.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }


    @Override
    public void onClick(View v) {
        // A tapped radio button checks itself, so only the fragment and index change here; ids
        // other than the four tab buttons are ignored.
        switch (v.getId()) {
            case R.id.tab_1_radio:
                if (showFragment(dianjinTab, TAG_TAB_DIANJIN)) currentIndex = 0;
                break;
            case R.id.tab_2_radio:
                if (showFragment(stockTab, TAG_TAB_STOCK)) currentIndex = 1;
                break;
            case R.id.tab_3_radio:
                if (showFragment(financialTab, TAG_TAB_FINANCIAL)) currentIndex = 2;
                break;
            case R.id.tab_4_radio:
                if (showFragment(myTab, TAG_TAB_MY)) currentIndex = 3;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // Starts the profile request before the fragments exist; its result arrives later through
        // UserInfoCallback and an EventBus event.
        UserSession.loadUserInfo();
        initFragments();

        // On a fresh launch the intent extra picks the first tab shown; without the extra this is
        // index 0.
        int homeTabIndex = getIntent().getIntExtra("extra_tab_id", 0);
        if (savedInstanceState != null) {
            // After recreation the saved index wins over the intent, so the user comes back to the
            // tab they left.
            currentIndex = savedInstanceState.getInt("KEY_SAVE_CURRENT_TAB", 0);
        } else {
            currentIndex = homeTabIndex;
        }
        selectTab(currentIndex);

        // One-time setup of emoji data, the list cache, remote config and analytics duration
        // tracking, done after the first tab is shown.
        EmojiManager.getInstance().init(getApplication());
        ListCache.getInstance().load();
        AppConfig.getInstance().fetchConfig();
        MobclickAgent.openActivityDurationTrack(false);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a first press at t=10000 shows the
        // hint and stores 10000. A press at t=11500 gives 1500, which is not above 2000, so the
        // activity finishes and the process exits. A press at t=12500 instead gives 2500 and shows
        // the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime =System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // The back key is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(){
        super.onPause();
        // Paired with onResume so the analytics agent sees each foreground span of this activity.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        MobclickAgent.onResume(this);
    }



    @Override
    protected void onSaveInstanceState(Bundle outBundle) {
        super.onSaveInstanceState(outBundle);
        // Written after super so the index is saved alongside the fragment state that
        // initFragments restores by tag.
        outBundle.putInt("KEY_SAVE_CURRENT_TAB", currentIndex);
    }

}
