/*
 * Timer task that, when it fires, clears MainActivity's static back-press flag and sets
 * exitWindowExpired to true.
 */
package com.jaltaren.taobao;

import java.util.TimerTask;

class ExitResetTask extends TimerTask {

	final MainActivity mainActivity;
	
	ExitResetTask(MainActivity mainActivity){
		this.mainActivity = mainActivity;
	}
	
	@Override
	public void run() {
		MainActivity.backPressed = false;
        MainActivity.exitWindowExpired = true;
	}

}
