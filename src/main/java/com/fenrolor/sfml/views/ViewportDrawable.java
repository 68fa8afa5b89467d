/*
 * A Drawable that stores a viewport rectangle and a zoom factor pushed to it as a
 * ZoomScrollView.ViewportListener, and asks its host to redraw through invalidateSelf only when
 * one of those values actually changes. Callers read the public viewport, source and outerBounds
 * rectangles and the zoom field directly; the layout callbacks do nothing.
 */
package com.fenrolor.sfml.views;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import md.BaseFragment;

import app.layout.LayoutListener;

public final class ViewportDrawable
        extends Drawable
        implements LayoutListener, ZoomScrollView.ViewportListener {
    private final Rect tmpOuterBounds = new Rect();
    private final RectF tempRect = new RectF();
    public BaseFragment delegate;

    public float zoom = 1.0F;
    /**
     * Final RectF instances that are updated in place, so any reference a caller keeps to one of
     * them stays current.
     */
    public final RectF source = new RectF();
    private final RectF renderedSource = new RectF();
    public final RectF viewport = new RectF();
    public final RectF outerBounds = new RectF();
    private SparseArray<RectF> layoutRects = new SparseArray();

    @Override
    public final void onLayoutReady() {
    }

    @Override
    public final void onLayoutShown() {
    }

    @Override
    public final void setViewport(float left, float top, float right, float bottom, boolean scrolled, boolean zoomed) {
        // Exact float equality. Repeated callbacks with an identical rectangle return here without
        // invalidating, which avoids needless redraws while scrolling.
        if ((this.viewport.left == left) && (this.viewport.right == right) && (this.viewport.top == top) && (this.viewport.bottom == bottom)) {
            return;
        }
        // Copies the four edges into the existing RectF without allocating a new one.
        this.viewport.set(left, top, right, bottom);
        invalidateSelf();
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final void setZoom(float newZoom) {
        // Setting the same zoom twice, for example 1.0 then 1.0, triggers no redraw.
        if (this.zoom == newZoom) {
            return;
        }
        this.zoom = newZoom;
        invalidateSelf();
    }

    // Sizing is not available while a delegate is set; this throws a NullPointerException then.
    @Override
    public final int getIntrinsicHeight() {
        if (this.delegate != null) {
            throw null;
        }
        return 0;
    }

    @Override
    public final int getIntrinsicWidth() {
        if (this.delegate != null) {
            throw null;
        }
        return 0;
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, which tells the framework that content beneath this
        // drawable may show through.
        return -3;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        bounds.width();
        if (this.delegate != null) {
            throw null;
        }
        bounds.height();
        if (this.delegate != null) {
            throw null;
        }
    }
}
