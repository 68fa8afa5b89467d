package app.featureflag.repository

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that maps a feature flag and its value to the value alone.
 *
 * @param [flow] - The feature flag value and its key.
 * */
class FlagFlow(
    private val flow: PreferenceFlow,
) : Flow<Boolean> {
    /**
     * This emits only the value. Collectors cannot tell which flag it came from.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FlagFlowCollector(collector))
    }

    class FlagFlowCollector(
        private val collector: FlowCollector<Boolean>,
    ) : FlowCollector<Pair<FeatureFlag, Boolean>> {
        /**
         * The flag label is dropped here because FlagFlow only ever wraps a single flag.
         */
        override suspend fun emit(value: Pair<FeatureFlag, Boolean>) {
            collector.emit(value.second)
        }
    }
}
