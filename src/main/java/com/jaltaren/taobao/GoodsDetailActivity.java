/*
 * Product detail screen: shows the picture, name and prices passed in the intent, an animated info
 * panel, buy and favourite buttons, and below them a two-column waterfall of products. onCreate
 * reads the extras, sets up views and listeners, makes sure the image loader is initialised,
 * builds the two column layouts and starts LoadDetailTask. parseItems turns a JSON reply into
 * Product objects in items; loadNextPage then adds them through addCells, which inflates at most
 * two WaterFallCell views per call and starts each cell with the shared handler. resetColumns
 * rebuilds the per-column bookkeeping, and shortestColumn picks the column with the least height.
 */
package com.jaltaren.taobao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.jaltaren.app.DisplayUtil;
import com.jaltaren.app.FadeInDisplayer;
import com.jaltaren.model.Product;
import com.jaltaren.views.LazyScrollView;
import com.jaltaren.widget.WaterFallCell;
import com.umeng.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情界面
 * 
 */
public class GoodsDetailActivity extends Activity {

    private String type = "details";

    // 商品图片地址
    private String picUrl = "";
    // 商品标题
    private String title = "";
    /**
     * Package-visible, unlike the other extras, so helper classes given this activity can read it.
     */
    String id = "";
    private String name = "";
    private String price = "";
    private String by = "";

    // main key url
    private String mainKeyUrl = "http://cloud.shop.example/items/mainkey.php?id=numid&number=3";
    String checkUrl = "http://cloud.shop.example/items/dbck.php?id=numid&type=1";

    // 返回按钮
    private Button backButton;
    // 一键购买按钮
    private Button buyButton;
    // 收藏按钮
    private ImageView favoriteButton;
    private ImageView picture;
    private TextView nameText;
    private TextView priceText;
    private TextView originPriceText;
    private TextView soldText;
    private TextView byText;
    private TextView ribbonText;

    // 屏幕的一半宽度
    private int halfScreenWidth = 0;
    // 列宽
    private int columnWidth;
    // 屏幕的高度
    int screenHeight = 0;

    // 已经在列中添加的砖块个数
    private int loadedIndex = 0;
    // 当前页
    int page = 1;

    LinearLayout columnsContainer;
    // 每列对应的map集合
    HashMap<Integer, Integer>[] columnMaps = null;
    /**
     * These arrays hold one entry per column; resetColumns allocates them with length 2, matching
     * the two layouts built by initColumns.
     */
    int[] columnRowCounts;
    // 每列最上面可见的行
    int[] columnTopRows;
    // 每列最下面可见的行
    int[] columnBottomRows;
    // 每列对应的高度
    int[] columnHeights;

    int scrollOffset;

    private List items;
    /**
     * loadNextPage does nothing unless this is true and sets it back to false after adding cells.
     */
    boolean loading = false;

    LazyScrollView scrollView;
    TextView progressBar;

    RelativeLayout infoLayout;
    private Animation fadeInAnimation;
    Animation fadeOutAnimation;

    String itemUrlPrefix = "http://cloud.shop.example/goto/item.php?id=";
    String itemUrlSuffix = "&app_id=YOUR_APP_ID&app_oid=";

    String currencySign;
    String discountSuffix;
    private String originPriceLabel;
    private String priceLabel;

    private void initImageLoader() {
        StorageUtils.getCacheDirectory(this);
        // Images are cached in memory and on disc, decoded with an integer subsampling factor into
        // RGB_565 (2 bytes per pixel) and shown through FadeInDisplayer.
        DisplayImageOptions opts = new DisplayImageOptions.Builder().cacheInMemory().cacheOnDisc().imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInDisplayer()).build();
        // Ten loader threads at priority 4 and an LRU memory cache capped at 4 * 1024 * 1024 =
        // 4,194,304 bytes; denying multiple sizes keeps one decoded size per image in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).threadPoolSize(10)
                .threadPriority(4).memoryCache(new LRULimitedMemoryCache(4 * 1024 * 1024)).denyCacheImageMultipleSizesInMemory().defaultDisplayImageOptions(opts).build();
        // Configures the process-wide ImageLoader singleton, so these options become the defaults
        // for later displayImage calls.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 加载后续产品
     */
    void loadNextPage(int page) {
        // Each call that passes this check adds at most two more cells, advances page and tells
        // the scroll view the load is complete.
        if (loading) {
            addCells(items);
            this.page++;

            scrollView.loadComplete();
            loading = false;
        }
    }

