/*
 * Draws one circle per adapter page in a row centred in the view, filled for the current page and
 * outlined for the others. setViewPager registers the view with the pager and reads the current
 * page; after that, onPageSelected updates it and redraws. Every page event is passed on to the
 * listener given to setOnPageChangeListener, when there is one. The height comes from the circle
 * size plus padding, and the width from the layout.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of small circles, one per page of a ViewPager, with the current page's circle filled; it
 * passes the pager's page events on to its own listener.
 */
public class CirclePageIndicator extends View implements SwipeListener {

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 4 dp in pixels: at density 2 it is 8 px, and the outline, a quarter of
		// that, is 2 px.
		radius = 4 * getResources().getDisplayMetrics().density;
		fillPaint.setColor(Color.WHITE);
		strokePaint.setColor(Color.WHITE);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(radius / 4);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(this);
		// Read here because no page event arrives for the page already showing.
		currentPage = viewPager.getCurrentItem();
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null) {
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
		if (listener != null) {
			listener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null) {
			listener.onPageScrollStateChanged(state);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Diameter plus stroke, rounded up, plus padding: radius 8 and stroke 2 give 18 px before
		// padding.
		int height = (int) Math.ceil(radius * 2 + strokePaint.getStrokeWidth()) + getPaddingTop()
				+ getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn until a pager with an adapter is set.
		if (viewPager == null || viewPager.getAdapter() == null) {
			return;
		}
		int count = viewPager.getAdapter().getCount();
		float spacing = radius * 3;
		// Placed so the row is centred: width 300, spacing 24 and 3 pages put the first centre at
		// (300 - 48) / 2 = 126.
		float x = (getWidth() - spacing * (count - 1)) / 2f;
		// The vertical centre of the area inside the padding.
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(x + spacing * i, y, radius, i == currentPage ? fillPaint : strokePaint);
		}
	}
}
