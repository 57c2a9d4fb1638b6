/*
 * Lets the user search for and pick a topic. onCreate builds a hidden, filterable ListView over
 * topicNames and then requests the article types through TopicListCallback. Typing in the search
 * box goes to TopicSearchWatcher, and taps on the list go to TopicItemClickListener.
 * PublishActivity starts this screen with request code 3 and reads a "topicKeyword" extra from its
 * result.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ArticleTypeApi;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TopicActivity extends BaseActivity {
	private ArticleTypeApi topicLoader;
	private EditText searchEdit;
	ArrayAdapter listAdapter;
	ListView resultList;
	ListView searchList;
	int page;
	private TextWatcher searchWatcher = new TopicSearchWatcher(this);
	/**
	 * Shared with the ArrayAdapter built in initViews, so its contents are what the search list
	 * shows.
	 */
	final List topicNames = new ArrayList();

	private void loadTopics() {
		// Set to 11 before the initial load; the request itself takes no page.
		page = 11;
		topicLoader.getArticleTypes(new TopicListCallback(this));
	}

	/**
	 * The search list starts hidden with its text filter on, and the topic_search view is hidden
	 * too.
	 */
	public void initViews() {
		searchList = (ListView) findViewById(R.id.topic_search_list);
		listAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, topicNames);
		searchList.setAdapter(listAdapter);
		searchList.setTextFilterEnabled(true);
		searchList.setVisibility(View.GONE);
		searchList.setOnItemClickListener(new TopicItemClickListener(this));

		searchEdit = ((EditText) findViewById(R.id.topic_search_edit));
		searchEdit.addTextChangedListener(searchWatcher);

		findViewById(R.id.topic_back).setOnClickListener(new TopicBackClickListener(this));
		findViewById(R.id.topic_search).setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK refetches the topics.
		if (resultCode == RESULT_OK) {
			topicLoader.getArticleTypes(new TopicListCallback(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topic);
		initViews();
		// topicLoader must exist before loadTopics below; initViews does not use it, so it can run
		// first.
		topicLoader = new ArticleTypeApi();
		resultList = (ListView) findViewById(R.id.topic_result_list);
		loadTopics();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TopicActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("TopicActivity");
		MobclickAgent.onResume(this);
	}
}
