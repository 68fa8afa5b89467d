/*
 * Connects a gesture detector's basic callbacks to a zoom scroll view. Each callback is forwarded
 * with the same arguments to the view's method of the same name, and its result is returned
 * unchanged, so the view alone decides which gestures are consumed.
 */
package app.storefront.overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrolor.sfml.views.ZoomScrollView;

public final class ZoomGestureListener implements GestureDetector.OnGestureListener {

    public final ZoomScrollView scrollView;

    public ZoomGestureListener(ZoomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The value returned here becomes the detector's result for the down event, so it decides
        // whether the gesture is treated as handled.
        return scrollView.onDown(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        scrollView.onShowPress(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return scrollView.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return scrollView.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        scrollView.onLongPress(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return scrollView.onFling(e1, e2, velocityX, velocityY);
    }
}
