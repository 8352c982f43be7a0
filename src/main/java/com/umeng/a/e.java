/*
 * Guards one in-memory store with this object's monitor. The event methods add to it and d fills a
 * new JSONObject from it. The Context methods combine it with JSON read under the context's
 * signature, and a(Context) writes the result back.
 */
package com.umeng.a;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

import com.umeng.a.a.d;
import com.umeng.a.a.h;
import com.umeng.a.a.i;
import com.umeng.a.a.m;
import com.umeng.common.b_2;

public class e {

	public int a() {
		return a.b();
	}
	
	/**
	 * 将数据持久化存储
	 * @param context
	 */
	public void a(final Context context) {
		if (a() > 0) {
			final String signature = b_2.a(context);
			JSONObject localCacheJson = n.a(context,
					signature);
			final i localCache = new i();
			if(localCacheJson!=null){
				localCache.a(localCacheJson);
			}
			// This is the same lock the event methods take, so no event can be added between
			// handing the store to the local copy and calling a.c().
			synchronized (this) {
				localCache.a(a);
				a.c();
			}
			n.a(context, localCache, signature);//保存数据到本地
		}
	}

	public void b(final Context context) {
		JSONObject localCacheJson = n
				.a(context, b_2.a(context));
		// If no data is saved, or the saved object is empty, the store is left untouched.
		if (localCacheJson == null || localCacheJson.length() == 0) {
			return;
		}
		final i localCache = new i();
		localCache.a(localCacheJson);
		
		synchronized (this) {
			a.a(localCache);
		}
	}

	/**
	 * 内存缓存是否已满
	 * @return
	 */
	public boolean b() {
		// With d at 10, a count of 11 returns true and a count of 10 returns false.
		return a.b() > d;
	}

	/**
	 * 内存缓存有数据
	 * @return
	 */
	public boolean c() {
		return a.a();
	}
	
	/**
	 * 将数据转为 JSON 对象，失败时返回 null
	 * @return
	 */
	public synchronized JSONObject d() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			a.b(json);
		} catch (Exception e) {
			Log.d("MobclickAgent", "", e);
			json = null;
		}
		return json;
	}

	public synchronized void e() {
		a.c();
	}
	
	public synchronized void a(h event) {
		a.a(event);
	}

	public synchronized void a(d event) {
		a.a(event);
	}

	public synchronized void a(m event) {
		a.a(event);
	}

	private HashMap b = new HashMap();
	private HashMap c = new HashMap();

	private i a = new i();

	private int d = 10;

}
