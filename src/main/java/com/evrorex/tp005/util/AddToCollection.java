/*
 * Adds an item to the list stored under the "collectlist" preference, using Collection's string
 * conversions. The item is skipped when a stored entry has the same non-null id. Any exception is
 * printed and nothing is saved.
 */
package com.evrorex.tp005.util;

import android.content.Context;

import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.activity.Collection;
import com.evrorex.tp005.bean.CommonListBean;

import java.util.ArrayList;

//加入收藏夹，已有同id的不再加入
public class AddToCollection {
	private static final AddToCollection instance = new AddToCollection();

	public static AddToCollection getInstance() {
		return instance;
	}

	public void add(Context context, CommonListBean bean) {
		String saved = IApplication.getInstance().getStrValue("collectlist");
		try {
			ArrayList<CommonListBean> list = new ArrayList<CommonListBean>();
			if (saved != null) {
				list.addAll(Collection.string2List(saved));
			}
			for (CommonListBean b : list) {
				// A stored entry with a null id never matches, and a new item with a null id is
				// always appended. Adding ids "1", "2", "1" leaves two entries, as NewsTest
				// checks.
				if (b.getId() != null && b.getId().equals(bean.getId())) {
					return;
				}
			}
			list.add(bean);
			IApplication.getInstance().saveValue("collectlist",
					Collection.list2String(list));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
