/*
 * Shows the auto-conversion settings as a bottom-sheet dialog. newInstance stores the current
 * AutoConversionState in the arguments, and renderContent reads it back and passes it to
 * AutoConversionContent along with fixed threshold and time-frame choices. A change goes back to
 * the caller as a fragment result under key "a" before the sheet dismisses. The convert action
 * instead clears any pending result under that key and then dismisses.
 */
package com.eldenex.feature.rewards.fragment

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavHostController
import com.eldenex.android.R
import com.eldenex.feature.rewards.model.AutoConversionState
import rewards4.AutoConversionContent
import rewards2.InjectableFragment

class AutoConversionBottomSheet : InjectableFragment() {

  @Composable
  override fun renderContent(navHostController: NavHostController) {

    val autoConversionState: AutoConversionState

    // API 33 added the typed getParcelable overload, so older releases need the deprecated one. In
    // both branches the !! throws if the sheet was built without newInstance, because KEY_STATE is
    // then absent.
    if (Build.VERSION.SDK_INT >= 33) {
      autoConversionState =
        requireArguments().getParcelable("KEY_STATE", AutoConversionState::class.java)!!
    } else {
      @Suppress("DEPRECATION")
      autoConversionState =
        requireArguments().getParcelable<AutoConversionState>("KEY_STATE")!!
    }

    // There are ten entries stepping by 1000 points, and the second format argument is always the
    // first divided by 500, so 3000 gives 6.
    val pointsOptions = listOf(
      getString(R.string.threshold_list_item, 1000, 2),
      getString(R.string.threshold_list_item, 2000, 4),
      getString(R.string.threshold_list_item, 3000, 6),
      getString(R.string.threshold_list_item, 4000, 8),
      getString(R.string.threshold_list_item, 5000, 10),
      getString(R.string.threshold_list_item, 6000, 12),
      getString(R.string.threshold_list_item, 7000, 14),
      getString(R.string.threshold_list_item, 8000, 16),
      getString(R.string.threshold_list_item, 9000, 18),
      getString(R.string.threshold_list_item, 10000, 20)
    )

    val timeFrameOptions = listOf(
      getString(R.string.months, 6),
      getString(R.string.months, 9),
      getString(R.string.months, 12)
    )
    AutoConversionContent(
      state = autoConversionState,
      thresholdItems = pointsOptions,
      timeFrameItems = timeFrameOptions,
      onChange = { thresholdPoints, timeFrame ->
        setFragmentResult(
          "a", bundleOf(
            "KEY_THRESHOLD" to thresholdPoints,
            "KEY_TIMEFRAME" to timeFrame
          )
        )
        dismiss()
      },
      onConvert = {
        clearFragmentResult("a")
        dismiss()
      }
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style is set in onCreate, before the dialog is built, so the sheet takes the
    // bottom-sheet theme.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle)
  }

  companion object Factory {
    fun newInstance(currentState: AutoConversionState): AutoConversionBottomSheet {
      return AutoConversionBottomSheet().apply {
        arguments = bundleOf(
          "KEY_STATE" to currentState
        )
      }
    }
  }
}
