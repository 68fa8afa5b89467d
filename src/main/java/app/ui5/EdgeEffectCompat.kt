/*
 * Wraps three EdgeEffect calls in try/catch so that, where the platform lacks the newer API,
 * callers get a fallback instead of an error.
 */
package app.ui5

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

public object EdgeEffectCompat {
    public fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (e: Throwable) {
            EdgeEffect(context)
        }
    }

    public fun getDistance(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.getDistance()
        } catch (_: Throwable) {
            0.0f
        }
    }

    public fun pullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (e: Throwable) {
            // Without onPullDistance, onPull applies the pull and 0 is returned as the consumed
            // distance.
            edgeEffect.onPull(deltaDistance, displacement)
            0.0f
        }
    }
}
