/*
 * Draws a vertical line with a dot at its top over this relative layout's children, using a colour
 * string, stroke width and left margin set through setters.
 */
package com.jaltaren.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RlineRelativeLayout extends RelativeLayout {

	public RlineRelativeLayout(Context context) {
		super(context);
	}
	public RlineRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RlineRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}// end of RlineRelativeLayout
	
	/**
	 * Must be set to a string Color.parseColor accepts, such as "#RRGGBB", before the first draw,
	 * since draw parses it each time and parseColor throws otherwise.
	 */
	private String colorString;
	private float strokeWidth;
	private float lineMarginLeft;
	
	@Override
	public void draw(Canvas canvas) {

		// Children are drawn first so the line and dot sit on top of them.
		super.draw(canvas);
		Paint p = new Paint();
		p.setColor(Color.parseColor(this.colorString));// 设置颜色  
		p.setStrokeWidth(this.strokeWidth);// 设置画笔粗细  

		// Dot and line share x = lineMarginLeft + strokeWidth: with margin 20 and width 4, the dot
		// of radius 4 is centred at (24, 14) and the line runs from (24, 24) down to y 1650.
		float circle_x = this.lineMarginLeft + this.strokeWidth;
		float circle_y = 10 + this.strokeWidth;
		float circle_radius = this.strokeWidth;
		
		canvas.drawCircle(circle_x, circle_y, circle_radius, p);// 画圆  

		float lineStart_x = this.lineMarginLeft + this.strokeWidth;
		float lineStart_y = 10 + this.strokeWidth + 10;
		float lineStop_x = this.lineMarginLeft + this.strokeWidth;
		float lineStop_y = 1650;
		canvas.drawLine(lineStart_x, lineStart_y, lineStop_x, lineStop_y, p);
		
	}

	public String getColorString() {
		return colorString;
	}

	public float getLineMarginLeft() {
		return lineMarginLeft;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setColorString(String colorString) {
		this.colorString = colorString;
	}

	public void setLineMarginLeft(float lineMarginLeft) {
		this.lineMarginLeft = lineMarginLeft;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}
	
}/* end of class */
