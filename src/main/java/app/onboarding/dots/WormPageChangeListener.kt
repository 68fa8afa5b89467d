/*
 * Moves the worm indicator's two springs as the pager scrolls. Targets come from the page position
 * and the scroll offset. A spring is written only when its target changed, and c() is called on it
 * while its f flag is false. Selecting a page runs the wc.a_2 hooks, and state changes are
 * ignored.
 */
package app.onboarding.dots

import androidx.viewpager.widget.ViewPager
import com.eldenex.android.onboarding.viewpagerdotsindicator.WormDotsIndicator

internal class WormPageChangeListener(private val indicator: WormDotsIndicator) : ViewPager.i {

  override fun b(state: Int) {}

  override fun c(position: Int) {
    // The second hook call is repeated before rethrowing if it fails.
    wc.a_2.k()
    try {
      wc.a_2.l()
    } catch (e: Throwable) {
      wc.a_2.l()
      throw e
    }
  }

  /**
   * Scroll offsets below 0.1 keep the target on the current dot, and offsets above 0.9 put x on
   * the next dot. Offsets in between stretch y to dotDiameter + dotWidth. With dotWidth 10,
   * dotSpacing 5, startOffset 0 and position 1, dotDiameter is 20: offset 0.5 yields x 20, y 30,
   * while offset 0.95 yields x 40, y 10.
   */
  override fun a(positionOffset: Float, position: Int) {
    val x: Float
    val y: Float

    val dotWidth = indicator.dotWidth
    val dotDiameter = dotWidth + 2 * indicator.dotSpacing

    val startOffset = indicator.startOffset

    if (positionOffset >= 0.0f && positionOffset < 0.1f) {
      x = position.toFloat() * dotDiameter + startOffset.toFloat()
      y = dotWidth.toFloat()
    } else if (positionOffset >= 0.1f && positionOffset <= 0.9f) {
      x = position * dotDiameter.toFloat() + startOffset
      y = dotDiameter.toFloat() + dotWidth
    } else {
      x = (position + 1).toFloat() * dotDiameter + startOffset.toFloat()
      y = dotWidth.toFloat()
    }

    // Writes happen only on a float-level change, so repeated scroll callbacks inside one band do
    // not reset the springs.
    if (indicator.xSpring!!.t.i.toFloat() != x) {
      indicator.xSpring!!.t.i = x.toDouble()
    }

    if (indicator.ySpring!!.t.i.toFloat() != y) {
      indicator.ySpring!!.t.i = y.toDouble()
    }

    if (!indicator.xSpring!!.f) {
      indicator.xSpring!!.c()
    }

    if (!indicator.ySpring!!.f) {
      indicator.ySpring!!.c()
    }
  }
}
