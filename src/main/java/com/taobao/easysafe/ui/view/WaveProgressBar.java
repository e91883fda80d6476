/*
 * Draws a filled area whose top edge sits at the level that progress sets, so 0 leaves the view
 * empty and 100 fills it, and that edge carries one sine wave. setProgress stores the value and
 * asks for a redraw. onDraw then rebuilds the one shared path from the current size and progress
 * each time.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Memory usage drawn as water filling the view from the bottom, with a wave on top; progress runs
 * from 0 to 100 and is animated as the "progress" property.
 */
public class WaveProgressBar extends View {

	/**
	 * Background colour for each memory level 0 to 3, from low use (green) to high use (red).
	 */
	public static final int[] mColors = new int[] { 0xFF2E9E4F, 0xFF2D7FC1, 0xFFE08A00, 0xFFD9453A };

	private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path wavePath = new Path();
	private float progress;

	public WaveProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		wavePaint.setColor(0x80FFFFFF);
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth(), height = getHeight();
		// Level is measured from the top: height 200 and progress 25 give 200 * 0.75 = 150, so the
		// lower quarter is filled.
		float level = height * (1 - progress / 100f);
		// Capping at level keeps the crest from rising past the top of the view; height 200 at
		// progress 25 gives min(10, 150) = 10, and 0 or 100 gives a flat edge.
		float amplitude = progress <= 0 || progress >= 100 ? 0 : Math.min(height / 20f, level);
		wavePath.reset();
		wavePath.moveTo(0, height);
		wavePath.lineTo(0, level);
		// One full sine period across the width.
		for (int x = 0; x <= width; x += 4) {
			wavePath.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / width));
		}
		// The loop steps by 4, so when width is not a multiple of 4 this line ends the wave at the
		// right edge.
		wavePath.lineTo(width, level);
		wavePath.lineTo(width, height);
		wavePath.close();
		canvas.drawPath(wavePath, wavePaint);
	}
}
