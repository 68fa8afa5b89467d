package usecase

import app.featureflag.FeatureFlagRepository
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.Flow

/** One feature flag's current value and each change, read from the given repository. */
fun observeFeatureFlag(repository: FeatureFlagRepository, flag: FeatureFlag): Flow<Boolean> =
    FeatureFlagSource(repository)(flag)
