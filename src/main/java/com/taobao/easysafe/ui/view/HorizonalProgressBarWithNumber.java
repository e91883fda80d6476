/*
 * A horizontal progress bar that draws its own line with a percentage label riding at the progress
 * point, rather than the platform drawable. Colors, bar heights, text size, text offset and label
 * visibility come from styled attributes, with dp and sp defaults. onSizeChanged stores the usable
 * width, and onMeasure sizes the height to fit the thickest bar or the text. onDraw then places
 * the reached line, the label and the unreached line along that width.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import com.taobao.easysafe.R;

public class HorizonalProgressBarWithNumber extends ProgressBar {

	protected static final int	DEFAULT_TEXT_SIZE				= 10;
	protected static final int	DEFAULT_TEXT_COLOR				= 0xFFFC00D1;
	protected static final int	DEFAULT_COLOR_UNREACHED_COLOR	= 0xFFD3D6DA;
	protected static final int	DEFAULT_HEIGHT_REACHED_PROGRESS_BAR		= 2;
	protected static final int	DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR	= 2;
	protected static final int	DEFAULT_SIZE_TEXT_OFFSET		= 10;
	protected int				textColor						= DEFAULT_TEXT_COLOR;
	/**
	 * Field initializers run after the ProgressBar constructor, so getResources already works
	 * here. These pixel values are the fallbacks initAttributes passes in.
	 */
	protected int				textSize						= spToPx(DEFAULT_TEXT_SIZE);
	protected int				textOffset						= dipToPx(DEFAULT_SIZE_TEXT_OFFSET);
	protected int				reachedBarHeight				= dipToPx(DEFAULT_HEIGHT_REACHED_PROGRESS_BAR);
	protected int				reachedBarColor					= DEFAULT_TEXT_COLOR;
	protected int				unreachedBarColor				= DEFAULT_COLOR_UNREACHED_COLOR;
	protected int				unreachedBarHeight				= dipToPx(DEFAULT_HEIGHT_UNREACHED_PROGRESS_BAR);
	protected boolean			textVisible						= true;
	protected Paint				paint							= new Paint();
	/**
	 * Width between the left and right padding, set in onSizeChanged; it stays 0 until the first
	 * size change.
	 */
	protected int				contentWidth;

	public HorizonalProgressBarWithNumber(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HorizonalProgressBarWithNumber(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setHorizontalScrollBarEnabled(true);
		initAttributes(attrs);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
	}

	private void initAttributes(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs,
				R.styleable.HorizontalProgressBarWithNumber);
		textColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_text_color,
				DEFAULT_TEXT_COLOR);
		// getDimension returns pixels, so the already converted field values serve as defaults.
		textSize = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_size,
				textSize);
		// The reached line falls back to the text color just read, so setting only the text color
		// also tints the reached line.
		reachedBarColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_reached_color,
				textColor);
		unreachedBarColor = attributes.getColor(R.styleable.HorizontalProgressBarWithNumber_progress_unreached_color,
				DEFAULT_COLOR_UNREACHED_COLOR);
		reachedBarHeight = (int) attributes.getDimension(
				R.styleable.HorizontalProgressBarWithNumber_progress_reached_bar_height, reachedBarHeight);
		unreachedBarHeight = (int) attributes.getDimension(
				R.styleable.HorizontalProgressBarWithNumber_progress_unreached_bar_height, unreachedBarHeight);
		textOffset = (int) attributes.getDimension(R.styleable.HorizontalProgressBarWithNumber_progress_text_offset,
				textOffset);
		int textVisible = attributes.getInt(R.styleable.HorizontalProgressBarWithNumber_progress_text_visibility,
				0);
		// Any nonzero visibility value hides the label; the default of 0 keeps it shown.
		if (textVisible != 0) {
			this.textVisible = false;
		}
		attributes.recycle();
	}

	protected int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
				.getDisplayMetrics());
	}

	protected int spToPx(int sp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources()
				.getDisplayMetrics());
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		canvas.save();
		// The origin moves to the left padding and the vertical middle, so every line is drawn at
		// y 0.
		canvas.translate(getPaddingLeft(), getHeight() / 2);
		
		boolean skipUnreached = false;
		// Example: progress 30, max 100 and contentWidth 500 give a ratio of 0.3 and progressPosX
		// 150.
		float ratio = getProgress() * 1.0f / getMax();
		float progressPosX = (int)(ratio * contentWidth);
		String text = getProgress() + "%";
		float textWidth = paint.measureText(text);
		// Half of descent plus ascent is negative, so drawing the text at -textHeight centres it
		// on the line.
		float textHeight = (paint.descent() + paint.ascent()) / 2.0f;
		
		// Near the end the label is pushed left to finish at contentWidth, and no unreached line
		// is drawn. Example: width 500 at progress 98 gives 490, and with a 30px label 490 + 30 >
		// 500, so the label starts at 470.
		if (progressPosX + textWidth > contentWidth) {
			progressPosX = contentWidth - textWidth;
			skipUnreached = true;
		}
		
		// The reached line stops half the offset short of the label; when endX is zero or less, as
		// near 0%, no reached line is drawn.
		float endX = progressPosX - textOffset / 2;
		if (endX > 0) {
			paint.setColor(reachedBarColor);
			paint.setStrokeWidth(reachedBarHeight);
			canvas.drawLine(0, 0, endX, 0, paint);
		}

		if (textVisible) {
			paint.setColor(textColor);
			canvas.drawText(text, progressPosX, -textHeight, paint);
		}
		
		if (!skipUnreached) {
			// The unreached line resumes half the offset past the label's right edge.
			float start = progressPosX + textOffset / 2 + textWidth;
			paint.setColor(unreachedBarColor);
			paint.setStrokeWidth(unreachedBarHeight);
			canvas.drawLine(start, 0, contentWidth, 0, paint);
		}
		canvas.restore();
		
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Unless the parent fixes the height, it becomes the padding plus the largest of the two
		// bar heights and the text's ascent-plus-descent size, passed on as EXACTLY.
		if (MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY) {
			float textHeight = (paint.descent() + paint.ascent());
			float height = getPaddingTop() + getPaddingBottom();
			heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (Math.max(Math.max(reachedBarHeight, unreachedBarHeight), Math.abs(textHeight)) + height), MeasureSpec.EXACTLY);
			
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Padding is taken off here so onDraw can map progress straight onto the drawable width.
		contentWidth = w - getPaddingRight() - getPaddingLeft();
	}
}
