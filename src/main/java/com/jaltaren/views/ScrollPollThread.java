package com.jaltaren.views;

class ScrollPollThread extends Thread {
	final LazyScrollView scrollView;
	private int scrollY = 0;
	private int lastScrollY = 0;
	private boolean idle = false;
	
	ScrollPollThread(LazyScrollView scrollView) {
		super();
		this.scrollView = scrollView;
	}
	
	@Override
	public void run() {
		while (!isInterrupted()) {
			scrollY = scrollView.getScrollY(); 
			// Polls every 200 ms until interrupted. The listener hears once per stop, on the first
			// poll where scrollY is unchanged.
			if (scrollY == lastScrollY) {
				if (!idle) {
					idle = true;

					if (scrollView.listener != null) {
						scrollView.listener.onScrollChanged(scrollView.getScrollY());
					}
				}
			} else {
				idle = false;
			}
			lastScrollY = scrollY ;

			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return;
			}
		}
	}	
}
