package com.eldenex.feature.rewards.fragment

import android.location.Location
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rewards4.WeeklyAdScreen
import rewards2.WeeklyAdFragmentArgs

/**
 * Shows the weekly ad for the deep link passed through navigation arguments.
 */
class WeeklyAdFragment : InjectableWeeklyAdFragment() {

  /**
   * Despite the name, this holds the navigation arguments, not a view model.
   */
  private val viewModel: WeeklyAdFragmentArgs by navArgs()

  @Composable
  override fun renderContent() {
    // Choosing another store pops back to the store selector this ad was opened from.
    WeeklyAdScreen(viewModel.storeId, onSelectStore = {
      findNavController().popBackStack()
    })
  }

  /**
   * A new device location from a child change-location screen: the ad is the chosen store's, so
   * this goes back to the store selector, as choosing another store does.
   */
  fun onLocationChanged(location: Location) {
    findNavController().popBackStack()
  }
}
