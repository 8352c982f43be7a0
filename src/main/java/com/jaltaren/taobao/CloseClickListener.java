/*
 * Closes the in-app browser activity after playing the shared scale animation on the tapped view.
 */
package com.jaltaren.taobao;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClickListener implements OnClickListener{

	final TaobaoActivity activity;
	
	CloseClickListener(TaobaoActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		v.startAnimation(activity.scaleInAnimation);
        // Both branches finish the activity, so the isNotification value does not change the
        // result.
        if(activity.isNotification!=null&&!activity.isNotification.equals("false"))
        {
        	activity.finish();
        }
        else
        {
        	activity.finish();
        }
	}

}
