/*
 * In-app browser screen. onCreate reads the url extra and loads it into the custom web view. It
 * then wires the download, page and chrome clients and the back, forward, reload and close buttons
 * to helper listeners that hold this activity. TaobaoWebViewClient drives loadingBar and shows
 * dialog 3 on load errors, using the static failedUrl shared across instances. The back key
 * finishes the screen with a custom exit animation rather than stepping back through web history.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jaltaren.views.mWebview;
import com.umeng.a.a_2;

public class TaobaoActivity extends Activity {

    mWebview webView;
    ImageView backButton;
    ImageView forwardButton;
    private ImageView reloadButton;
    private ImageView closeButton;
    ScaleAnimation scaleInAnimation;
    ProgressBar loadingBar;
    
    private String url;
    private String numId;
    private boolean loginRequired = false;
    String isNotification = "false";
    
    public static String pendingUrl = "";
    
    /**
     * Last URL reported by onReceivedError. Being static, it is shared by every TaobaoActivity
     * instance, and TaobaoWebViewClient clears it when that URL starts loading again.
     */
    static String failedUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_taobao);

        loadingBar = (ProgressBar) this.findViewById(R.id.load_progress_id);

        // Grows from zero to full size about the view's centre in 300 ms, overshooting slightly
        // before settling.
        scaleInAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 
        		Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(300);
        scaleInAnimation.setInterpolator(new OvershootInterpolator());

        Intent intent = this.getIntent();

        this.url = intent.getStringExtra("url");
        this.numId = intent.getStringExtra("numid");
        // getStringExtra returns null when isnoti is absent, replacing the "false" default.
        this.isNotification = intent.getStringExtra("isnoti");
        intent.getStringExtra("login");
        this.webView = (mWebview) this.findViewById(R.id.taobao_web_view);

        // A null or empty url skips loadUrl and leaves the view blank.
        if ((this.url != null) && !(this.url.equals(""))) {

            this.webView.loadUrl(this.url);
        }

        this.webView.setDownloadListener(new TaobaoDownloadListener(this));
        this.webView.setWebViewClient(new TaobaoWebViewClient(this));
        this.webView.setWebChromeClient(new BrowserChromeClient(this));

        this.reloadButton = (ImageView) this.findViewById(R.id.reloadTaobaoId);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
        this.closeButton = (ImageView) this.findViewById(R.id.closeTaobaoId);
        this.forwardButton = (ImageView) this.findViewById(R.id.forwardBtnId);
        this.backButton = (ImageView) this.findViewById(R.id.backTaobaoId);
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.forwardButton.setOnClickListener(new ForwardClickListener(this));
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        
    }

    /**
     * Dialog 3 is the alert TaobaoWebViewClient shows when a page fails to load; its one button
     * closes it.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == 3) {
            return new AlertDialog.Builder(this).setMessage(R.string.page_load_error)
                    .setPositiveButton(R.string.dialog_close, null).create();
        }
        return super.onCreateDialog(id);
    }

    /**
     * Only the first down event of a back press counts. It finishes with the nail_back_in and
     * nail_back_out transition, so back does not step through web history. Returns false for every
     * key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            this.finish();
            this.overridePendingTransition(R.anim.nail_back_in,
                    R.anim.nail_back_out);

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
}
