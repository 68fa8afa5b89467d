/*
 * Provides the weekly-ad flag state to the rewards screen. The provider's flag map passes through
 * a hand-written Flow wrapper that turns each map into a Success state, and flagsState shares that
 * stream through stateInWithRetry in the view model's scope.
 */
package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import featureflag.FeatureFlagUseCase
import app.analytics.bridge.AepEventForwarder
import app.flow.util.stateInWithRetry
import app.ui2.LoadState
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted

class RewardsFragmentViewModel(
    featureFlagProvider: FeatureFlagUseCase,
    @JvmField val events: AepEventForwarder
) : ViewModel() {


    sealed class RewardsState : LoadState() {
        data class Success(val flags: Map<FeatureFlag, Boolean>) : RewardsState()
    }


    /**
     * WEEKLY_AD is the only flag requested; the spread array passes it as one vararg element.
     */
    private val featureFlagFlow = FeatureFlagFlow(
        featureFlagProvider(
            *arrayOf(FeatureFlag.WEEKLY_AD)
        )
    )

    val flagsState =
        featureFlagFlow.stateInWithRetry(viewModelScope, SharingStarted.Lazily)

    private class FeatureFlagFlow(
        private val source: Flow<Map<FeatureFlag, Boolean>>
    ) : Flow<RewardsState.Success> {

        override suspend fun collect(collector: FlowCollector<RewardsState.Success>) {
            // Each collection subscribes to the source again, so nothing is cached between
            // collectors.
            source.collect(FeatureFlagCollector(collector))
        }

        private class FeatureFlagCollector(
            private val downstream: FlowCollector<RewardsState.Success>
        ) : FlowCollector<Map<FeatureFlag, Boolean>> {

            /**
             * Each incoming map becomes exactly one Success state, with nothing filtered or
             * merged.
             */
            override suspend fun emit(value: Map<FeatureFlag, Boolean>) {
                downstream.emit(RewardsState.Success(value))
            }
        }
    }
}
