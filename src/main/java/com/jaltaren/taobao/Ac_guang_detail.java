/*
 * Category product list for a cid and display name taken from the launch intent, shown in a
 * pull-to-refresh list that loads more on reaching its end. onCreate reads resources, creates the
 * empty items list, wires the back button, then setupList sizes the columns and attaches reload
 * and scroll listeners before GuangListLoadTask starts with 1. The task and listener classes are
 * given this activity and can reach its package-visible fields such as items, adapter, url,
 * pageSize and pageCounter.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.app.DisplayUtil;
import com.jaltaren.model.Product;
import com.jaltaren.views.LoadMoreScrollListener;
import com.jaltaren.views.PullToRefreshListView;
import com.jaltaren.views.ScrollEndListener;
import com.umeng.a.a_2;

import java.util.ArrayList;
import java.util.List;

public class Ac_guang_detail extends Activity {
    private int columnCount = 2;
    private int padding = 0;
    private String categoryType = "guang";

    String cid;
    List items;
    GuangListAdapter adapter;
    LayoutInflater inflater;

    String url = "http://api.shop.example/jkjby/view/tmzk_api.php?cid=@cid&start=@start"
            + MainActivity.itemUrlSuffix;

    PullToRefreshListView refreshListView;

    int columnWidth;
    int contentWidth;

    ProgressBar progressBar;
    ScrollEndListener scrollListener = new GuangDetailRefreshListener(this);

    /**
     * pageCounter below is static, so it is shared by all instances; onCreate resets it to 0.
     */
    int pageSize = 20;
    // 第几页
    static int pageCounter = 0;

    View footerView;
    String currencySign;
    String discountSuffix;

    private String title = "";
    private TextView titleText;

    // 返回按钮
    private Button backButton;

    private void setupList() {
        // With a 1080 px screen: padding 36, columnWidth 540, contentWidth 504; a DisplayUtil
        // width of 0 makes all three 0.
        padding = (DisplayUtil.screenWidth / 30);
        columnWidth = (DisplayUtil.screenWidth / columnCount);
        contentWidth = columnWidth - padding;
        refreshListView = (PullToRefreshListView) this.findViewById(R.id.guang_pull_to_refresh_listview);
        refreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        refreshListView.setOnRefreshListener(new GuangDetailReloadListener(this));
        LoadMoreScrollListener moreScrollListener = new LoadMoreScrollListener(scrollListener);
        // The scroll listener goes on the pull-to-refresh wrapper itself, whereas the found screen
        // sets it on the refreshable view.
        refreshListView.setOnScrollListener(moreScrollListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ac_guang_detail);

        footerView = View.inflate(this, R.layout.layout_footer_view, null);

        titleText = (TextView) findViewById(R.id.guang_detail_title_text);
        progressBar = (ProgressBar) findViewById(R.id.guang_detail_progressBar);
        currencySign = this.getResources().getString(R.string.currency_sign);
        discountSuffix = this.getResources().getString(R.string.discount_suffix);

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created before the task starts so loaded products have a list to go into, and onDestroy
        // has one to clear.
        items = new ArrayList<Product>();

        backButton = (Button) findViewById(R.id.guang_detail_close);
        backButton.setOnClickListener(new GuangDetailCloseListener(this));

        Intent intent = this.getIntent();
        cid = intent.getStringExtra("cid");
        title = intent.getStringExtra("name");
        titleText.setText(title);
        // Must follow setContentView because it looks up the list view by id.
        setupList();
        // Reset because the counter is static and would otherwise carry over from a previous
        // visit.
        pageCounter = 0;
        GuangListLoadTask task = new GuangListLoadTask(this);
        // The first load here is started with 1, while the found screen starts with 0.
        task.execute(new Integer[]{1});
    }

    @Override
    protected void onDestroy() {
        // Clearing before nulling also empties the list for any adapter that shares the same list
        // object.
        items.clear();
        items = null;
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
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
