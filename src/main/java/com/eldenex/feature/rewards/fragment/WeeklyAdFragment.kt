package com.eldenex.feature.rewards.fragment

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import screens.WeeklyAdContent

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
    // Back pops this destination off the navigation stack.
    WeeklyAdContent(viewModel.deepLink, onBackPressed = {
      findNavController().popBackStack()
    })
  }
}
