/*
 * Draws one bitmap stretched to its bounds while its preload rectangle lies near the viewport, and
 * drops the bitmap when it does not. It listens to a zoom scroll view, so a change of viewport or
 * zoom triggers a redraw.
 */
package app.storefront.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import app.layout.LayoutHelper;

import com.fenrolor.sfml.views.ZoomScrollView;

import registry.ComponentRegistry;

/**
 * Represents a zoomable image tile.
 */
public final class ZoomTileDrawable extends BitmapDrawable implements ZoomScrollView.ZoomListener {

    public String sourceUrl;
    public Bitmap bitmap;

    public final RectF tempRect = new RectF();
    public float intrinsicWidth;
    public float intrinsicHeight;

    public float scale = 1.0f;
    public final RectF viewport = new RectF();
    public final RectF preloadRect = new RectF();

    @Override
    public void setViewport(float width, float height, float tx, float ty, boolean immediately, boolean debug) {
        viewport.set(width, height, tx, ty);
        invalidateSelf();
    }

    /**
     * When out of range, the bitmap is discarded so it can be released. In range with no bitmap,
     * nothing is drawn; an existing bitmap is drawn whole, with no paint.
     */
    @Override
    public void draw(final Canvas canvas) {
        // do bounds check first
        if (!isNearViewport()) {
            bitmap = null;
            return;
        }

        // near the viewport but no bitmap yet
        if (bitmap == null) {
            if (isNearViewport() && sourceUrl != null && !TextUtils.isEmpty(sourceUrl)) {
                ComponentRegistry.get(LayoutHelper.class);
            }
        } else {
            // draw bitmap
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        }
    }

    /**
     * The viewport grows on each side by its own size times scale, so a viewport 0..100 wide at
     * scale 2 is tested as -200..300. RectF.intersect also shrinks preloadRect to the overlap when
     * the two meet.
     */
    public boolean isNearViewport() {
        float marginX = viewport.width() * scale;
        float marginY = viewport.height() * scale;
        return (preloadRect.intersect(viewport.left - marginX, viewport.top - marginY, viewport.right + marginX, viewport.bottom + marginY));
    }

    @Override
    public void onZoomChanged(float scale) {
        if (this.scale == scale) {
            return;
        }
        this.scale = scale;
        invalidateSelf();
    }

    @Override
    public void onReset() {

    }

    /**
     * Truncates the float size, so 99.9 is reported as 99.
     */
    @Override
    public int getIntrinsicHeight() {
        return (int) intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) intrinsicWidth;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Alpha is ignored, and draw passes no paint, so fading has no effect.
     */
    @Override
    public void setAlpha(int alpha) {
        // not supported
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // not supported
    }
}
