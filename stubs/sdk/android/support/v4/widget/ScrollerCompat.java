// Stand-in for the old support library's ScrollerCompat, which SlidingUpPanelLayout 3.4.0's ViewDragHelper
// names; it hands each call on to AndroidX's ScrollerCompat.
package android.support.v4.widget;

import android.content.Context;
import android.view.animation.Interpolator;

/**
 * Unlike the support library's ScrollerCompat, this stub offers no create(Context) overload and no
 * getCurrVelocity or springBack methods.
 */
public final class ScrollerCompat {

    private final androidx.core.widget.ScrollerCompat mScroller;

    private ScrollerCompat(androidx.core.widget.ScrollerCompat scroller) {
        mScroller = scroller;
    }

    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(androidx.core.widget.ScrollerCompat.create(context, interpolator));
    }

    public boolean isFinished() {
        return mScroller.isFinished();
    }

    public int getCurrX() {
        return mScroller.getCurrX();
    }

    public int getCurrY() {
        return mScroller.getCurrY();
    }

    public int getFinalX() {
        return mScroller.getFinalX();
    }

    public int getFinalY() {
        return mScroller.getFinalY();
    }

    public boolean computeScrollOffset() {
        return mScroller.computeScrollOffset();
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        mScroller.startScroll(startX, startY, dx, dy, duration);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void abortAnimation() {
        mScroller.abortAnimation();
    }
}