    /**
     * 添加新的列表单元，每次最多两个
     */
    private void addCells(List items) {
        LayoutInflater factory = LayoutInflater.from(this);

        // 添加卡片
        if (items != null) {
            int index = this.loadedIndex;
            int loadedCount = 0;
            // Stops after two cells or at the end of the list; loadedIndex persists across calls,
            // so with 5 items three calls add 2, 2 and 1 cells.
            for (; loadedCount < 2 & index < items.size(); index++) {
                Product item = (Product) items.get(index);
                // Incremented before setmCount, so cells are numbered from 1.
                loadedIndex++;
                loadedCount++;

                View view = factory.inflate(R.layout.layout_waterfall_cell, null);
                WaterFallCell cell = (WaterFallCell) view.findViewById(R.id.wfcell);

                cell.setmColumnWidth(columnWidth);
                cell.setmItem(item);
                cell.setmCount(loadedIndex);
                cell.setmContentView(view);

                cell.setmHandler(this.handler);
                // Started only after every setter, so the cell already has its width, item, count,
                // view and handler.
                cell.startLayoutThread();

                // 到达最后一个元素之前的一个元素时更新提示文字
                if (loadedIndex == this.totalCount - 1) {
                    this.runOnUiThread(new HintTextRunnable(this));
                }
            }
        }
    }

    /**
     * Set by parseItems to the length of the latest data array, not the running size of items.
     */
    private int totalCount = 0;

