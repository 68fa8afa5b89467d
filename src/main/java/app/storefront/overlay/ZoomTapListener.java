/*
 * Forwards only the down, confirmed single-tap and double-tap callbacks to the zoom scroll view.
 * Every other callback keeps the SimpleOnGestureListener default, which does nothing and returns
 * false.
 */
package app.storefront.overlay;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.fenrolor.sfml.views.ZoomScrollView;

public final class ZoomTapListener extends GestureDetector.SimpleOnGestureListener {

    public final ZoomScrollView scrollView;

    public ZoomTapListener(ZoomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return scrollView.onDown(e);
    }

    /**
     * Called only after the detector has ruled out a second tap.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return scrollView.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return scrollView.onDoubleTap(e);
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return scrollView.onDoubleTapEvent(e);
    }
}
