/*
 * Shows the user's saved news favourites. processLogic reads the "collectlist" string from
 * IApplication storage, decodes it with string2List into a list of CommonListBean and binds it to
 * the ListView. Tapping a row opens NewsActivity with that bean. The stored form is a
 * Java-serialized ArrayList wrapped in Base64, produced by list2String, and clearAll overwrites it
 * with an encoded empty list. res must be set by setContentView before initView runs, and lv must
 * be found by initView before setOnClickListener or processLogic use it.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.adapter.ListViewAdapter;
import com.evrorex.tp005.bean.CommonListBean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

//本类用于显示用户收藏的新闻列表
public class Collection extends BaseActivity {
	private MCResource res;
	private ListView lv;
	private ListViewAdapter adapter;
	/**
	 * This is the same list object handed to the adapter, so a clicked row's position indexes
	 * straight into it. It stays null until processLogic decodes stored data.
	 */
	private List<CommonListBean> nlists;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(this.res.getLayoutId("activity_collection"));

	}

	@Override
	protected void initView() {
		lv = (ListView) this.findViewById(this.res.getViewId("lv"));

	}

	@Override
	protected void setOnClickListener() {
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CommonListBean lcn = nlists.get(position);
				Intent intent = new Intent(Collection.this, NewsActivity.class);
				// The bean travels as an Intent extra, and list2String writes the same beans with
				// writeObject, so CommonListBean must be serializable for saving to succeed.
				intent.putExtra("news", lcn);
				startActivity(intent);
			}

		});

	}

	@Override
	protected void processLogic() {
		// The ad dialog activity is started on every visit, before the saved list is read.
		startActivity(new Intent(this, NearbyDialogActivity.class));
		// 从本地保存的数据中读出收藏的新闻列表
		if (IApplication.getInstance().getStrValue("collectlist") != null) {
			try {
				// 转成内存的list
				nlists = Collection.string2List(IApplication.getInstance()
						.getStrValue("collectlist"));
			
				// A stored empty list, as written by clearAll, decodes to size 0 and ends up here
				// rather than in the null branch, so both cases show the same toast.
				if (nlists.size() > 0) {
					adapter = new ListViewAdapter(nlists, Collection.this);
					lv.setAdapter(adapter);
					adapter.notifyDataSetChanged();
				} else {
					alertToast("暂时没有收藏");
				}
			} catch (StreamCorruptedException e) {
				alertToast("读取收藏失败");
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				alertToast("读取收藏失败");
				e.printStackTrace();
			} catch (IOException e) {
				alertToast("读取收藏失败");
				e.printStackTrace();
			}

		} else {
			alertToast("暂时没有收藏");
		}
	}

	// 返回按钮
	public void goBack(View v) {
		finish();
	}

	// 清空收藏
	public void clearAll(View v) {
		// Nothing happens when no favourites were loaded. Otherwise the stored value is replaced,
		// so the next visit finds an empty list.
		if (nlists != null && nlists.size() >= 1) {
			try {
				IApplication
						.getInstance()
						.saveValue(
								"collectlist",
								Collection.list2String(new ArrayList<CommonListBean>()));
				adapter = new ListViewAdapter(null, Collection.this);
				lv.setAdapter(adapter);
			} catch (IOException e) {
				alertToast("清空失败");
				e.printStackTrace();
			}

		}
	}

	// 本方法让用户的收藏夹可以保存至本地
	public static String list2String(ArrayList<CommonListBean> newlist)
			throws IOException {
		// 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节。
		ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		// 然后将得到的字符数据装载到ObjectOutputStream
		java.io.ObjectOutputStream oos = new java.io.ObjectOutputStream(baos);
		// writeObject
		oos.writeObject(newlist);
		// 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
		String listString = new String(Base64.encode(baos.toByteArray(),
				Base64.DEFAULT));
		// 关闭ObjectOutputStream
		oos.close();
		// Base64.DEFAULT inserts line breaks into long output, and string2List decodes with the
		// same flag, which accepts them.
		return listString;
	}

	// /本方法从手机拿到字符串恢复出原先的数据对象
	@SuppressWarnings("unchecked")
	public static List<CommonListBean> string2List(String str)
			throws StreamCorruptedException, IOException,
			ClassNotFoundException {
		// 上面的字符串数据读取到的时候也要根据编码来读取
		// 读取字节
		byte[] mByte = Base64.decode(str.getBytes(), Base64.DEFAULT);
		// 封装到字节流

		ByteArrayInputStream bais = new ByteArrayInputStream(mByte);
		// 再次封装
		java.io.ObjectInputStream ois = new java.io.ObjectInputStream(bais);
		// 读取对象
		List<CommonListBean> findLists = (List<CommonListBean>) ois.readObject();
		
		// The cast is unchecked, so elements are not verified to be CommonListBean until a caller
		// reads them.
		return findLists;
	}

}
