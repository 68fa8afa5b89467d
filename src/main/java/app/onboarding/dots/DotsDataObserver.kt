/*
 * Refreshes the dots indicator each time the observed data set reports a change, after the base
 * class's onChanged has run.
 */
package app.onboarding.dots

import android.database.DataSetObserver
import com.eldenex.android.onboarding.viewpagerdotsindicator.DotsIndicator

internal class DotsDataObserver(private val indicator: DotsIndicator) : DataSetObserver() {

  override fun onChanged() {
    super.onChanged()
    indicator.refresh()
  }
}
