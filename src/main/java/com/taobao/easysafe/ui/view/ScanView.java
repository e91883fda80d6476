/*
 * Paints a scanning effect: the whole view is filled with a background color, and a translucent
 * white band covers it from scanTop down to the bottom. startScan runs a color animator and a
 * scanTop animator together, both repeating back and forth. stopScan ends them and hides the band
 * by zeroing its alpha.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

public class ScanView extends View{
	
	private Paint topPaint;
	private Paint linePaint;
	private int pointColor = Color.WHITE;
	/**
	 * Package-visible so ScanColorUpdateListener can write it on every frame.
	 */
	int scanBackgroundColor;
	private int pointAlpha;
	private int scanLineAlpha;
	private int scanTop;
	private final int defaultScanColor = Color.parseColor("#ff3261b4");
	private com.nineoldandroids.animation.AnimatorSet animatorSet;
	
	public ScanView(Context context) {
		super(context);
		initPaints();
	}

	public ScanView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public ScanView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints();
	}

	private void initPaints() {
		// Falls back to the default scan color when no color has been set.
		if (scanBackgroundColor == 0) {
			scanBackgroundColor = defaultScanColor;
		}
		
		topPaint = new Paint();
		topPaint.setAntiAlias(true);
		topPaint.setStyle(Paint.Style.FILL);
		topPaint.setStrokeWidth(2);
		
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(2);
	}
	
	
	public void stopScan() {
		if (animatorSet != null) {
			animatorSet.end();
		}
		// With alpha 0 the band paints nothing, so only the background stays visible.
		scanLineAlpha = 0;
		pointAlpha = 0;
		
		postInvalidate();
	}
	
	public void startScan(int from, int to, long duration, boolean loop) {
		ValueAnimator colorAnimator;
		// A scan still running is stopped first, so only one animator set drives the view.
		stopScan();
		// stopScan has just zeroed the alpha, so the band starts at 0x33, which is 51 of 255,
		// about 20% opacity.
		if (scanLineAlpha == 0) {
			scanLineAlpha = 0x33;
		}
		
		colorAnimator = ValueAnimator.ofInt(from, to);
		colorAnimator.setDuration(duration);
		// ArgbEvaluator blends each color channel separately, giving a smooth fade rather than a
		// ramp between packed integer values.
		colorAnimator.setEvaluator(new com.nineoldandroids.animation.ArgbEvaluator());
		// With the accelerating interpolator and REVERSE repeats, each half cycle speeds up toward
		// its end and then runs back.
		colorAnimator.setInterpolator(new AccelerateInterpolator());
		colorAnimator.setRepeatCount(ValueAnimator.INFINITE); // infinite repeat
		colorAnimator.setRepeatMode(ValueAnimator.REVERSE); // reverse on repeat
		colorAnimator.addUpdateListener(new ScanColorUpdateListener(this));
		
		// "scanTop" must match setScanTop. It runs from the view's own bottom to its top.
		com.nineoldandroids.animation.ObjectAnimator scanTopAnimator = com.nineoldandroids.animation.ObjectAnimator.ofInt(this, "scanTop", getHeight(), 0);
		scanTopAnimator.setDuration(duration);
		scanTopAnimator.setInterpolator(new AccelerateInterpolator());
		scanTopAnimator.setRepeatCount(ValueAnimator.INFINITE);
		scanTopAnimator.setRepeatMode(ValueAnimator.REVERSE);

		animatorSet = new com.nineoldandroids.animation.AnimatorSet();
		// Both animators share one duration and repeat mode, so the color and the band move in
		// step.
		animatorSet.playTogether(scanTopAnimator, colorAnimator);
		animatorSet.start();
	}

	public int getPointAlpha() {
		return pointAlpha;
	}

	public int getScanBackgroundColor() {
		return scanBackgroundColor;
	}

	public int getScanTop() {
		return scanTop;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		topPaint.setColor(scanBackgroundColor);
		
		linePaint.setColor(pointColor);
		linePaint.setAlpha(scanLineAlpha);
		
		canvas.drawRect(0, 0, getWidth(), getHeight(), topPaint);
		// As scanTop falls from the height to 0, the band grows until it covers the whole view.
		canvas.drawRect(0, scanTop, getWidth(), getHeight(), linePaint);
	}
	
	public void setPointAlpha(int pointAlpha) {
		this.pointAlpha = pointAlpha;
	}

	public void setScanBackgroundColor(int scanBackgroundColor) {
		this.scanBackgroundColor = scanBackgroundColor;
		postInvalidate();
	}

	public void setScanTop(int scanTop) {
		this.scanTop = scanTop;
		postInvalidate();
	}
	
	
}
