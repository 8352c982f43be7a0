/*
 * Sends the chosen sex to the server with an empty ids list and the welcome screen's cookie text
 * appended to the query, and ignores the response.
 */
package com.jaltaren.taobao;

import com.jaltaren.app.App;

class SubmitSexRunnable implements Runnable{

	final WelcomeActivity activity;
	private final String sex;
	
	SubmitSexRunnable(WelcomeActivity activity, String sex){
		this.activity = activity;
		this.sex = sex;
	}
	
	@Override
	public void run() {

		String url = "http://shop.example/app/web/lovecidlistadd_api.php?ids=&sex="+sex+"&"+WelcomeActivity.cookieHeader;

		App.fetchText(url);
		
	}

}
