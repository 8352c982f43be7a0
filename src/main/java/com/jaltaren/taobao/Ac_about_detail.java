/*
 * Shows the about layout, with a close button wired to AboutCloseListener. onResume and onPause
 * hand the activity to the same two helpers, calling them in opposite order.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.umeng.a.a_2;

public class Ac_about_detail extends Activity {
	private Button closeButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_about_detail);
		
		closeButton = (Button) findViewById(R.id.about_close);
		closeButton.setOnClickListener(new AboutCloseListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Called after super.onPause, in the reverse order of the pair in onResume.
		com.a.c.f.b(this);
		a_2.a(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		com.a.c.f.a(this);
		a_2.b(this);
	}

}
