/*
 * Exposes the indicator view's layout width as a float value. e0 reads layoutParams.width, and n0
 * truncates the value to an int, stores it and requests a new layout.
 */
package app.onboarding.dots

import android.support.v4.media.a_2
import com.eldenex.android.onboarding.viewpagerdotsindicator.DotsIndicator

internal class DotsWidthProperty(private val indicator: DotsIndicator) : a_2(0) {

  override fun e0(obj: Any?): Float {
    val layoutParams = indicator.view!!.layoutParams
    return layoutParams.width.toFloat()
  }

  override fun n0(value: Float, obj: Any?) {
    val view = indicator.view!!
    view.layoutParams.width = value.toInt()
    view.requestLayout()
  }
}
