/*
 * Lets the worm indicator's view width act as a float value. e0 reads layoutParams.width; n0
 * stores the value truncated to an int, for example 27.9 becomes 27, then calls requestLayout so
 * the change takes effect.
 */
package app.onboarding.dots

import android.support.v4.media.a_2
import com.eldenex.android.onboarding.viewpagerdotsindicator.WormDotsIndicator

internal class WormWidthProperty(private val indicator: WormDotsIndicator) : a_2(0) {

  override fun e0(obj: Any?): Float {
    val layoutParams = indicator.view!!.layoutParams
    return layoutParams.width.toFloat()
  }

  override fun n0(value: Float, obj: Any?): Unit {
    val view = indicator.view!!
    view.layoutParams.width = value.toInt()
    view.requestLayout()
  }
}
