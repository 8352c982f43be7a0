/*
 * Shows a web page whose address and title arrive as the intent extras zt_url and zt_title, with a
 * progress bar and a ZtWebViewClient that is given this activity. onResume and onPause pass the
 * activity to the same helper pair as the other screens, in opposite order.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.views.mWebview;
import com.umeng.a.a_2;

public class Ac_zt_detail extends Activity {

    private mWebview webView;
    private TextView titleText;
    private String url = "";
    private String title = "";
    private String appId = "YOUR_APP_ID";
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_zt_detail);

        progressBar = (ProgressBar) findViewById(R.id.zt_detail_progressBar);

        Intent intent = this.getIntent();
        // The extra is loaded as is; a missing zt_url leaves url null.
        url = intent.getStringExtra("zt_url");

        title = intent.getStringExtra("zt_title");

        titleText = (TextView) findViewById(R.id.zt_detail_title_text);
        titleText.setText(title);
        webView = (mWebview) findViewById(R.id.zt_detail_webview);
        webView.loadUrl(url);

        // Of this activity's fields only progressBar is package-visible, so it is the one the
        // client class can reach directly.
        webView.setWebViewClient(new ZtWebViewClient(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Reverse order of the pair called in onResume.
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