    void parseItems(JSONObject obj) {
        if (obj != null) {
            try {
                // getString returns the value as text, which is then parsed as an array; a missing
                // key or bad text throws JSONException, which is logged and ends parsing, keeping
                // products already added.
                String data = obj.getString("data");
                JSONArray array = new JSONArray(data);
                int length = array.length();
                totalCount = length;

                for (int i = 0; i < length; i++) {
                    Product product = new Product();
                    JSONObject subobj = array.getJSONObject(i);
                    // optString gives empty text for a missing key, so absent fields become empty
                    // strings, not null.
                    product.setNumIid(subobj.optString("num_iid"));
                    product.setTitle(subobj.optString("title"));
                    String picUrl = subobj.optString("pic_url");
                    // With DisplayUtil.dpi 200 a pic_url of P becomes P_200x200.jpg.
                    picUrl = picUrl + "_" + DisplayUtil.dpi + "x" + DisplayUtil.dpi + ".jpg";
                    product.setPicUrl(picUrl);

                    product.setOriginPrice(subobj.optString("origin_price"));
                    product.setNowPrice(subobj.optString("now_price"));
                    product.setUrl(subobj.optString("url"));
                    product.setSoldQuantity(subobj.optString("soldQuantity"));
                    product.setDiscount(subobj.optString("discount"));
                    product.setCurrentQuantity(subobj.optString("currentQuantity"));
                    product.setTotalLoveNumber(subobj.optString("total_love_number"));

                    // Both sizes use columnWidth, so initColumns must run before parsing or cells
                    // get size 0.
                    product.setWidth(columnWidth);
                    product.setHeight(columnWidth);
                    if (items != null) {
                        items.add(product);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化列
     */
    private void initColumns() {
        columnsContainer = (LinearLayout) findViewById(R.id.columns_container);
        scrollView = (LazyScrollView) findViewById(R.id.main_scroll_view);
        scrollView.setScrollListener(new WaterFallScrollListener(this));
        Display localDisplay = getWindowManager().getDefaultDisplay();
        // With a 720 px wide display: halfScreenWidth 360, columnWidth 360 - 9 - 5 = 346.
        this.halfScreenWidth = localDisplay.getWidth() / 2;
        // 逻辑屏幕高度
        this.screenHeight = localDisplay.getHeight();
        // 列宽
        this.columnWidth = this.halfScreenWidth - 9 - 5;
        // Builds exactly two vertical layouts, each half the screen wide with 6 px top and bottom
        // padding.
        for (int i = 0; i < 2; i++) {
            LinearLayout localLinearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(
                    this.halfScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            localLinearLayout.setPadding(0, 6, 0, 6);
            localLinearLayout.setOrientation(LinearLayout.VERTICAL);
            localLinearLayout.setLayoutParams(localLayoutParams);
            columnsContainer.addView(localLinearLayout);
        }
    }

    /**
     * 重置列
     */
    final void resetColumns() {
        // Java zero-fills new int arrays; the loops below also set zeros and give each column a
        // fresh empty map.
        this.columnMaps = new HashMap[2];
        this.columnRowCounts = new int[2];
        this.columnTopRows = new int[2];
        this.columnBottomRows = new int[2];
        this.columnHeights = new int[2];

        for (int i = 0; i < this.columnHeights.length; i++) {
            this.columnHeights[i] = 0;
        }

        for (int i = 0; i < 2; i++) {
            this.columnRowCounts[i] = 0;
            this.columnMaps[i] = new HashMap();
        }

        // Refills cells at once when products already exist, which only has an effect while
        // loading is true.
        if ((this.items != null) && (this.items.size() > 0)) {
            loadNextPage(this.page);
        }
    }

    /**
     * 获取当前最短的列
     */
    final int shortestColumn() {
        // Starts at column 0 and moves only on a strictly smaller height, so ties go to the lower
        // index: heights {300, 300} give 0, {400, 250} give 1; with no arrays yet it returns 0.
        int r = 0;
        if (this.columnHeights != null) {
            int length = this.columnHeights.length;
            for (int i = 0; i < length; i++) {
                if (this.columnHeights[i] < this.columnHeights[r]) {
                    r = i;
                }
            }
        }
        return r;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();

        setContentView(R.layout.activity_goods_detail);

        progressBar = (TextView) this.findViewById(R.id.goods_progressBar);
        currencySign = this.getString(R.string.currency_sign);
        discountSuffix = this.getString(R.string.discount_suffix);
        originPriceLabel = this.getString(R.string.product_origin_price_label);
        priceLabel = this.getString(R.string.product_price_label);

        if (intent == null) {
            // Without an intent, finish is requested and the rest of the setup is skipped.
            finish();
        } else {
            picUrl = intent.getStringExtra("pic_url");
            title = intent.getStringExtra("title");
            id = intent.getStringExtra("id");
            name = intent.getStringExtra("name");
            price = intent.getStringExtra("price");
            by = intent.getStringExtra("by");

            byText = (TextView) this.findViewById(R.id.goods_by);
            // Hidden unless the extra is exactly yes; INVISIBLE keeps the label's space in the
            // layout.
            if (by == null || !by.equals("yes")) {
                byText.setVisibility(View.INVISIBLE);
            }

            infoLayout = (RelativeLayout) this.findViewById(R.id.goods_detail_bottom_layout);
            // Alpha 100 of 255 makes the panel background about 39 percent opaque.
            infoLayout.getBackground().setAlpha(100);

            backButton = (Button) this.findViewById(R.id.goods_detail_panel_left_button);
            backButton.setOnClickListener(new GoodsDetailCloseListener(this));

            buyButton = (Button) this.findViewById(R.id.buy_top_button);
            buyButton.setOnClickListener(new BuyClickListener(this));

            ribbonText = (TextView) this.findViewById(R.id.ribbon_text);

            // Hidden here, then started on fadeInAnimation below, whose callbacks go to
            // GoodsFadeInListener.
            infoLayout.setVisibility(View.GONE);

            fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.infopanelfadein);
            fadeInAnimation.setAnimationListener(this.fadeInListener);

            fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.infopanelfadeout);
            fadeOutAnimation.setAnimationListener(this.fadeOutListener);

            favoriteButton = (ImageView) findViewById(R.id.favor_button);
            favoriteButton.setOnClickListener(new AnimateClickListener(this));

            picture = (ImageView) findViewById(R.id.goods_display_image);
            // 设置商品的基本信息
            nameText = (TextView) findViewById(R.id.goods_name);
            nameText.setText(name);

            String[] priceGroup = price.split("@");

            priceText = (TextView) findViewById(R.id.product_now_price);
            priceText.setText(priceLabel + priceGroup[0]);
            originPriceText = (TextView) findViewById(R.id.product_origin_price);
            originPriceText.setText(originPriceLabel + priceGroup[1]);
            soldText = (TextView) findViewById(R.id.product_sold);
            soldText.setText(priceGroup[2] + this.discountSuffix); // 已售
            infoLayout.startAnimation(fadeInAnimation);

            // A square as wide as the screen placed below the top button panel; a DisplayUtil
            // width of 0 makes it zero-sized.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    DisplayUtil.screenWidth, DisplayUtil.screenWidth);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.goods_top_buttons_panel);
            picture.setLayoutParams(layoutParams);

            picture.setOnClickListener(new PresentClickListener(this));

            // 初始化图片加载器
            if (MainActivity.imageLoader == null) {
                // Runs only when MainActivity.imageLoader is null; both branches then display
                // picUrl through the same singleton.
                this.initImageLoader();
                ImageLoader.getInstance().displayImage(picUrl, picture);
            } else {
                ImageLoader.getInstance().displayImage(picUrl, picture);
            }

            // Created before the task so parseItems has a list to fill; parseItems skips adding
            // when items is null.
            items = new ArrayList<Product>();

            // 初始化列数
            this.initColumns();

            LoadDetailTask task = new LoadDetailTask(this);
            // Started after initColumns because parsed products take their size from columnWidth.
            task.execute(1);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing before nulling also empties the list for any other holder of the same list
        // object.
        items.clear();
        items = null;
        System.gc();
        super.onDestroy();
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

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Field initialisers run before onCreate, so both listeners exist when onCreate attaches them
     * to the animations, although they are declared after it.
     */
    private Animation.AnimationListener fadeInListener = new GoodsFadeInListener(this);

    private Animation.AnimationListener fadeOutListener = new GoodsAnimationListener(this);

    /**
     * One handler shared by every cell through setmHandler in addCells, created with the activity.
     */
    Handler handler = new WaterFallHandler(this);

}
