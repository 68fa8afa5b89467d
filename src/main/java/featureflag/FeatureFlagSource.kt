package featureflag

import app.featureflag.FeatureFlagRepository
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import kotlinx.coroutines.flow.Flow

/**
 * Observes one feature flag: its current value, then each change.
 */
class FeatureFlagSource(private val repository: FeatureFlagRepository) {

    operator fun invoke(flag: FeatureFlag): Flow<Boolean> = repository.observeFlag(flag)
}
