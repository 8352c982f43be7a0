/*
 * Keeps application-wide Android handles in static fields and offers helpers for dp conversion,
 * HTTP text download, network status, device id, version name and screen size. init stores the
 * context and looks up the telephony service, package info and display metrics. pxToDp,
 * isNetworkAvailable and the getters read those fields, so init must run first or they throw
 * NullPointerException. fetchText uses none of this state.
 */
package com.jaltaren.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

public class App {
	private static Context context;
	private static TelephonyManager telephonyManager;
	private static PackageManager packageManager;
	private static PackageInfo packageInfo;
	private static DisplayMetrics displayMetrics;

	/**
	 * Uses the live density from the context's resources, so with density 2.0 a value of 300 px
	 * gives 150 dp.
	 */
	public static float pxToDp(int px) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return px / scale;
	}

	// 从指定地址读取文字（utf-8），出错时返回空字符串
	public static String fetchText(String inputUrl) {
		String text = "";
		try {
			URL url = new URL(inputUrl);
			URLConnection conn = url.openConnection();
			InputStream is = conn.getInputStream();

			BufferedInputStream bis = new BufferedInputStream(is);
			// 100 is only the starting capacity; the buffer grows with each appended byte, so a
			// body of any length is collected.
			ByteArrayBuffer baf = new ByteArrayBuffer(100);
			int current = 0;
			while ((current = bis.read()) != -1) {
				baf.append((byte) current);
			}
			bis.close();
			// Decoding happens only after the whole body is buffered, so a failure part way
			// through returns the empty string, not partial text.
			text = new String(baf.toByteArray(), "utf-8");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	public static void init(Context applicationContext) {
		context = applicationContext;
		telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		packageManager = applicationContext.getPackageManager();
		try {
			// If the lookup fails, packageInfo keeps its old value, null on a first call, and
			// getVersionName then throws.
			packageInfo = packageManager.getPackageInfo(
					applicationContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		displayMetrics = applicationContext.getResources().getDisplayMetrics();
	}

	// 设备是否联上网络
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// With no active network the manager returns null, which counts as not connected.
		if (networkInfo != null) {
			return networkInfo.isAvailable();
		} else {
			return false;
		}
	}

	public static String getDeviceId() {
		return telephonyManager.getDeviceId();
	}

	public static String getVersionName() {
		return packageInfo.versionName;
	}

	public int getScreenWidth() {
		return displayMetrics.widthPixels;
	}

	public int getScreenHeight() {
		return displayMetrics.heightPixels;
	}
}
