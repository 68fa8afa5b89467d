package app.featureflag.repository

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A [Flow] that maps values to multiple feature flags.
 *
 * @param [flows] - The array of flags whose values should be combined into a single map.
 */
class FlagsFlow(
    private val flows: Array<out Flow<Pair<FeatureFlag, Boolean>>>,
) : Flow<Map<FeatureFlag, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Map<FeatureFlag, Boolean>>) {
        // Nothing is emitted until every flow has emitted once. If a flag appears twice, the map
        // keeps the later pair.
        combine(*flows) { pairs -> mapOf(*pairs) }.collect(collector)
    }
}
