/*
 * Lays out goods cells in waterfall columns, driven by message codes. Code 1 fills a cell's text
 * and appends it to the column picked by shortestColumn. It then updates that column's height, row
 * count, visible row range and row-to-height map in the activity's arrays. Code 2 walks the
 * recorded row range of the first two columns and asks those cells to load their images.
 */
package com.jaltaren.taobao;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltaren.widget.WaterFallCell;
import com.nostra13.universalimageloader.core.ImageLoader;

class WaterFallHandler extends Handler{

	final GoodsDetailActivity activity;
	
	WaterFallHandler(GoodsDetailActivity activity){
		this.activity=activity;
	}
	
	@Override
    public void handleMessage(Message msg) {

        switch(msg.what) {
            case 1:
                // msg.obj must be a WaterFallCell; a null obj is ignored.
                if(msg.obj != null){

                    WaterFallCell cell = (WaterFallCell) msg.obj;

        			int column = activity.shortestColumn();
        			// The cell records the column it is added to.
        			cell.setmColumn(column);

                    LinearLayout columnView = (LinearLayout) activity.columnsContainer.getChildAt(column);
                    LinearLayout contentLayout = (LinearLayout) cell.getmContentView();
           
                    TextView tv_title = (TextView)contentLayout.findViewById(R.id.item_title);
                    tv_title.setText(cell.getmItem().getTitle());

                    TextView tv_price = (TextView)contentLayout.findViewById(R.id.item_number);
                    tv_price.setText(activity.currencySign+cell.getmItem().getNowPrice());

                    TextView tv_oprice = (TextView)contentLayout.findViewById(R.id.original_price);
                    tv_oprice.setText(activity.currencySign+cell.getmItem().getOriginPrice());
                    tv_oprice.getPaint().setFlags(tv_oprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView tv_sold = (TextView)contentLayout.findViewById(R.id.item_sold);
                    tv_sold.setText(cell.getmItem().getDiscount()+activity.discountSuffix+"  ");
                    // An unspecified measure gives the natural height, which is added to
                    // columnHeights below.
                    contentLayout.measure(0, 0);

                    columnView.addView(contentLayout);
                    // The cell's id is its 1-based position in the column, read right after adding
                    // it.
                    cell.setmID(columnView.getChildCount());


                    activity.columnHeights[column] += contentLayout.getMeasuredHeight();
                    activity.columnRowCounts[column]++;

                    // While a column fits on one screen, columnTopRows stays 1; with 300 px rows
                    // on an 800 px screen, columnBottomRows becomes 3.
                    if(activity.columnHeights[column] <= activity.screenHeight){
                        activity.columnTopRows[column]=1;

                    }else{
                        // columnBottomRows is set once, at the first row that pushes the column
                        // past screenHeight, and is kept after that.
                        if(activity.columnBottomRows[column] == 0){
                            activity.columnBottomRows[column]=activity.columnRowCounts[column];
                        }
                    }
                    // Maps each row count to the column's running height; rows of 300 px give 1 to
                    // 300 and 2 to 600.
                    activity.columnMaps[column].put(activity.columnRowCounts[column], activity.columnHeights[column]);
                    ImageLoader.getInstance().displayImage(cell.getmItem().getPicUrl(), cell);

                }
                break;

            case 2:
                for(int j = 0;j < 2;j++){
                    // Both range arrays must exist before any cell is touched.
                    if(activity.columnTopRows!=null
                            &&activity.columnBottomRows!=null) {
                        LinearLayout columnView = (LinearLayout) activity.columnsContainer.getChildAt(j);
                        // With top 1 and bottom 3, i runs 0 to 3; the i - 1 > 0 test skips 0 and
                        // 1, so children 1 and 2 load.
                        for (int i = activity.columnTopRows[j] - 1; i < activity.columnBottomRows[j] + 1; i++) {
                            if (i - 1 > 0) {
                                // Each child must contain a WaterFallCell with the id wfcell.
                                WaterFallCell mCell = (WaterFallCell) columnView.getChildAt(i - 1).findViewById(R.id.wfcell);
                                mCell.loadImage();
                            }
                        }
                    }
                }
                break;
            // Other message codes are ignored.
            default:
                break;
        }

    }
}
