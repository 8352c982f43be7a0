/*
 * First-run chooser. onCreate checks the isfirst flag in the "welcome" preferences and goes
 * straight to MainActivity when it is false. On first run it initialises App, builds the static
 * cookieHeader from channel, version, device ids and screen size, and splits the screen into two
 * half-width click areas with their own listeners. enterApp takes the chosen value and starts
 * SubmitSexRunnable with it on a new thread. It then clears isfirst so later launches skip the
 * chooser, opens MainActivity and finishes.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.RelativeLayout;

import com.jaltaren.app.App;
import com.jaltaren.app.DisplayUtil;
import com.jaltaren.views.mGallery;
import com.umeng.a.a_2;

public class WelcomeActivity extends Activity {

	private mGallery galleryView;
	private SharedPreferences prefs;
    private String deviceToken;
    public String appVersion;
  	/**设备OID**/
  	public String appOid;
  	/**
  	 * Set by initSession on first run only. On later launches initSession is skipped, and in a new
  	 * process the field stays "".
  	 */
  	static String cookieHeader = "";
  	public CookieManager cookieManager;
  	public int screenWidth;
  	public int screenHeight;
	
    Integer[] imageIds = { };

    View rightHalf;
    View leftHalf;
	
    /**
     * isfirst is cleared with commit, which writes synchronously, before MainActivity starts. A
     * later launch therefore skips the chooser even if this process ends right after. The submit
     * thread is not awaited.
     */
    final void enterApp(String sex) {
    	new Thread(new SubmitSexRunnable(this,sex)).start();
    	
    	SharedPreferences.Editor edit = this.prefs.edit();
    	edit.putBoolean("isfirst", false);
    	edit.commit();
    	
    	Intent intent = new Intent();
        intent.setClass(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
    
    /**
     * Called after App.init in onCreate and reads App's version name and device id. The header has
     * the form "appCookie=channel_C version_V dtoken_T oid_O height_H width_W".
     */
    private void initSession() {
    	this.prefs.edit();
    	CookieSyncManager.createInstance(this);
		cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		
        this.appVersion = App.getVersionName();
        this.appOid = App.getDeviceId();
        // The Settings.Secure android_id value becomes the dtoken_ part of the header.
        deviceToken = Settings.Secure.getString(getContentResolver(), "android_id");
        this.screenHeight = (new App()).getScreenHeight();
        this.screenWidth = (new App()).getScreenWidth();
        cookieHeader = "appCookie=channel_" + getResources().getString(R.string.app_channel) 
        		+ " version_" + this.appVersion + " dtoken_" + deviceToken + " oid_" 
        		+ this.appOid + " height_" + screenHeight + " width_" + this.screenWidth;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_welcome);
		
		// A missing key defaults to true, so a fresh install shows the chooser.
		this.prefs = getApplicationContext().getSharedPreferences("welcome", MODE_PRIVATE);
	    boolean isfirst = prefs.getBoolean("isfirst", true);
        
	    // Returning users skip the chooser, and finish removes this screen so back from
	    // MainActivity does not return to it.
	    if (!isfirst) {
	    	Intent intent = new Intent();
        	intent.setClass(WelcomeActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
	    } else {
	    	App.init(this);
	    	this.initSession();
	    	DisplayUtil.loadMetrics(this);
	    	
	    	leftHalf = this.findViewById(R.id.leftSelectId);
			rightHalf = this.findViewById(R.id.rightSelectId);
			
			// Each half is DisplayUtil.screenWidth/2 wide with integer division, so a width of
			// 1081 gives two 540-pixel halves. The right half is placed to the right of the left
			// one.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DisplayUtil.screenWidth/2, RelativeLayout.LayoutParams.FILL_PARENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			leftHalf.setLayoutParams(lp);
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(DisplayUtil.screenWidth/2, RelativeLayout.LayoutParams.FILL_PARENT);
			rlp.addRule(RelativeLayout.RIGHT_OF,R.id.leftSelectId);
			rightHalf.setLayoutParams(rlp);
			
			leftHalf.setOnClickListener(new MaleClickListener(this));
			rightHalf.setOnClickListener(new FemaleClickListener(this));
			
			galleryView = (mGallery) this.findViewById(R.id.galleryId);
	        galleryView.setAdapter(new GalleryImageAdapter(this));
	        galleryView.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
	    }		
	}
	
	@Override
    protected void onPause() {
        super.onPause();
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
