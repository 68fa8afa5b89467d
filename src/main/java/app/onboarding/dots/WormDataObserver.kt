/*
 * Calls refresh on the worm dots indicator whenever the observed data set signals a change, after
 * the base onChanged handling.
 */
package app.onboarding.dots

import android.database.DataSetObserver
import com.eldenex.android.onboarding.viewpagerdotsindicator.WormDotsIndicator

internal class WormDataObserver(private val indicator: WormDotsIndicator) : DataSetObserver() {

  override fun onChanged() {
    super.onChanged()
    indicator.refresh()
  }
}
