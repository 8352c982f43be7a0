/*
 * Runs the app from its launcher entry in a Robolectric test with native graphics, against a
 * ShopBackend started for the run, and dumps each screen to the console and to PNG files. The
 * first activity's class comes from the package manager's launch intent, so the start point
 * follows the manifest. The click on leftSelectId records an intent for MainActivity, and that
 * intent is used to build the main screen. show prints every visible non-empty text, then draws
 * the decor view into a bitmap and writes it under target/.
 */
package com.jaltaren.taobao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltaren.Settle;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import shopbackend.ShopBackend;

/**
 * The app's start (see README): launches the manifest's launcher activity in Robolectric against
 * the shop backend stand-in, prints what each screen shows and saves it as a PNG under target/.
 * On a first run the chooser shows; the runner taps its left half as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		ShopBackend backend = ShopBackend.start();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.jaltaren.taobao");
		Activity welcome = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		show(welcome, "welcome");
		// Robolectric only records the started activity, so the captured intent is built into
		// MainActivity by hand below.
		welcome.findViewById(R.id.leftSelectId).performClick();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		show(Robolectric.buildActivity(MainActivity.class, next).setup().get(), "main");
		backend.stop();
	}

	private static void show(Activity activity, String name) throws Exception {
		Settle.settle();
		Settle.settle();
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName());
		print(root);
		// The bitmap takes the decor view's laid-out size, and createBitmap throws if either side
		// is zero.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/start-" + name + ".png");
	}

	private static void print(View view) {
		// isShown is false when this view or any ancestor is not visible, so whole hidden subtrees
		// are skipped.
		if (!view.isShown()) {
			return;
		}
		// Texts are printed depth first in child order, and empty ones are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
