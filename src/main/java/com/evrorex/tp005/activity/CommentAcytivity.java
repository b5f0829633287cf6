/*
 * Comment screen. On start it reads commentid, catid and id from the intent and requests the list
 * with empty content; send posts trimmed text through the same call. Each successful "comment"
 * reply is parsed as a JSON array of strings and replaces the whole adapter, so the list always
 * shows the backend's latest full answer. For example, after sending "早该开了", NewsTest reads it as
 * the last row.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.network.HttpFactory;

//文章评论：列出评论，发表新评论
public class CommentAcytivity extends BaseActivity {
	private MCResource res;
	private ListView lv;
	private EditText content;
	private String commentid, catid, id;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_comment"));
	}

	@Override
	protected void initView() {
		lv = (ListView) findViewById(res.getViewId("lv"));
		content = (EditText) findViewById(res.getViewId("content"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
		Intent intent = getIntent();
		commentid = intent.getStringExtra("commentid");
		catid = intent.getStringExtra("catid");
		id = intent.getStringExtra("id");
		// Empty content means fetch only. Both the fetch and the post use the thread name
		// "comment", so onFinish handles them the same way.
		request = HttpFactory.comment(this, this, commentid, catid, id, "",
				"comment");
	}

	public void send(View v) {
		String text = content.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			alertToast("请输入评论内容");
		} else {
			// The field is cleared before the reply arrives, so a second tap finds it empty and
			// only shows a toast.
			content.setText("");
			request = HttpFactory.comment(this, this, commentid, catid, id,
					text, "comment");
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success && "comment".equals(threadName)) {
			lv.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, JSON.parseArray(
							respond, String.class)));
		}
	}

	public void goBack(View v) {
		finish();
	}
}
