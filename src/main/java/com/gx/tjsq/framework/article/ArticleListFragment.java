/*
 * Shows one article feed in a pull-to-refresh RecyclerView, with the focusOnly and isEssence flags
 * read from the arguments on every request. The fragment owns the articles list, hands it to
 * NestedListAdapter once, and afterwards only clears or appends to it before calling
 * notifyDataSetChanged. pageIndex records the last page that returned items, and the static
 * needsRefresh flag lets other screens ask for a reload on the next resume. Likes go to
 * ArticleApi.praiseArticle, and replies open ArticleDetailActivity with the tapped article.
 */
package com.gx.tjsq.framework.article;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.PageInfo;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.adapter.NestedListAdapter;
import com.gx.tjsq.view.fragment.BaseFragment;
import com.gx.tjsq.view.holder.ReplyCallback;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tj.framework.net.RequestCallback;

import java.util.ArrayList;

/**
 * One list of the articles tab, paged through ArticleApi.listArticleTabs: a pull down reloads the
 * first page, a pull up appends the next one.
 */
public class ArticleListFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<RecyclerView>, ReplyCallback {

    /**
     * Set by another screen (a new post); the next onResume reloads the first page.
     */
    public static boolean needsRefresh = false;

    private final ArticleApi api = new ArticleApi();

    /**
     * Handed to the adapter in onCreateView and then only cleared or appended to, each change
     * followed by notifyDataSetChanged.
     */
    private final ArrayList articles = new ArrayList();

    private NestedListAdapter adapter;

    private PullToRefreshRecyclerView refreshList;

    /**
     * The last page that came back with items. An empty page leaves it as it was, so if page 4 is
     * empty while this is 3, the next pull up asks for page 4 again.
     */
    private int pageIndex = 1;

    /**
     * The flags go into the arguments bundle as ints, 1 or 0, and loadPage reads them back for
     * every request.
     */
    public static ArticleListFragment newInstance(int focusOnly, int isEssence) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putInt("focusOnly", focusOnly);
        args.putInt("isEssence", isEssence);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshList = (PullToRefreshRecyclerView) inflater.inflate(R.layout.fragment_article_list, container, false);
        adapter = new NestedListAdapter(this);
        adapter.setItems(articles);
        refreshList.getRefreshableView().setAdapter(adapter);
        refreshList.setOnRefreshListener(this);
        // Each new view starts over from page 1.
        loadPage(1);
        return refreshList;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsRefresh) {
            // Cleared before the request starts, so one setting of the flag gives exactly one
            // reload.
            needsRefresh = false;
            loadPage(1);
        }
    }

    /**
     * The page number is captured by the callback, which uses it to choose between replacing and
     * appending.
     */
    private void loadPage(final int page) {
        api.listArticleTabs(new RequestCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                // The clear waits until a reply succeeds, so a failed refresh keeps the old items
                // on screen.
                if (page == 1) {
                    articles.clear();
                }
                // Only a PageInfo with items advances pageIndex. A page 1 reply with no items
                // still leaves the list cleared and pageIndex unchanged.
                if (data instanceof PageInfo && !((PageInfo) data).getItems().isEmpty()) {
                    articles.addAll(((PageInfo) data).getItems());
                    pageIndex = page;
                }
                adapter.notifyDataSetChanged();
                // The pull indicator is stopped on both success and failure.
                refreshList.onRefreshComplete();
            }

            @Override
            public void onFailure(Exception e, int code) {
                refreshList.onRefreshComplete();
            }
        }, page, getArguments().getInt("focusOnly"), getArguments().getInt("isEssence"));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> view) {
        loadPage(1);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> view) {
        // With pageIndex 3 this asks for page 4, which is appended on success.
        loadPage(pageIndex + 1);
    }

    @Override
    public void onLike(Article article) {
        api.praiseArticle(new RequestCallback() {
            @Override
            public void onSuccess(Object data, int code, String msg) {
                // On code -999 the login screen is started with request code 100. Any other code
                // and every failure are ignored, and the list is not changed either way.
                if (code == -999) {
                    LoginNavigator.startLoginForResult(getActivity(), 100);
                }
            }

            @Override
            public void onFailure(Exception e, int code) {
            }
        }, article.getId());
    }

    @Override
    public void onReply(Article article) {
        Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
        // putExtra only accepts the Article if it is Serializable or Parcelable.
        intent.putExtra("article", article);
        startActivity(intent);
    }
}
