package usecase

import com.eldenex.core.featureflag.domain.model.FeatureFlag
import featureflag.FeatureFlagSource
import kotlinx.coroutines.flow.Flow

/** One feature flag's current value and each change, read through the given flag source. */
fun observeFeatureFlag(source: FeatureFlagSource, flag: FeatureFlag): Flow<Boolean> = source(flag)
