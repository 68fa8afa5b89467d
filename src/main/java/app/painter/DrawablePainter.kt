/*
 * Draws an Android Drawable and keeps two snapshot states for it: an invalidation tick and the
 * intrinsic size, both updated by DrawableCallback. d attaches the lazily made callback, shows the
 * drawable and starts any animation. c, and b through it, stop the animation, hide the drawable
 * and detach the callback, so invalidations reach the painter only between d and c.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableState
import g4.l_2
import kotlin.math.roundToInt
import app.interop.u6_2
import x2.b_2
import y1.r2_2
import y1.t3_2

internal class DrawablePainter(
    val drawable: Drawable,
) : b_2(), r2_2 {

    val invalidations: ParcelableSnapshotMutableState<Int> = u6_2.t(0, t3_2.a)

    val intrinsicSize: ParcelableSnapshotMutableState<r2.f_2> = u6_2.t(drawable.toSize(), t3_2.a)

    val callback: Lazy<Drawable.Callback> = lazy {
        DrawableCallback(this)
    }

    init {
        drawable.apply {
            // Negative intrinsic sizes mean the drawable has none, so the bounds are left for i to
            // set at draw time.
            if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
        }
    }

    override fun h(): Long = intrinsicSize.value.a

    override fun a(f: Float): Boolean {
        // Maps a fraction onto 0..255: 0.5 gives 127.5, which rounds to 128, and values outside
        // the range are clamped.
        drawable.alpha = (f * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun e(colorFilter: s2.f0_2?): Boolean {
        drawable.colorFilter = colorFilter?.a
        return true
    }

    override fun f(layoutDirection: l_2) {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                l_2.Ltr -> View.LAYOUT_DIRECTION_LTR
                l_2.Rtl -> View.LAYOUT_DIRECTION_RTL
            }
        )
    }

    override fun i(drawScope: u2.f_2) {
        // Reading the tick makes this draw observe invalidateDrawable() calls.
        invalidations.value
        val canvas = drawScope.N0().b()
        // Bounds follow the draw area on every call, rounded, so 100.4 by 50.6 becomes 100 by 51.
        drawable.setBounds(0, 0, r2.f_2.d(drawScope.e()).roundToInt(), r2.f_2.b(drawScope.e()).roundToInt())
        try {
            canvas.e()
            drawable.draw(s2.f_2.a(canvas))
        } finally {
            canvas.n()
        }
    }

    override fun b() = c()

    override fun c() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun d() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }
}
