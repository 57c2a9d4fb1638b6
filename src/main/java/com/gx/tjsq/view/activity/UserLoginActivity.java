/*
 * Login screen that exposes its inputs, its progress bar and its result toasts through the
 * DataView methods, and passes itself to a DataPresenter.
 */
package com.gx.tjsq.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.gx.tjsq.model.Notice;
import com.gx.tjsq.presenter.DataPresenter;
import com.gx.tjsq.view.DataView;

public class UserLoginActivity
  extends android.support.v7.app.AppCompatActivity
  implements DataView
{
  private EditText usernameInput;
  private EditText passwordInput;
  private Button loginButton;
  private ProgressBar progressBar;
  private Button registerButton;
  /**
   * Created with the activity before onCreate runs, while the view fields are still null, so any
   * DataView call made before initViews would fail.
   */
  DataPresenter loginPresenter = new DataPresenter(this);
  
  private void initViews()
  {
    this.usernameInput = ((EditText)findViewById(R.id.edt_username));
    this.passwordInput = ((EditText)findViewById(R.id.edt_password));
    this.registerButton = ((Button)findViewById(R.id.btn_register));
    this.loginButton = ((Button)findViewById(R.id.btn_login));
    this.progressBar = ((ProgressBar)findViewById(R.id.pb_login));
    // Click handling for login and register lives in the two listener classes.
    this.loginButton.setOnClickListener(new UserLoginSubmitClickListener(this));
    this.registerButton.setOnClickListener(new UserLoginRegisterClickListener(this));
  }
  
  @Override
  public void onLoginSuccess(Notice paramNotice)
  {
    // Only shows a toast with the notice title; no navigation happens here.
    Toast.makeText(this, paramNotice.getTitle() + " login success , to MainActivity", Toast.LENGTH_SHORT).show();
  }
  
  @Override
  public String getPassword()
  {
    // Returns the raw, untrimmed text, which is empty when nothing was typed.
    return this.passwordInput.getText().toString();
  }
  
  @Override
  public String getUsername()
  {
    return this.usernameInput.getText().toString();
  }
  
  @Override
  public void clearUsername()
  {
    this.usernameInput.setText("");
  }
  
  @Override
  public void clearPassword()
  {
    this.passwordInput.setText("");
  }
  
  @Override
  public void showProgress()
  {
    this.progressBar.setVisibility(View.VISIBLE);
  }
  
  @Override
  public void hideProgress()
  {
    // GONE removes the bar from the layout instead of only hiding it.
    this.progressBar.setVisibility(View.GONE);
  }
  
  @Override
  public void onLoginFailed()
  {
    Toast.makeText(this, "login failed", Toast.LENGTH_SHORT).show();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Must follow setContentView so that the view ids resolve.
    initViews();
  }
}
