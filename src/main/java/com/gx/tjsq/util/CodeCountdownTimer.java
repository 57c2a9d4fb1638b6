/*
 * Drives the text of a verification-code button. While counting, the button can't be clicked and
 * shows the remaining seconds; when done, it is clickable again with idle styling.
 */
package com.gx.tjsq.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gx.tjsq.R;

public class CodeCountdownTimer extends CountDownTimer {
    private TextView textView;//这个是显示在button上的控件

	/**
	 * 构造方法
	 * @param textView
	 * @param millisInFuture
	 * @param countDownInterval
	 */
	public CodeCountdownTimer(TextView textView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	/*
	 * （非 Javadoc）计时完毕时触发
	 * @see android.os.CountDownTimer#onFinish()
	 */
	@Override
	public void onFinish() {
		textView.setText("重新获取验证码");
		textView.setClickable(true);
		textView.setBackgroundResource(R.drawable.btn_code_idle);
	}

	/*
	 * （非 Javadoc）计时过程显示
	 * @see android.os.CountDownTimer#onTick(long)
	 */
	@Override 
	public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
		// Integer division drops the remainder, so 59,500 ms shows 59.
		textView.setText(millisUntilFinished / 1000 + "秒后可重新发送");

        textView.setBackgroundResource(R.drawable.btn_code_counting);

        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Colors the first two characters red. These are exactly the seconds only while the count
        // has two digits; at 9 or below the span also covers the first character after the number.
        spannableString.setSpan(span, 0, 2,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

	}

}
