/*
 * Draws one filled circle centred in the view, whose radius in dp and opacity can be animated as a
 * pulse. Color and starting radius come from styled attributes. startAnimation drives the radius
 * and circleAlpha properties through their setters, and each setter invalidates, so onDraw
 * repaints with the new values.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.nineoldandroids.animation.PropertyValuesHolder;
import com.taobao.easysafe.R;

public class RadiationView extends View {

    private com.nineoldandroids.animation.ObjectAnimator animator;
    private float circleAlpha = 0.4f; // 透明度

  
    private int viewColor; // View的颜色

    private Context context;
    
    private Paint paint;
    
    private float radius; // 空心圆的半径,单位dp

    public RadiationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs);
      
    }

    /**
     * 将dp转换成px
     */
    private final float dipToPx(float dip) {
        return TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        dip, context.getResources().getDisplayMetrics());
    }

    /**
     * 初始化属性
     */
    private void initAttributes(AttributeSet attrs) {
        paint = new Paint();
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.radiatiview);
        // The radius is read as an integer and kept in dp; onDraw converts it to pixels. It
        // defaults to 10.
        radius = typedArray.getInt(R.styleable.radiatiview_radiation_radius, 10);
        viewColor = typedArray.getColor(R.styleable.radiatiview_radiation_color, 0xFFFF0000);
        typedArray.recycle();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(2);
    }
    
    /**
     * 停止动画
     */
    public void stopAnimation(){
        // Does nothing if no animation has been started yet.
        if (animator != null) {
            animator.cancel();
        }
    }
    
    /**
     * 开始动画,同时改变透明度和半径.
     */
    public void startAnimation(float from, float to, float radiusFrom, float radiusTo, long duration, boolean repeat) {
        // "circleAlpha" and "radius" must match setCircleAlpha and setRadius. Each call first stops
        // the stored animator, so only one pulse runs.
        stopAnimation();
        animator = com.nineoldandroids.animation.ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder
                .ofFloat("circleAlpha", from, to), PropertyValuesHolder.ofFloat("radius", radiusFrom, radiusTo));
         
        // The duration covers one cycle; with repeat set, cycles restart indefinitely.
        animator.setDuration(duration);
        animator.start();
        if (repeat) {
            // Each cycle jumps back to the start values.
            animator.setRepeatCount(com.nineoldandroids.animation.ValueAnimator.INFINITE); // 无限重复
            animator.setRepeatMode(com.nineoldandroids.animation.ValueAnimator.RESTART); // 从头重新开始
        }
    }

    public float getCircleAlpha() {
        return circleAlpha;
    }
    
    public float getRadius() {
        return radius;
    }

  
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(viewColor);
        // Opacity 0 to 1 maps to paint alpha 0 to 255; for example 0.4 gives 102.
        paint.setAlpha((int) (255 * circleAlpha));
        
        // The radius is converted on every draw, so animated dp values follow the screen density;
        // at density 3, 90 dp is 270 px.
        final float radiusPx = dipToPx(radius); 
        
        final int cw = getWidth();
        final int ch = getHeight();
        
        // Centre coordinates use integer division, so an odd width or height puts the centre half
        // a pixel toward the left or top.
        canvas.drawCircle(cw / 2, ch / 2, radiusPx, paint);
    }

    public void setCircleAlpha(float circleAlpha) {
        this.circleAlpha = circleAlpha;
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
    
    /**
     * The view is not invalidated here; the new color shows on the next redraw, which a running
     * animation triggers every frame.
     */
    public void setViewColor(int viewColor) {
        this.viewColor = viewColor;
    }
}
