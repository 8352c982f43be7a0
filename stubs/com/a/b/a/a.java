// Stand-in for the push SDK's message receiver. Whoever stands in for the push server delivers a
// broadcast with action "com.a.push.RECEIVE" and a String extra "callback" naming the callback;
// onReceive reads that callback's arguments from the other extras (ints default to 0, tag lists
// are ArrayList<String> extras) and calls it.
package com.a.b.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.List;

public abstract class a extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String callback = intent.getStringExtra("callback");
		int errorCode = intent.getIntExtra("errorCode", 0);
		String requestId = intent.getStringExtra("requestId");
		if ("unbind".equals(callback)) {
			a(context, errorCode, requestId);
		} else if ("bind".equals(callback)) {
			a(context, errorCode, intent.getStringExtra("appId"), intent.getStringExtra("userId"),
					intent.getStringExtra("channelId"), requestId);
		} else if ("listTags".equals(callback)) {
			a(context, errorCode, intent.getStringArrayListExtra("tags"), requestId);
		} else if ("setTags".equals(callback)) {
			a(context, errorCode, intent.getStringArrayListExtra("successTags"),
					intent.getStringArrayListExtra("failTags"), requestId);
		} else if ("delTags".equals(callback)) {
			b(context, errorCode, intent.getStringArrayListExtra("successTags"),
					intent.getStringArrayListExtra("failTags"), requestId);
		} else if ("message".equals(callback)) {
			a(context, intent.getStringExtra("message"), intent.getStringExtra("customContent"));
		} else if ("notificationClicked".equals(callback)) {
			a(context, intent.getStringExtra("title"), intent.getStringExtra("description"),
					intent.getStringExtra("customContent"));
		} else {
			Log.w("PushReceiver", "unknown callback " + callback);
		}
	}

	/** Unbind answered. */
	public abstract void a(Context context, int errorCode, String requestId);

	/** Bind answered. */
	public abstract void a(Context context, int errorCode, String appId, String userId,
			String channelId, String requestId);

	/** Tag list answered. */
	public abstract void a(Context context, int errorCode, List tags, String requestId);

	/** Set tags answered. */
	public abstract void a(Context context, int errorCode, List successTags, List failTags,
			String requestId);

	/** Delete tags answered. */
	public abstract void b(Context context, int errorCode, List successTags, List failTags,
			String requestId);

	/** Pass-through message delivered. */
	public abstract void a(Context context, String message, String customContent);

	/** Notification clicked. */
	public abstract void a(Context context, String title, String description, String customContent);

}
