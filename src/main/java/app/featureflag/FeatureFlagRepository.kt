/*
 * Declares feature-flag access: a suspending fetch of startup details, flag observation and a
 * suspending update.
 */
package app.featureflag

import app.featureflag.repository.FlagFlow
import app.featureflag.repository.FlagsFlow
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import startup.StartUpDetails

interface FeatureFlagRepository {

    suspend fun fetchFlags(): Result<StartUpDetails>

    fun observeFlag(flag: FeatureFlag): FlagFlow
    /**
     * Accepts any number of flags, including none.
     */
    fun observeFlags(vararg flags: FeatureFlag): FlagsFlow

    suspend fun updateFlag(flag: FeatureFlag): Boolean

}
