/*
 * Popup list adapter. It reuses ArrayAdapter's simple_list_item_1 TextView and sets each row's
 * text to the category name, with the bean's drawable id as a left icon.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrorex.tp005.bean.ClassBean;

import java.util.List;

//详情页弹出框：每行图标和名字
public class DetailRightAdapter extends ArrayAdapter<ClassBean> {

	public DetailRightAdapter(List<ClassBean> list, Context context) {
		super(context, android.R.layout.simple_list_item_1, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) super.getView(position, convertView, parent);
		ClassBean bean = getItem(position);
		tv.setText(bean.getCatname());
		// An imgId of 0 shows no icon, because 0 means no drawable for this call.
		tv.setCompoundDrawablesWithIntrinsicBounds(bean.getImgId(), 0, 0, 0);
		return tv;
	}
}
