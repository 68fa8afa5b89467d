/*
 * Forwards a drawable's callbacks to its DrawablePainter: each invalidation bumps the painter's
 * tick and refreshes its intrinsic size, and scheduled runnables go through the shared main-thread
 * handler.
 */
package app.painter

import android.graphics.drawable.Drawable

internal class DrawableCallback(
    val painter: DrawablePainter,
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        painter.invalidations.value += 1
        painter.intrinsicSize.value = painter.drawable.toSize()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, whenMillis: Long) {
        mainHandler.value.postAtTime(what, whenMillis)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.value.removeCallbacks(what)
    }
}
