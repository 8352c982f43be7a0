/*
 * Builds the home screen in two lifecycle steps. onCreate computes sizes, loads the slide
 * animations and strings, and inflates one footer per list. onCreateView then inflates the layout,
 * starts CategoryButtonsBuilder on a new thread and gives the ViewPager its two pages.
 * parseTopItems and parseBottomItems turn a JSON reply into products, keeping one page in topItems
 * or bottomItems and every product in allTopItems or allBottomItems. The package-visible fields
 * are state shared with the listeners, builders and adapters created here, each of which receives
 * this fragment.
 */
package com.jaltaren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltaren.taobao.R;
import com.jaltaren.model.Product;
import com.jaltaren.app.DisplayUtil;
import com.jaltaren.app.Callback;
import com.jaltaren.app.OnPageChangedListener;
import com.jaltaren.views.PullToRefreshListView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen with two ViewPager pages, each holding a product list built from JSON. Item sizes
 * derive from DisplayUtil.screenWidth.
 */
public class HomeFragment extends Fragment {

	public HomeFragment() {
		
	}

	/**
	 * Each is a third of DisplayUtil.screenWidth in pixels, set by computeSizes.
	 */
	int topItemSize;
	int bottomItemSize;

	/**
	 * Item size less the gap; parsing gives every product this value as both width and height.
	 */
	int topItemWidth;
	int bottomItemWidth;

	/**
	 * Index 0 holds the home_first_page view and index 1 the home_second_page view, both set in
	 * onCreateView.
	 */
	RelativeLayout[] pages = new RelativeLayout[2];

	PullToRefreshListView topList;
	PullToRefreshListView bottomList;

	HomeGoodsAdapter topAdapter;
	HomeGoodsAdapter bottomAdapter;

	HorizontalScrollView tabScroller;
	LinearLayout tabContainer;

	/**
	 * The shown page, at most topPageSize or bottomPageSize entries, overwritten by index on each
	 * parse; the parse methods need it non-null.
	 */
	List topItems;
	List bottomItems;

	/**
	 * Every parsed product; the parse methods only append, so these grow with each reply and must
	 * also be non-null first.
	 */
	List allTopItems;
	List allBottomItems;

	LinearLayout dotContainer;

	private int gap;
	String currencySign;
	String discountSuffix;

	Animation leftInAnim;
	Animation rightInAnim;

	private Animation leftOutAnim;
	private Animation rightOutAnim;

	private int pageCount = 2;
	/**
	 * Static, so the selected category and the page numbers below are shared by all HomeFragment
	 * instances and outlive any single one.
	 */
	static int selectedCategory = 0;
	ProgressBar topProgress;
	ProgressBar bottomProgress;

	ViewPager viewPager;

	LayoutInflater inflater;

	/**
	 * These helpers are built during field initialization, before onCreate, and hold this
	 * fragment.
	 */
	private PagerAdapter pagerAdapter = new HomePagerAdapter(this);

	com.jaltaren.views.ScrollEndListener topScrollListener = new FirstPageLoadListener(this);

	com.jaltaren.views.ScrollEndListener bottomScrollListener = new SecondPageLoadListener(this);

	Callback readyCallback;

	OnPageChangedListener pageChangedListener;
	static int topPage = 1;
	static int bottomPage = 1;
	/**
	 * Caps on how many products a parse writes into topItems and bottomItems.
	 */
	int topPageSize = 9;
	int bottomPageSize = 9;

	boolean[] pageLoaded = new boolean[2];

	boolean autoScroll = true;

	String[] categoryNames;

	View topFooterView;
	TextView topFooterText;
	View bottomFooterView;
	TextView bottomFooterText;

