// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout), not served here.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row with two children: the first (secondary, e.g. a delete button) sits at the right edge
 * under the second (main). Dragging main to the left uncovers secondary; on release it settles
 * open or closed. {@link #open}/{@link #close} do the same by call. Only the right drag edge is
 * built.
 */
public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;
    /** Where the layout rests (or settles to): open or closed. */
    private boolean opened;
    /** The main view's current left edge: 0 closed, minus secondary's width open. */
    private int mainLeft;
    /** Moves main on toward where it settles, one animation frame at a time. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeRevealLayout.this, this);
            }
        }
    };

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // The attributes reach only ViewGroup. The library's dragEdge, mode and fling-velocity
        // attributes are not read here, so drag is always from the right and the fling threshold
        // stays at 300 dp.
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
        minFlingVelocity = (int) (300 * context.getResources().getDisplayMetrics().density);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        opened = true;
        moveMain(-revealWidth(), animation);
    }

    public void close(boolean animation) {
        opened = false;
        moveMain(0, animation);
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int revealWidth() {
        View secondary = secondaryView();
        return secondary == null ? 0 : secondary.getMeasuredWidth();
    }

    private void moveMain(int left, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            dragHelper.smoothSlideViewTo(main, left, main.getTop());
            ViewCompat.postOnAnimation(this, settle);
        } else {
            dragHelper.abort();
            mainLeft = left;
            main.offsetLeftAndRight(left - main.getLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = mainView();
        if (main == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(main, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(main.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(main.getMeasuredHeight(), heightMeasureSpec);
        View secondary = secondaryView();
        if (secondary != null) {
            int widthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    0, secondary.getLayoutParams().width);
            secondary.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        View secondary = secondaryView();
        if (secondary != null) {
            secondary.layout(width - secondary.getMeasuredWidth(), 0, width, secondary.getMeasuredHeight());
        }
        View main = mainView();
        if (main != null) {
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                mainLeft = opened ? -revealWidth() : 0;
            }
            main.layout(mainLeft, 0, mainLeft + main.getMeasuredWidth(), main.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView() && secondaryView() != null;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(-revealWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mainLeft = left;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int reveal = revealWidth();
            opened = xvel < -minFlingVelocity || (xvel <= minFlingVelocity && mainLeft < -reveal / 2);
            dragHelper.settleCapturedViewAt(opened ? -reveal : 0, releasedChild.getTop());
            ViewCompat.postOnAnimation(SwipeRevealLayout.this, settle);
        }
    }
}
