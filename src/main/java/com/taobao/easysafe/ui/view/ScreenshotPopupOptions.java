/*
 * A drawable that paints the screenshot at the top-left corner of its bounds, then a filled circle
 * in the paint colour around point. startReveal animates fraction from 0 to 1 and invalidates on
 * each step, and draw scales the radius by fraction, so at the end the circle just reaches the
 * farthest corner. setColor and setPoint return this so the calls can be chained.
 */
package com.taobao.easysafe.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;

/**
 * The look of a {@link ScreenshotPopup}: a screenshot with a circle of one colour growing from a
 * point until it covers it all.
 */
public class ScreenshotPopupOptions extends Drawable {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap bitmap;
	/**
	 * Stays at (0, 0) until setPoint is called.
	 */
	private Point point = new Point();
	/** How far the circle has grown, 0 (nothing) to 1 (the farthest corner). */
	private float fraction;

	public ScreenshotPopupOptions setColor(int color) {
		paint.setColor(color);
		return this;
	}

	/**
	 * The circle's centre, in the screenshot's coordinates.
	 */
	public ScreenshotPopupOptions setPoint(Point point) {
		this.point = point;
		return this;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Grows the circle over 300 ms; listener hears the end.
	 */
	void startReveal(Animator.AnimatorListener listener) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(300);
		// Decelerating, so the circle grows fast at first and slows as it nears full size.
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				fraction = (Float) animation.getAnimatedValue();
				// Asks whatever view holds this drawable, here the popup's background, to redraw.
				invalidateSelf();
			}
		});
		animator.addListener(listener);
		animator.start();
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		if (bitmap != null) {
			// The bitmap is drawn at its own size, not scaled to the bounds.
			canvas.drawBitmap(bitmap, bounds.left, bounds.top, null);
		}
		// dx and dy are the distances from point to the farther edges, so the full radius reaches
		// the farthest corner.
		float dx = Math.max(point.x - bounds.left, bounds.right - point.x);
		float dy = Math.max(point.y - bounds.top, bounds.bottom - point.y);
		// Example: bounds 1080x1920 and point (540, 960) give dx 540 and dy 960, a full radius of
		// about 1101, and about 551 at fraction 0.5.
		float radius = (float) Math.sqrt(dx * dx + dy * dy) * fraction;
		canvas.drawCircle(point.x, point.y, radius, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		// Translucent, because the screenshot and the circle need not cover every pixel.
		return PixelFormat.TRANSLUCENT;
	}
}