	/**
	 * A null obj leaves the lists unchanged. Every product is appended to allTopItems, but only
	 * the first topPageSize products are written into topItems, by index. A JSONException ends
	 * parsing at that entry, and products already added stay.
	 */
	void parseTopItems(JSONObject obj) {
		if (obj == null) {
			return;
		}
		try {
			// getString throws when "list" is missing; the exception is logged below and both
			// lists stay as they were.
			String itemsJson = obj.getString("list");
			JSONArray items = new JSONArray(itemsJson);
			int len = items.length();
			for (int i = 0; i < len; i++) {
				Product g = new Product();
				// optString yields an empty string for a missing key, so an absent field does not
				// end parsing.
				JSONObject tmp = items.getJSONObject(i);
				g.setNumIid(tmp.optString("num_iid"));
				g.setTitle(tmp.optString("title"));
				// DisplayUtil.dpi is appended as a size suffix. For example, dpi 200 gives pic_url +
				// "_200x200.jpg".
				g.setPicUrl(tmp.optString("pic_url") + "_"
						+ DisplayUtil.dpi + "x"
						+ DisplayUtil.dpi + ".jpg");
				g.setOriginPrice(tmp.optString("origin_price"));
				g.setNowPrice(tmp.optString("now_price"));
				g.setUrl(tmp.optString("url"));
				g.setDiscount(tmp.optString("discount"));
				g.setSoldQuantity(tmp.optString("soldQuantity"));
				g.setCurrentQuantity(tmp.optString("currentQuantity"));
				g.setTotalLoveNumber(tmp.optString("total_love_number"));
				// Equal width and height give a square picture slot.
				g.setWidth(topItemWidth);
				g.setHeight(topItemWidth);
				// the first page of items is shown, the rest is kept in allTopItems
				if (i < topPageSize) {
					// Grows the list when it is shorter than i + 1, and otherwise overwrites slot
					// i. For example, 3 shown items and a 9-product reply replace slots 0 to 2 and
					// append 3 to 8.
					if (topItems.size() < i + 1) {
						topItems.add(g);
					} else {
						topItems.set(i, g);
					}
				}

				allTopItems.add(g);
			}
			// Entries left from a longer earlier list, all of them after an empty reply, are
			// removed from the end.
			for (int j = topItems.size() - 1; j >= Math.min(len, topPageSize); j--) {
				// Example: 9 shown items and a 4-product reply remove slots 8 down to 4.
				topItems.remove(j);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as parseTopItems, but for the bottom lists, with bottomPageSize as the cap.
	 */
	void parseBottomItems(JSONObject obj) {
		if (obj == null) {
			return;
		}
		try {
			String itemsJson = obj.getString("list");
			JSONArray items = new JSONArray(itemsJson);
			int len = items.length();
			for (int i = 0; i < len; i++) {
				Product g = new Product();
				JSONObject tmp = items.getJSONObject(i);
				g.setNumIid(tmp.optString("num_iid"));
				g.setTitle(tmp.optString("title"));
				g.setPicUrl(tmp.optString("pic_url") + "_"
						+ DisplayUtil.dpi + "x"
						+ DisplayUtil.dpi + ".jpg");
				g.setOriginPrice(tmp.optString("origin_price"));
				g.setNowPrice(tmp.optString("now_price"));
				g.setUrl(tmp.optString("url"));
				g.setDiscount(tmp.optString("discount"));
				g.setSoldQuantity(tmp.optString("soldQuantity"));
				g.setCurrentQuantity(tmp.optString("currentQuantity"));
				g.setTotalLoveNumber(tmp.optString("total_love_number"));
				g.setWidth(bottomItemWidth);
				g.setHeight(bottomItemWidth);
				if (i < bottomPageSize) {
					if (bottomItems.size() < i + 1) {
						bottomItems.add(g);
					} else {
						bottomItems.set(i, g);
					}
				}

				allBottomItems.add(g);
			}
			// Example: with bottomPageSize 9, 2 shown items and a 5-product reply leave 5, since 2
			// slots are overwritten, 3 are appended and none are removed.
			for (int j = bottomItems.size() - 1; j >= Math.min(len, bottomPageSize); j--) {
				bottomItems.remove(j);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Android rebuilds fragments through the no-argument constructor, which leaves readyCallback
	 * and pageChangedListener null.
	 */
	public HomeFragment(Callback readyCallback, OnPageChangedListener pageListener) {
		this.readyCallback = readyCallback;
		pageChangedListener = pageListener;
	}

	/**
	 * Needs an attached activity, so it runs from onCreate. Only the two out-animations get
	 * listeners: left-out uses SlideInAnimationListener and right-out uses
	 * SlideOutAnimationListener.
	 */
	private void initAnimations() {
		leftOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left_out);
		leftInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in);
		rightOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out);
		rightInAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);

		leftOutAnim.setAnimationListener(new SlideInAnimationListener(this));
		rightOutAnim.setAnimationListener(new SlideOutAnimationListener(this));
	}

	/**
	 * The catch covers only starting the thread; exceptions thrown inside CategoryButtonsBuilder
	 * stay on that thread.
	 */
	private void startBackgroundLoad() {
		try {
			new Thread(new CategoryButtonsBuilder(this)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Example: a 720 px wide screen gives gap 24, item size 240 and item width 216. Integer
	 * division drops remainders, and a zero screenWidth makes every size 0.
	 */
	private void computeSizes() {
		gap = DisplayUtil.screenWidth / 30;
		topItemSize = DisplayUtil.screenWidth / 3;
		bottomItemSize = DisplayUtil.screenWidth / 3;
		topItemWidth = topItemSize - gap;
		bottomItemWidth = bottomItemSize - gap;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_home, container, false);

		ImageView toggleButton = (ImageView) v.findViewById(R.id.leftImgBtn);
		toggleButton.setOnClickListener(new ToggleClickListener(this, toggleButton));

		tabScroller = (HorizontalScrollView) v.findViewById(R.id.tabScroller);
		tabContainer = (LinearLayout) v.findViewById(R.id.tabContainer);
		// Started before the pager is set up, so the category load runs alongside the rest of this
		// method.
		startBackgroundLoad();
		viewPager = (ViewPager) v.findViewById(R.id.viewPager);

		viewPager.setOnPageChangeListener(new PageChangeListener(this, toggleButton));

		RelativeLayout firstPage = (RelativeLayout) inflater.inflate(
				R.layout.home_first_page, null);
		RelativeLayout secondPage = (RelativeLayout) inflater.inflate(
				R.layout.home_second_page, null);

		pages[0] = firstPage;
		pages[1] = secondPage;
		viewPager.setAdapter(pagerAdapter);

		return v;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		computeSizes();

		initAnimations();

		categoryNames = getResources().getStringArray(R.array.home_categories);

		currencySign = getResources().getString(R.string.currency_sign);
		discountSuffix = getResources().getString(R.string.discount_suffix);

		inflater = (LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// Each list gets its own footer, since one view cannot sit in two parents.
		topFooterView = inflater.inflate(R.layout.footer_layout, null);
		topFooterText = (TextView) topFooterView
				.findViewById(R.id.footer_more_text);
		bottomFooterView = inflater.inflate(R.layout.footer_layout, null);
		bottomFooterText = (TextView) bottomFooterView
				.findViewById(R.id.footer_more_text);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
}
