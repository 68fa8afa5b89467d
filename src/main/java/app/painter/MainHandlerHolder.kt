/*
 * Provides a lazily made main-looper Handler and a packed-size conversion for drawables.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

val mainHandler = lazy(mode = LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

internal fun Drawable.toSize(): r2.f_2 =
    r2.f_2(
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            c1.v_2.d(intrinsicWidth, intrinsicHeight)
        } else {
            // Packed value of an unspecified size
            9205357640488583168L
        }
    )
