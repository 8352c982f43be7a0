/*
 * Header view for a pull-to-refresh list that inflates pull_flip_view into itself and shows its
 * state through a label, an arrow and a progress bar. showRelease turns the arrow half a turn and
 * flipBackToPull turns it back. showRefreshing swaps the arrow for the progress bar, and showPull
 * swaps them back.
 */
package com.jaltaren.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jaltaren.taobao.R;

public class PullFlipLayout extends FrameLayout {
	
	private final ProgressBar progressBar;
	private final ImageView arrowView;
	private final TextView labelView;
	private final Animation flipUp;
	private final Animation flipDown;
	
	private String pullLabel;
	private String releaseLabel;
	private String refreshingLabel;

	/**
	 * A flipType of 2 selects arrow2; any other value falls back to arrow1. Labels are only stored
	 * here and are shown by the show methods.
	 */
	public PullFlipLayout(Context context, int flipType, String release, String pull, String refresh) {
		super(context);
		
		// With this as root, the layout is attached to this frame and inflate returns the frame,
		// so the lookups below search the inflated children.
		ViewGroup flip = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_flip_view, this);
		
		labelView = (TextView) flip.findViewById(R.id.pull_to_refresh_text);
		arrowView = (ImageView) flip.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) flip.findViewById(R.id.pull_to_refresh_progress);
		
		Interpolator interpolator = new LinearInterpolator();
		// Pivots of 0.5 relative to self turn the arrow about its own centre over 150 ms;
		// fillAfter holds the end angle, so the arrow stays flipped after the animation ends.
		flipUp = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipUp.setInterpolator(interpolator);
		flipUp.setDuration(150);
		flipUp.setFillAfter(true);
		flipDown = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		flipDown.setInterpolator(interpolator);
		flipDown.setDuration(150);
		flipDown.setFillAfter(true);
		
		releaseLabel = release;
		pullLabel = pull;
		refreshingLabel = refresh;
		
		switch(flipType)
		{
			case 2:
				arrowView.setImageResource(R.drawable.arrow2);
				break;
			case 1:
			default:
				arrowView.setImageResource(R.drawable.arrow1);
				break;
		}
	}
	
	public void showPull()
	{
		// Only swaps visibility back; after showRefreshing, its clearAnimation has already dropped
		// the held rotation.
		labelView.setText(pullLabel);
		
		arrowView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}
	
	public void showRelease()
	{
		labelView.setText(releaseLabel);
		
		// Clearing first drops any running or held flip, so the new one starts from its own start
		// angle.
		arrowView.clearAnimation();
		arrowView.startAnimation(flipUp);
	}
	
	public void showRefreshing()
	{
		labelView.setText(refreshingLabel);
		
		arrowView.clearAnimation();
		// INVISIBLE rather than GONE keeps the arrow's layout space.
		arrowView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	public void flipBackToPull()
	{
		labelView.setText(pullLabel);
			
		arrowView.clearAnimation();
		arrowView.startAnimation(flipDown);
	}

	/**
	 * Label setters only store the text, which appears on the next show or flip call that uses
	 * that label.
	 */
	public void setPullLabel(String pullLabel) {
		this.pullLabel = pullLabel;
	}
	
	public void setRefreshingLabel(String refreshingLabel) {
		this.refreshingLabel = refreshingLabel;
	}

	public void setReleaseLabel(String releaseLabel) {
		this.releaseLabel = releaseLabel;
	}
	
	public void setTextColor(int color)
	{
		labelView.setTextColor(color);
	}
}
