/*
 * Main tabbed screen. onCreate loads the layout, titles and display metrics, builds the item-link
 * suffix, sets up the shared image loader, picks an image density from the Wi-Fi state, binds the
 * tabs and adds the home fragment. Tab clicks go to TabClickListener, which swaps the content
 * frames. The home fragment reports back through MainReadyCallback, which fades out the splash
 * image, and MainResultCallback, which sets the title. Static fields carry the image loader and
 * item-link parts to classes such as RpReceiver, and carry the back-press flags to ExitResetTask,
 * which clears the first press of a double-back exit.
 */
package com.jaltaren.taobao;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.jaltaren.app.App;
import com.jaltaren.app.BindHelper;
import com.jaltaren.app.DisplayUtil;
import com.jaltaren.app.FadeInDisplayer;
import com.jaltaren.ui.HomeFragment;
import com.umeng.a.a_2;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends android.support.v4.app.FragmentActivity {

    /**
     * Set by the first back press; a second press while it is still true finishes the activity and
     * ends the process. It is static so that ExitResetTask can clear it.
     */
    static Boolean backPressed = false;
    /**
     * Starts false and is set to true by ExitResetTask; onKeyDown schedules that task only while
     * this is false.
     */
    static Boolean exitWindowExpired = false;
    
    /**
     * Assigned the ImageLoader singleton in initImageLoader during onCreate; it is public and
     * static, so any class can reach the configured instance.
     */
    public static ImageLoader imageLoader;

    /**
     * RpReceiver builds item links as itemUrlPrefix + numId + itemUrlSuffix. onCreate sets the
     * suffix to its base with the device and app parameters appended, once however often it runs.
     */
    public static String itemUrlPrefix = "http://cloud.shop.example/goto/item.php?id=";
    private static final String itemUrlSuffixBase = "&app_id=YOUR_APP_ID&app_oid=";
    public static String itemUrlSuffix = itemUrlSuffixBase;
    /**
     * Overwritten in onCreate by the value a_2.a returns for the "click_params" key.
     */
    public static String clickParams = "1";
    
    LinearLayout homeTab;
    LinearLayout browseTab;
    private LinearLayout alarmTab;
    LinearLayout zoneTab;
    LinearLayout settingsTab;
    FrameLayout homePage;
    FrameLayout zonePage;
    FrameLayout browsePage;
    private FrameLayout alarmPage;
    FrameLayout settingsPage;
    ImageView splashImage;
    Animation fadeOutAnimation;
    TextView titleText;
    /**
     * Tab titles from string resources, filled in onCreate; TabClickListener copies the chosen one
     * into titleText.
     */
    String zoneTitle = "",homeTitle = "",
    		browseTitle = "", settingsTitle = "";
    
    private String homeTitleKey = "Home";
    
    /**
     * Fragment tags that addHomeFragment and TabClickListener look up with findFragmentByTag, so
     * each tab's fragment is added to its frame only once.
     */
    String homeFragmentTag = "jkj";
    String browseFragmentTag = "guang";
    private String zoneTag = "zt";
    String zoneFragmentTag = "czg";
    String settingsFragmentTag = "set";
    private String alarmTag = "alarm";
    private String isOpenKey = "isopen";
    
    Animation.AnimationListener fadeListener = new HideAnimationListener(this);
    
    private View.OnClickListener tabClickListener = new TabClickListener(this);
    
    /**
     * Back-to-exit timer. A TimerTask instance can be scheduled only once, and onKeyDown schedules
     * exitTask only while exitWindowExpired is false; ExitResetTask sets that flag when it runs.
     */
    Timer exitTimer = new Timer();
    TimerTask exitTask = new ExitResetTask(this);

    /**
     * Needs setContentView to have run first. All five tabs share one TabClickListener, which
     * tells them apart by view id, so these ids must stay distinct in activity_main.
     */
    private void bindViews() {
        homeTab = (LinearLayout) this.findViewById(R.id.homeTabId);
        browseTab = (LinearLayout)this.findViewById(R.id.browseTabId);
        alarmTab = (LinearLayout)this.findViewById(R.id.alarmTabId);
        zoneTab = (LinearLayout)this.findViewById(R.id.zoneTabId);
        settingsTab = (LinearLayout)this.findViewById(R.id.settingsTabId);

        homeTab.setOnClickListener(this.tabClickListener);
        browseTab.setOnClickListener(this.tabClickListener);
        alarmTab.setOnClickListener(this.tabClickListener);
        zoneTab.setOnClickListener(this.tabClickListener);
        settingsTab.setOnClickListener(this.tabClickListener);

        homePage= (FrameLayout)this.findViewById(R.id.homeContentId);
        zonePage = (FrameLayout)this.findViewById(R.id.zoneContentId);
        browsePage = (FrameLayout)this.findViewById(R.id.browseContentId);
        alarmPage = (FrameLayout)this.findViewById(R.id.alarmContentId);
        settingsPage = (FrameLayout)this.findViewById(R.id.settingsContentId);
    }

    /**
     * Skips the add when a fragment under homeFragmentTag already exists, as after the activity is
     * recreated from saved state. The two callbacks point at this activity and use splashImage,
     * fadeOutAnimation and titleText.
     */
    private void addHomeFragment() {
        final HomeFragment homeFragment = new HomeFragment(new MainReadyCallback(this), new MainResultCallback(this));
        if (getSupportFragmentManager().findFragmentByTag(homeFragmentTag) == null) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.homeContentId, homeFragment, homeFragmentTag);
            transaction.commit();
        }
    }
    
    /**
     * Wi-Fi gives DisplayUtil.dpi 300 plus a toast, and anything else gives 200. It runs only in
     * onCreate, so switching networks later leaves the value as it was.
     */
    private void configureImageSize() {
        if (this.isWifiConnected()) {
            DisplayUtil.dpi = 300;
            Toast.makeText(this,getResources().getString(R.string.wifi_connected),Toast.LENGTH_LONG).show();
        } else {
            DisplayUtil.dpi = 200;
        }
    }
    
    /**
     * Display defaults are memory and disc caching, integer sampling, RGB_565 bitmaps and the
     * FadeInDisplayer. The loader uses 10 threads at priority 4 and an LRU memory cache capped at
     * 1024 * 1024 * 4 = 4,194,304 bytes, keeping one size of each image in memory.
     */
    private  void initImageLoader() {
        StorageUtils.getCacheDirectory(this);

        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInDisplayer()).build();
        
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(10).threadPriority(4)
                .memoryCache(new LRULimitedMemoryCache(1024 * 1024 * 4)).denyCacheImageMultipleSizesInMemory().defaultDisplayImageOptions(options).build();
        
        // ImageLoader is a singleton, so this init configures the instance that every getInstance
        // caller shares.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }
    
    /**
     * Scans all networks and returns true as soon as one whose type name is WIFI is connected. A
     * missing ConnectivityManager, a null array or no connected WIFI entry all give false.
     */
    private boolean isWifiConnected() {

        boolean result = false;

        ConnectivityManager conManager = (ConnectivityManager) this
                .getSystemService(CONNECTIVITY_SERVICE);
        
        if (conManager == null) {
            return false;
        }

        NetworkInfo[] info = conManager.getAllNetworkInfo();
        if (info == null) {
            return false;
        }

        for (int i = 0; i < info.length; i++) {
            if ("WIFI".equals(info[i].getTypeName())) {
                if (info[i].isConnected()) {
                    result = true;
                    break;
                }
            } else {
                result = false;
            }
        }

        return result;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        a_2.c(this);
        a_2.b(false);
        a_2.a(false);
        a_2.d(this);

        com.umeng.b.c.b(this);
        com.umeng.b.c.a(false);
        com.umeng.b.c.b(true);
        
        // Must come before every findViewById below and before bindViews.
        setContentView(R.layout.activity_main);
        
        // The c.a calls run only while BindHelper reports no saved binding. RpReceiver saves true
        // after a bind with error code 0 and false after such an unbind.
        if (!BindHelper.isBound(this.getApplicationContext())) {
        	com.a.a.a.c.a(MainActivity.this, 0, 
        			BindHelper.getMetaData(MainActivity.this, "api_key"));
        	com.a.a.a.c.a(getApplicationContext());
    	}
        
        DisplayUtil.loadMetrics(this);
        
        clickParams = a_2.a(this, "click_params");
        zoneTitle = getResources().getString(R.string.zone_title);
        homeTitle = getResources().getString(R.string.home_title);
        browseTitle = getResources().getString(R.string.browse_title);
        settingsTitle = getResources().getString(R.string.settings_title);
        
        App.init(this);
        
        splashImage = (ImageView) this.findViewById(R.id.splashImageId);
        
        // Fades from opaque to transparent in 400 ms. MainReadyCallback or TabReadyCallback starts
        // it on splashImage once a home fragment is ready, and fadeListener handles its end.
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(400);
        fadeOutAnimation.setAnimationListener(this.fadeListener);
        
        titleText = (TextView) this.findViewById(R.id.titleTextId);
        
        //taobao url 参数
        itemUrlSuffix = itemUrlSuffixBase + App.getDeviceId() + 
        		"&app_version=" + App.getVersionName() + 
        		"&app_channel="+getResources().getString(R.string.app_channel) + "&sche=wsl_hjkj";
        
        this.initImageLoader();
        
        this.configureImageSize();
        
        this.bindViews();

        // Kept last because the fragment's callbacks use splashImage, fadeOutAnimation and
        // titleText, all set above.
        this.addHomeFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    
    /**
     * Double-back exit that counts only the first down event of a back press. The first press sets
     * backPressed and shows a toast; the next press while it is still true finishes and calls
     * System.exit(0). Returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            if (!backPressed) {
                backPressed = true;
                Toast.makeText(this, R.string.exit_press_again, 1000).show();

                // Once ExitResetTask has run this flag is true, and later first presses schedule
                // nothing.
                if (!exitWindowExpired) {
                    exitTimer.schedule(exitTask, 2000);
                }

            } else {
                this.finish();
                System.exit(0);
            }
        }
        return false;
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
    
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * The casts to com.umeng.b.e, b and a select which overload of c.a receives the null.
     */
    @Override
    protected void onStop() {
        super.onStop();
        com.umeng.b.c.a(true);
        com.umeng.b.c.b(true);
        com.umeng.b.c.a((com.umeng.b.e)null);
        com.umeng.b.c.a((com.umeng.b.b) null);
        com.umeng.b.c.a((com.umeng.b.a) null);
    }
    
}
