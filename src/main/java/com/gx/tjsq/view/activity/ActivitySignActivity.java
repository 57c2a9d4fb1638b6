/*
 * Collects sign-up details for the event passed as the "activity" extra and sends them. onCreate
 * reads the event, initViews finds the views and adds the first attendee form, and bindInfo fills
 * in the title, the time and the address spinner. Each form is built from the event's sign-up
 * fields and counted in userCount. submit turns all forms into one JSON request and hands it to
 * ActivitySignUpApi.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.api.ActivitySignUpApi;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.model.SignUpField;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.ToastUtils;
import com.gx.tjsq.view.tjview.FormValidationException;
import com.gx.tjsq.view.tjview.UserFormView;
import com.tj.framework.scheduler.Scheduler;
import com.tj.framework.util.EmptyUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySignActivity extends BaseActivity implements View.OnClickListener
{
	private Event                                        activity;
	private TextView                  timeView;
	/**
	 * The address that submit sends; bindInfo does not set it.
	 */
	String location;
	private TextView titleView;
	private Spinner  spinner;
	TextView                                                    countView;
	LinearLayout                                                userList;
	ScrollView                                                  scrollView;
	private TextView                               addUserButton;
	private Button                                                    submitButton;
	private ActivitySignUpApi submitter;
	/**
	 * Counts the forms added by addUserView and is shown as "N人".
	 */
	int userCount = 0;



	private void bindInfo()
	{
		titleView.setText(activity.getTitle());
		timeView.setText(DateUtils.formatTime(activity.getStartTime()));
		// Each comma-separated address becomes one spinner entry, so "A,B" gives two choices.
		String[] locations = activity.getLocation().split(",");
		ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, locations);
		spinner.setAdapter(nameAdapter);
		spinner.setOnItemSelectedListener(new ActivitySignSpinnerListener(this));
	}

	/**
	 * Adds one attendee form built from the event's sign-up fields, calling setField once per
	 * field with its required flag. Every form after the first is reset before its fields are set.
	 * When there are no fields, the form is not added and the count stays the same.
	 */
	private void addUserView()
	{
		final UserFormView view = new UserFormView(this);
		view.setCountChangedListener(new ActivitySignCountListener(this));
		if(userList.getChildCount()>0){
			view.reset();
		}
		List<SignUpField> fields = activity.getSignUpFields();
		if(!EmptyUtils.isEmpty(fields)){
			for(SignUpField f : fields){
				view.setField(f.getLabel(), f.getFillForce());
			}
			userList.addView(view);
			userCount ++;
			countView.setText(userCount + "人");
			// ActivitySignScrollRunnable runs 300 ms later, after the new form has been added to
			// the layout.
			Scheduler.postDelayed(new ActivitySignScrollRunnable(this), 300L);
		}
	}

	/**
	 * Sends {"id", "location", "users": [{"detail"}, ...]} with one user per form, in screen
	 * order. A form whose getDetail throws FormValidationException shows its message and stops the
	 * whole submit, so nothing is sent.
	 */
	private void submit()
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("id", activity.getId());
			jsonObject.put("location", location);
			JSONArray users = new JSONArray();
			for(int i=0; i<userList.getChildCount();i++){
				UserFormView view = (UserFormView) userList.getChildAt(i);
				JSONObject user = new JSONObject();
				user.put("detail", view.getDetail());
				users.put(user);
			}
			jsonObject.put("users", users);
			Log.d("SignSubmit", jsonObject.toString());
		} catch (JSONException e)
		{
			e.printStackTrace();
			return;
		} catch (FormValidationException e)
		{
			ToastUtils.showToast(this, e.getMessage());
			return;
		}

        // Each submit creates a new ActivitySignUpApi.
        submitter = new ActivitySignUpApi();
        submitter.signUp(new ActivitySignUpCallback(this), jsonObject.toString());
	}

	/**
	 * Needs activity to be set already, because addUserView reads its sign-up fields.
	 */
	public void initViews()
	{
		scrollView = (ScrollView) findViewById(R.id.sv_activity_sign_scroll);
		userList = (LinearLayout) findViewById(R.id.lly_activity_sign_user_list);
		timeView = (TextView) findViewById(R.id.tv_time);
		spinner = (Spinner) findViewById(R.id.tv_address);
		countView = (TextView) findViewById(R.id.tv_sign_user_amount);
		titleView = (TextView) findViewById(R.id.tv_title);
		addUserButton = (TextView) findViewById(R.id.tv_add_user);
		submitButton = (Button) findViewById(R.id.btn_submit);
		addUserButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		findViewById(R.id.layout_back).setOnClickListener(this);
		addUserView();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the login that ActivitySignUpCallback opens; once it succeeds the
		// sign-up is sent again.
		if (resultCode == RESULT_OK && requestCode == 0)
		{
			if (resultCode == RESULT_OK)
			{
				// submit sends the whole form again, and the toast is shown as soon as it returns.
				submit();
				Toast.makeText(this, "报名成功!", Toast.LENGTH_LONG).show();
			} else
			{
				Toast.makeText(this, "报名失败!", Toast.LENGTH_LONG).show();
			}
			MobclickAgent.onEvent(this, "EventApplyLoginSuccessCount");
		}
	}


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.layout_back:
				// Back returns no sign-up, so the detail screen keeps its apply button.
				setResult(RESULT_CANCELED);
				ActivitySignActivity.this.finish();
				break;
			case R.id.btn_submit:
				submit();
				break;
			case R.id.tv_add_user:
				// Each tap adds one more attendee form.
				addUserView();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activity_sign);
		setTitleText("报名详情");
		activity = (Event) getIntent().getSerializableExtra("activity");
		initViews();
		// bindInfo runs after initViews because it uses the views found there.
		bindInfo();
		MobclickAgent.onEvent(this, "EventEnterApplyPageCount");
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("ActivitySignActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("ActivitySignActivity");
		MobclickAgent.onResume(this);
	}

}
