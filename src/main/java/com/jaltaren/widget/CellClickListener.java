/*
 * Starts TaobaoActivity from the cell's context when the cell is clicked, passing a "url" extra
 * built from MainActivity's prefix, the product's numeric id, then the suffix.
 */
package com.jaltaren.widget;

import android.content.Intent;
import android.view.View;

import com.jaltaren.taobao.MainActivity;
import com.jaltaren.taobao.TaobaoActivity;

class CellClickListener implements View.OnClickListener{
	final WaterFallCell cell;
	
	CellClickListener(WaterFallCell parentCell){
		cell = parentCell;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(cell.context, TaobaoActivity.class);
		intent.putExtra("url", MainActivity.itemUrlPrefix+cell.mItem.getNumIid()+MainActivity.itemUrlSuffix);
		cell.context.startActivity(intent);
	}

}
