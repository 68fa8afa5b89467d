/*
 * Runs one frame of an animated zoom on a zoom scroll view. It rebuilds the target rectangle from
 * the animator's integer LEFT, TOP, RIGHT and BOTTOM values and picks the largest scale that fits
 * that rectangle inside the view. It clamps that scale to 1..5, applies it, and scrolls so the
 * rectangle's scaled top-left sits at the view origin.
 */
package app.storefront.overlay;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.fenrolor.sfml.views.ZoomScrollView;

public final class ZoomAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ZoomScrollView scrollView;

    public ZoomAnimationUpdateListener(ZoomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Rect targetRect = new Rect();
        targetRect.left = (Integer) animation.getAnimatedValue("LEFT");
        targetRect.top = (Integer) animation.getAnimatedValue("TOP");
        targetRect.right = (Integer) animation.getAnimatedValue("RIGHT");
        targetRect.bottom = (Integer) animation.getAnimatedValue("BOTTOM");
        // For example, a 1080x1920 view with a 540x480 target gives min(2.0, 4.0) = 2.0, while a
        // 100x100 target in the same view gives 10.8, which the checks below cut to 5.
        float endZoomScale = (float) Math.max(
                Math.min(
                        scrollView.getWidth() / (double) targetRect.width(),
                        scrollView.getHeight() / (double) targetRect.height()
                ),
                1.0);
        // keep the zoom scale within 1x..5x
        if (endZoomScale < 1.0) {
            endZoomScale = 1.0f;
        }
        if (endZoomScale > 5.0f) {
            endZoomScale = 5.0f;
        }
        float lastZoomScale = scrollView.zoomScale;
        scrollView.setZoomScale(endZoomScale);
        if (lastZoomScale != scrollView.zoomScale) {
            scrollView.setZooming(true);
        }
        float endZoomScaleCorrected = scrollView.getZoomScale();
        scrollView.scrollTo(
                (int) (targetRect.left * endZoomScaleCorrected),
                (int) (targetRect.top * endZoomScaleCorrected));
    }
}
