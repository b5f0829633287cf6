/*
 * Two-line list adapter. ArrayAdapter inflates simple_list_item_2 and fills text1, then getView
 * overwrites text1 with the title and text2 with the description.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evrorex.tp005.bean.CommonListBean;

import java.util.ArrayList;
import java.util.List;

//收藏列表：每行标题和简介
public class ListViewAdapter extends ArrayAdapter<CommonListBean> {

	public ListViewAdapter(List<CommonListBean> list, Context context) {
		// A null list becomes an empty ArrayList, so the adapter shows zero rows. Naming text1
		// lets ArrayAdapter find a TextView inside the two-line row.
		super(context, android.R.layout.simple_list_item_2, android.R.id.text1,
				list == null ? new ArrayList<CommonListBean>() : list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The superclass first fills text1 with the bean's toString(), which is replaced just
		// below.
		View row = super.getView(position, convertView, parent);
		CommonListBean bean = getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(bean
				.getTitle());
		((TextView) row.findViewById(android.R.id.text2)).setText(bean
				.getDescription());
		return row;
	}
}
