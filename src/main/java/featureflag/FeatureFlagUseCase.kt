package featureflag

import app.featureflag.FeatureFlagRepository
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow

/**
 * Observes the given feature flags together: one map of flag to value per change.
 */
class FeatureFlagUseCase(private val repository: FeatureFlagRepository) {

    operator fun invoke(vararg flags: FeatureFlag): Flow<Map<FeatureFlag, Boolean>> = repository.observeFlags(*flags)
}
