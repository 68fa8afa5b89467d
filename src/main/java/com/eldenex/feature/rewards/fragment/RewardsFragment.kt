/*
 * Shows the rewards screen in Compose from fixed sample values, gated on the view model's flag
 * state. renderContent reads flagsState and builds one remembered RewardsViewState from literals.
 * Once the state is Success, it wires each screen action to a bottom sheet or dialog, or to
 * analytics plus navigation when the weekly ad flag is on. ObserveLifecycle keeps a
 * RewardsStartObserver on the current lifecycle owner while the composable stays in composition.
 */
package com.eldenex.feature.rewards.fragment

import analyticsevents.AnalyticsEventFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.feature.rewards.model.AutoConversionState
import com.eldenex.feature.rewards.viewmodel.RewardsFragmentViewModel
import app.ui.extensions.showBottomSheet
import app.flow.util.rememberFlowState
import rewardsscreen.RewardsScreen
import rewards4.RewardsViewActions
import app.rewards.history.RewardsViewState
import rewards2.BarcodeBottomSheet
import rewards2.PlaceholderScreen
import rewards2.EmptyStateSheet
import rewards2.InjectableRewardsFragment
import app.biometric.LifecycleObserverDisposable
import rewards2.RewardsStartObserver
import rewards2.StoreSelectorScreen
import rewards2.WeeklyAdSheet
import app.dialog.DialogUtils

class RewardsFragment : InjectableRewardsFragment() {

    companion object {
        private val TAG = RewardsFragment::class.simpleName
    }

    val viewModel: RewardsFragmentViewModel by viewModels()

    @Composable
    override fun renderContent() {
        // Collected as Compose state; both the Success check below and the weekly ad click read
        // state.value, the click at the moment it fires.
        val state = rememberFlowState(viewModel.flagsState)
        // Hard-coded rewards values shown on the screen
        val barCodeRequested = true
        val isSignedIn = true
        val barCodeNumber = "EC753SF57373"
        val rewardsBalance = "6,000"
        val bonusCash = "6,615"
        val bonusCashValue = "$0.00"
        val showNextBirthday = false
        val conversionFlag = true
        val autoConRequested = false
        val nextBirthday = "5/10/2023"
        val currentPoints = 6615
        val targetPoints = 6000
        // Called on each composition, but its DisposableEffect re-runs only when the lifecycle
        // owner changes, so recomposition does not add the observer again.
        ObserveLifecycle()
        // With no keys, remember builds this once and keeps it across recompositions; its inputs
        // are the literals above plus a few inline values, so nothing here would refresh it.
        val rewardsDetails = remember {
            RewardsViewState(
                bonusCash,
                bonusCashValue,
                0.5f,
                6,
                rewardsBalance,
                "10.00",
                barCodeRequested,
                isSignedIn,
                true,
                currentPoints,
                targetPoints,
                conversionFlag,
                barCodeNumber,
                autoConRequested,
                7000,
                nextBirthday,
                showNextBirthday
            )
        }
        // Nothing is drawn until the flags state is Success; any other state leaves the content
        // empty.
        if (state.value is RewardsFragmentViewModel.RewardsState.Success
        ) {

            // Remembered without keys, so the lambdas are created once; they capture the State
            // holder rather than its value, which is why onWeeklyAdClick casts state.value at
            // click time and sees the latest flags.
            val rewardsViewActions: RewardsViewActions =
                remember {
                    // The barcode sheet gets its value through the KEY_BARCODE_CONTENT argument,
                    // so the sheet must read that same key. The enable and update sheets both pass
                    // the same points and 3000, and differ only in the 6/9 and false/true
                    // arguments.
                    RewardsViewActions(
                        onRewardsCardClick = {
                            val barCodeFragment: BarcodeBottomSheet = BarcodeBottomSheet()
                            barCodeFragment.arguments =
                                bundleOf(
                                    "KEY_BARCODE_CONTENT" to rewardsDetails.barCodeValue
                                )
                            showBottomSheet(barCodeFragment, {}, {})

                        },
                        onShowHowToEarnBottomSheetDialog = {
                            val weekAddRewardsFragment = WeeklyAdSheet()
                            weekAddRewardsFragment.show(
                                this.parentFragmentManager,
                                "x"
                            )
                        },
                        onShowEnableBottomSheetDialog = {
                            val bottomSheet: AutoConversionBottomSheet =
                                AutoConversionBottomSheet.newInstance(
                                    AutoConversionState(
                                        currentPoints,
                                        targetPoints,
                                        3000, 6, false, false
                                    )

                                )
                            showBottomSheet(bottomSheet, {}, {})
                        },
                        onShowUpdateSettingsBottomSheetDialog = {
                            val autoConversionBottomSheet = AutoConversionBottomSheet.newInstance(
                                AutoConversionState(
                                    currentPoints,
                                    targetPoints,
                                    3000, 9, true, false
                                )
                            )

                            showBottomSheet(autoConversionBottomSheet, {}, {})
                        },
                        onShowDisableBottomSheetDialog = {
                            val storeSelectorFragment = StoreSelectorScreen()
                            showBottomSheet(storeSelectorFragment, {}, {})
                        },
                        onWeeklyAdClick = {
                            val flagsState = state.value as RewardsFragmentViewModel.RewardsState.Success
                            if (flagsState.flags.getValue(FeatureFlag.WEEKLY_AD)) {
                                // Runs only when the weekly ad flag is true, and the analytics
                                // event is sent before navigating away.
                                DialogUtils.sendEvent(viewModel.events, AnalyticsEventFactory.create())
                                findNavController().navigate(R.id.action_rewardsFragment_to_storeSelectorFragment)
                            }

                        },
                        onPointsActivityClick = {
                            val bottomSheet: PlaceholderScreen =
                                PlaceholderScreen()
                            bottomSheet.show(
                                parentFragmentManager,
                                "z"
                            )
                        },
                        onBonusActivityClick = {
                            val sheet =
                                EmptyStateSheet()

                            sheet
                                .show(parentFragmentManager, "b0")
                        }
                    )
                }
            RewardsScreen(rewardsDetails = rewardsDetails, rewardsViewActions)
        }
    }

    /**
     * Defaults to LocalLifecycleOwner.current, so the observer follows whichever lifecycle owner
     * this composition provides.
     */
    @Composable
    fun ObserveLifecycle(lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current) {
        DisposableEffect(lifecycleOwner) {
            // The observer is built around this fragment, while its events come from
            // lifecycleOwner, which may be a different owner.
            val observer = RewardsStartObserver(this@RewardsFragment)

            lifecycleOwner.lifecycle.addObserver(observer)

            // Returned as the effect's dispose result, which runs when the key changes or this
            // composable leaves composition; it receives both the owner and the observer that was
            // registered.
            LifecycleObserverDisposable(lifecycleOwner, observer)
        }
    }

}
