/*
 * Static screen: it inflates activity_about by name, leaves the other three hooks empty and closes
 * on goBack.
 */
package com.evrorex.tp005.activity;

import android.view.View;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;

//关于我们
public class AboutUs extends BaseActivity {

	@Override
	protected void setContentView() {
		setContentView(MCResource.getInstance(this).getLayoutId("activity_about"));
	}

	@Override
	protected void initView() {
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void goBack(View v) {
		finish();
	}
}
