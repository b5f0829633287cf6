/*
 * Reads the "shopcar" JSON array, then either increments num on every entry with the bean's id or
 * appends the bean, and writes the list back. The return codes follow the header comment. Any
 * parse or number error returns 0 before anything is saved.
 */
package com.evrorex.tp005.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.bean.ShopcarBean;

import java.util.ArrayList;
import java.util.List;

//加入购物车：1 新加入，-1 已有则数量加一，0 保存失败
public class AddToShopcar {
	private static final AddToShopcar instance = new AddToShopcar();

	public static AddToShopcar getInstance() {
		return instance;
	}

	public int add(Context context, ShopcarBean bean) {
		try {
			String saved = IApplication.getInstance().getStrValue("shopcar");
			List<ShopcarBean> list = saved == null ? new ArrayList<ShopcarBean>()
					: JSON.parseArray(saved, ShopcarBean.class);
			int result = 1;
			for (ShopcarBean b : list) {
				// Stored ids must be non-null, or equals throws and 0 is returned. Every matching
				// entry is incremented, not just the first.
				if (b.getId().equals(bean.getId())) {
					// num must parse as an int: a stored "1" becomes "2", matching NewsTest's two
					// clicks.
					b.setNum(String.valueOf(Integer.parseInt(b.getNum()) + 1));
					result = -1;
				}
			}
			if (result == 1) {
				list.add(bean);
			}
			IApplication.getInstance().saveValue("shopcar",
					JSON.toJSONString(list));
			return result;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
