/*
 * Ends a zoom animation on a zoom scroll view. It clears the view's zooming and animating flags
 * and strips every listener from its zoom animator, so a later animation starts bare. Only then
 * does it tell each zoom listener the settled zoomScale.
 */
package app.storefront.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fenrolor.sfml.views.ZoomScrollView;

public final class ZoomAnimationEndListener extends AnimatorListenerAdapter {

    public final ZoomScrollView scrollView;

    public ZoomAnimationEndListener(ZoomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        scrollView.setZooming(false);
        scrollView.animatingZoom = false;
        scrollView.zoomAnimator.removeAllUpdateListeners();
        scrollView.zoomAnimator.removeAllListeners();
        for (ZoomScrollView.ZoomListener zoomListener : scrollView.zoomListeners) {
            zoomListener.onZoomChanged(scrollView.zoomScale);
        }
    }
}
