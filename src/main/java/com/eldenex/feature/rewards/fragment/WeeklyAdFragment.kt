package com.eldenex.feature.rewards.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import rewards4.WeeklyAdScreen as WeeklyAdContent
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
    WeeklyAdContent(viewModel.storeId, onSelectStore = {
      findNavController().popBackStack()
    })
  }
}
