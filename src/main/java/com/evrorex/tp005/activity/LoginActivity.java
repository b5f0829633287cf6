/*
 * Login screen. login sends the trimmed username and the untrimmed password under the thread name
 * "login". A blank reply means bad credentials. Otherwise the body is parsed as a JSON object, and
 * the login flag, userid, integration and the raw JSON are saved to preferences before the screen
 * closes.
 */
package com.evrorex.tp005.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.network.HttpFactory;

//登录：成功后保存用户信息
public class LoginActivity extends BaseActivity {
	private MCResource res;
	private EditText username, password;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_login"));
	}

	@Override
	protected void initView() {
		username = (EditText) findViewById(res.getViewId("username"));
		password = (EditText) findViewById(res.getViewId("password"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void login(View v) {
		String name = username.getText().toString().trim();
		// The password is not trimmed, so leading and trailing spaces count as part of it.
		String pwd = password.getText().toString();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
			alertToast("请输入用户名和密码");
		} else {
			request = HttpFactory.login(this, this, name, pwd, "login");
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success && "login".equals(threadName)) {
			// A blank or whitespace-only body is the rejection signal and is checked before any
			// parsing.
			if (TextUtils.isEmpty(respond.trim())) {
				alertToast("用户名或密码错误");
				return;
			}
			JSONObject user = JSON.parseObject(respond);
			IApplication app = IApplication.getInstance();
			// Stored key names are "isLogion" and "Integration" as written, while the JSON field
			// read is the lowercase "integration"; readers must use these exact keys.
			app.saveValue("isLogion", true);
			app.saveValue("userid", user.getString("userid"));
			app.saveValue("Integration", user.getString("integration"));
			// The whole reply is also stored unparsed under "userbean".
			app.saveValue("userbean", respond);
			alertToast("登录成功");
			finish();
		}
	}

	public void goBack(View v) {
		finish();
	}
}
