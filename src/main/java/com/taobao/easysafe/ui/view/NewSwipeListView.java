/*
 * A ListView whose rows can be swiped sideways to remove them. A touch-down records the row under
 * the finger. A move past the touch slop horizontally while staying within it vertically starts a
 * swipe that slides and fades that row. On release, a swipe past half the screen width flies the
 * row off and then collapses its height, and OnItemDismissListener gets the position; a shorter
 * swipe snaps back. downView and downPosition are shared with SlideOutListener and
 * DismissCallbackListener.
 */
package com.taobao.easysafe.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;

import com.nineoldandroids.animation.ValueAnimator;

public class NewSwipeListView extends ListView {

    private boolean swiping = false;
    protected long animationDuration = 150; // 动画的时间
    /**
     * Package-visible so DismissCallbackListener can call it; null until a listener is set.
     */
    OnItemDismissListener dismissListener;

    /**
     * downPosition and downView are set on every touch-down and read by SlideOutListener when the
     * fly-out ends, so they must still name the swiped row at that point.
     */
    int downPosition;
    private float downX;
    private float downY;
    /**
     * Display width in pixels, read once at construction; the swipe threshold and fade rate follow
     * it rather than the list's own width.
     */
    private int screenWidth;
    View downView;
    private int touchSlop;

    public NewSwipeListView(Context context) {
        this(context, null);
    }

    public NewSwipeListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewSwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        screenWidth = display.getWidth();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 删除动画
     * 
     * @param view the view need to delete
     * @param position the position of the view in list
     */
    final void dismissView(final View view, final int position) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        // The starting height is captured before the collapse, so DismissCallbackListener can
        // restore the row afterwards.
        final int originalHeight = view.getHeight();

        // The height animates down to 0 over animationDuration. HeightUpdateListener applies each
        // value, and DismissCallbackListener reports the dismissal and restores the row at the
        // end.
        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 0).setDuration(animationDuration);
        animator.start();
        animator.addListener(new DismissCallbackListener(this, position, view, originalHeight));
        animator.addUpdateListener(new HeightUpdateListener(this, params, view));
    }

    private boolean handleSwipeMove(MotionEvent ev) {
    	// With no row under the touch-down, the move is passed straight to ListView.
    	if (downView == null) {
    		return super.onTouchEvent(ev);
    	}
    	
    	float x = ev.getX();
        float y = ev.getY();
        float deltaX = x - downX;
        float deltaY = y - downY;

        if (Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < touchSlop) {
            swiping = true;
            // Once a swipe starts, ListView is sent a cancel event carrying the same pointer
            // index, so it drops its pending press and scroll for this gesture.
            final MotionEvent cancelEvent = MotionEvent.obtain(ev);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
            onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        }
        
        if (swiping) {
            com.nineoldandroids.view.ViewHelper.setTranslationX(downView, deltaX);
            // Alpha falls twice as fast as the drag. On a 1080px screen a 270px drag gives 1 -
            // 2*270/1080 = 0.5, and 540px or more gives 0.
            com.nineoldandroids.view.ViewHelper.setAlpha(downView, Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / screenWidth)));
            return true;
        } else {
        	return super.onTouchEvent(ev);
        }
        
    }
    
    private void handleActionDown(MotionEvent ev) {
  
        downX = ev.getX();
        downY = ev.getY();

        int position = pointToPosition((int) downX, (int) downY);
        // A touch-down outside any row leaves no row to swipe.
        downPosition = position;
        downView = null;
        
        if (downPosition != INVALID_POSITION) {
            // ListView holds children only for visible rows, so the child index is the position
            // minus the first visible position. Example: position 12 with first visible 10 is
            // child 2.
            downView = getChildAt(downPosition - getFirstVisiblePosition());
        }
    }
    
    
    private void handleActionUp(MotionEvent ev) {
    	if (downView != null && swiping) {
            float deltaX = ev.getX() - downX;
            
            // Past half the screen width the row flies off toward the side it moved;
            // SlideOutListener then starts the height collapse.
            if (Math.abs(deltaX) > screenWidth / 2) {
                com.nineoldandroids.view.ViewPropertyAnimator.animate(downView).translationX(deltaX > 0 ? (float) screenWidth : -screenWidth).
                    alpha(0f).setDuration(animationDuration).setListener(new SlideOutListener(this));
                
            } else {
                // With a null listener, a snap-back ends without dismissing the row.
                com.nineoldandroids.view.ViewPropertyAnimator.animate(downView).translationX(0f).alpha(1f).
                        setListener((com.nineoldandroids.animation.Animator.AnimatorListener) null);
            }
            // Cleared so the next gesture starts as a plain touch.
            swiping = false;
        }
    }
    

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the DOWN, MOVE and UP action codes are handled here; every event, handled or not,
        // is then passed to ListView.
        switch (ev.getAction()) {
            
            case MotionEvent.ACTION_DOWN:
               handleActionDown(ev);
                break;
                
            case MotionEvent.ACTION_MOVE:
            	handleSwipeMove(ev);
                break;
                
            case MotionEvent.ACTION_UP:
            	handleActionUp(ev);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setOnItemDismissListener(OnItemDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
