/*
 * Search result screen for a keyword passed as an intent extra, shown in a pull-to-refresh list
 * that loads more when scrolled to its end. onCreate wires the back button, the reload listener
 * and an end-of-scroll listener, works out column sizes from DisplayUtil.screenWidth, zeroes the
 * static paging counters and starts FoundListLoadTask with 0. The task and listener classes are
 * given this activity and, being in the same package, can reach its package-visible fields such as
 * items, adapter, inflater, searchUrl and the counters.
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
import com.jaltaren.views.LoadMoreScrollListener;
import com.jaltaren.views.PullToRefreshListView;
import com.jaltaren.views.ScrollEndListener;
import com.umeng.a.a_2;

import java.util.List;

/**
 * 发现
 * 
 */
public class Ac_found_detail extends Activity {
    private int columnCount = 2;
    int contentWidth;
    int padding;
    private int columnPadding = 0;

    /**
     * Static, so these counters are shared by every instance of this screen; onCreate zeroes them
     * before the first load.
     */
    static int pageIndex = 0;
    static int loadedCount = 0;
    static int pendingCount = 0;

    FoundListAdapter adapter;
    List items;
    String keyword;
    LayoutInflater inflater;

    String searchUrl = "http://api.shop.example/jkjby/view/tmzk_api.php?keyword=@keyword&start=@start"
            + "&sort=s&price=5,50";
    // 下拉刷新列表
    PullToRefreshListView refreshListView;
    // 返回按钮
    private Button backButton;
    // 标题文字
    private TextView titleText;

    ProgressBar progressBar;
    /**
     * Created during field initialisation, before onCreate runs, so it holds the activity before
     * any view exists; onCreate wraps it in a LoadMoreScrollListener.
     */
    ScrollEndListener scrollListener = new FoundDetailRefreshListener(this);

    View footerView;
    String currencySign;
    String discountSuffix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_found_detail);

        titleText = (TextView) this.findViewById(R.id.found_detail_title_text);
        footerView = View.inflate(this, R.layout.layout_footer_view, null);
        refreshListView = (PullToRefreshListView) findViewById(R.id.found_pull_to_refresh_listview);
        backButton = (Button) findViewById(R.id.found_detail_close);
        backButton.setOnClickListener(new FoundDetailCloseListener(this));

        refreshListView.setOnRefreshListener(new FoundDetailReloadListener(this));
        LoadMoreScrollListener moreScrollListener = new LoadMoreScrollListener(scrollListener);
        refreshListView.getRefreshableView().setOnScrollListener(moreScrollListener);
        // A transparent selector means a tapped row shows no highlight.
        refreshListView.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        currencySign = this.getResources().getString(R.string.currency_sign);
        discountSuffix = this.getResources().getString(R.string.discount_suffix);

        Intent intent = this.getIntent();
        keyword = intent.getStringExtra("keyword");
        titleText.setText(keyword);

        progressBar = (ProgressBar) this.findViewById(R.id.found_detail_progressBar);

        // With a 720 px screen this gives columnPadding 24, padding 360 and contentWidth 336; if
        // DisplayUtil has not been loaded all three are 0.
        columnPadding = DisplayUtil.screenWidth / 30;
        padding = DisplayUtil.screenWidth / this.columnCount;
        contentWidth = padding - columnPadding;

        // Reset before the task starts so a reopened screen does not continue the paging left by
        // an earlier one.
        pageIndex = 0;
        loadedCount = 0;
        pendingCount = 0;
        FoundListLoadTask task = new FoundListLoadTask(this);
        task.execute(new Integer[]{0});
    }

    @Override
    protected void onDestroy() {
        // Clearing before nulling also empties the list for any other holder of the same list
        // object, such as an adapter.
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

        // Same helper pair as onResume, called in reverse order.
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
