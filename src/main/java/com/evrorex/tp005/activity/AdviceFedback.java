/*
 * Feedback screen. submit trims the text and shows a toast when it is empty; otherwise it sends
 * the text to the backend under the thread name "advice". On the main-thread reply, a body that is
 * exactly "1" after trimming means success and closes the screen. Any other body shows a failure
 * toast, and a network failure is reported by the base class.
 */
package com.evrorex.tp005.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.network.HttpFactory;

//意见反馈
public class AdviceFedback extends BaseActivity {
	private MCResource res;
	private EditText advice;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_advice"));
	}

	@Override
	protected void initView() {
		advice = (EditText) findViewById(res.getViewId("advice"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void submit(View v) {
		String content = advice.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			alertToast("请输入反馈内容");
		} else {
			// Keeping the request lets a caller wait on it, as the tests do.
			request = HttpFactory.advice(this, this, content, "advice");
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		// Checking the thread name keeps replies to other requests from being treated as the
		// feedback result.
		if (success && "advice".equals(threadName)) {
			if ("1".equals(respond.trim())) {
				alertToast("提交成功");
				finish();
			} else {
				alertToast("提交失败");
			}
		}
	}

	public void goBack(View v) {
		finish();
	}
}
