/*
 * Shows a pull-to-refresh goods list with a horizontal bar of category buttons above it. onCreate
 * reads the category names and string resources and derives item sizes from the screen width.
 * onCreateView then finds the views, starts a thread to build the category buttons, and starts a
 * PageLoadTask for category 0. Scrolling to the end runs MoreGoodsTask through loadMoreListener.
 * Pulling to refresh runs RefreshListenerImpl, which resets the static paging state before loading
 * the selected category again.
 */
package com.jaltaren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jaltaren.app.DisplayUtil;
import com.jaltaren.taobao.R;
import com.jaltaren.views.LoadMoreScrollListener;
import com.jaltaren.views.PullToRefreshListView;
import com.jaltaren.views.ScrollEndListener;

import java.util.List;

public class GoodsListFragment extends Fragment {

	private int columnCount = 2;
	private int itemMargin = 0;
	int halfWidth;
	int itemWidth;
	int pageSize = 8;

	PullToRefreshListView listView;
	GoodsAdapter listAdapter;
	List cachedItems, items;
	LayoutInflater inflater;
	View footerView;
	private HorizontalScrollView categoryScroll;
	LinearLayout categoryBar;
	String[] categoryNames;
	ScrollEndListener loadMoreListener;
	ProgressBar loadingBar;
	/**
	 * Paging state is static and shared by every instance. Refresh and category taps reset
	 * pageIndex and cachedCount before reloading.
	 */
	static int pageIndex = 1;
	static int cachedCount = 0;
	static int selectedCategory = 0;

	String categoryUrl = "http://shop.example/app/view/tmzk19_9_api.php?cid=";
	String currencySign;
	String discountSuffix;

	public GoodsListFragment() {
		// The listener is made in the constructor so it exists before onCreateView hands it to the
		// scroll listener.
		this.loadMoreListener = new LoadMoreListenerImpl(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View viewRoot = inflater.inflate(R.layout.goods_list_layout, container, false);
		this.loadingBar = (ProgressBar) viewRoot
				.findViewById(R.id.list_loading);
		this.listView = (PullToRefreshListView) viewRoot.findViewById(R.id.list_view_view);
		this.categoryScroll = (HorizontalScrollView) viewRoot
				.findViewById(R.id.category_scroll);
		this.categoryBar = (LinearLayout) viewRoot
				.findViewById(R.id.list_category_bar);
		this.loadCategoryButtons();
		LoadMoreScrollListener listener = new LoadMoreScrollListener(
				this.loadMoreListener);
		this.listView.getRefreshableView().setOnScrollListener(listener);
		this.listView.setOnRefreshListener(new RefreshListenerImpl(this));
		// The argument is a category index, the same kind RefreshListenerImpl passes from
		// selectedCategory; 0 is the first category.
		new PageLoadTask(this).execute(new Integer[] { 0 });
		return viewRoot;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.categoryNames = getResources().getStringArray(
				R.array.category_names);
		this.itemMargin = DisplayUtil.screenWidth / 30;
		// For a 1080 px wide screen, itemMargin is 1080 / 30 = 36, halfWidth is 1080 / 2 = 540,
		// and itemWidth is 540 - 36 = 504.
		this.halfWidth = DisplayUtil.screenWidth / this.columnCount;
		this.itemWidth = this.halfWidth - this.itemMargin;
		this.currencySign = getResources().getString(R.string.currency_sign);
		this.discountSuffix = getResources().getString(
				R.string.discount_suffix);

		this.inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.footerView = inflater.inflate(R.layout.list_footer_view, null);

	}

	private void loadCategoryButtons() {
		// The catch covers only creating and starting the thread; anything thrown inside run is
		// raised on the new thread and never reaches it.
		try {
			new Thread(new CategoryButtonBuilder(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onResume() {
		super.onResume();
	}

	public void onStop() {
		super.onStop();
	}

	public void onLowMemory() {
		super.onLowMemory();
	}
}
