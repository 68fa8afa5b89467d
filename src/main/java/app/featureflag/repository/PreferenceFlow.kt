package app.featureflag.repository

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that pairs each value with its flag.
 *
 * @param [flow] - The values to be paired with the flag.
 * @param [flag] - The flag each value belongs to.
 * */
class PreferenceFlow(
    private val flow: Flow<Boolean>,
    private val flag: FeatureFlag,
) : Flow<Pair<FeatureFlag, Boolean>> {
    /**
     * Each value from the source flow is tagged with the same flag, so combined streams stay
     * distinguishable.
     */
    override suspend fun collect(collector: FlowCollector<Pair<FeatureFlag, Boolean>>) {
        flow.collect(PreferenceFlowCollector(collector, flag))
    }

    class PreferenceFlowCollector(
        private val collector: FlowCollector<Pair<FeatureFlag, Boolean>>,
        private val label: FeatureFlag,
    ) : FlowCollector<Boolean> {
        /**
         * The pair is built from the stored label, not from the value, so a wrong label
         * misattributes every emission.
         */
        override suspend fun emit(value: Boolean) {
            collector.emit(Pair(label, value))
        }
    }
}
