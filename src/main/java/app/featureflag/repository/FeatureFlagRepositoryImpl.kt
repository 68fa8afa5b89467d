/*
 * Keeps boolean feature flags in a preference store and exposes them as flows. fetchFlags loads
 * startup details from the service and the LaunchDarkly flag map, resolves a value for each flag
 * and writes it through setFlag, so flows from observePreference then see the new values.
 * PreferenceFlow tags each stored boolean with its flag; FlagFlow unwraps it to a single value and
 * FlagsFlow merges several into a map.
 */
package app.featureflag.repository

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.featureflag.FeatureFlagRepository
import app.network2.call
import com.launchdarkly.sdk.android.LDClient
import com.eldenex.core.featureflag.data.service.FeatureFlagService
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import featureflag.datastore.DataStoreManager
import kotlinx.coroutines.Dispatchers
import startup.FeatureDetails
import startup.StartUpDetails

class FeatureFlagRepositoryImpl(
    private val appId: String,
    private val version: String,
    private val featureFlagService: FeatureFlagService,
    private val dataStoreManager: DataStoreManager,
    private val ldClient: LDClient,
) :
    FeatureFlagRepository {

    /**
     * Each flag gets its own preference flow, and the combined map first emits only once every
     * flag has produced a value.
     */
    override fun observeFlags(vararg flags: FeatureFlag): FlagsFlow {
        val prefFlowList = flags.map { observePreference(it) }
        return FlagsFlow(prefFlowList.toList().toTypedArray())
    }

    override fun observeFlag(flag: FeatureFlag): FlagFlow {
        return FlagFlow(observePreference(flag))
    }

    /**
     * Reads the stored value without writing it, returning flag.defaultValue if the key is absent.
     */
    override suspend fun updateFlag(flag: FeatureFlag): Boolean {
        return dataStoreManager.getBooleanValue(
            key = booleanPreferencesKey(flag.id),
            defaultValue = flag.defaultValue
        )
    }

    override suspend fun fetchFlags() = call(Dispatchers.IO) {
        val response = featureFlagService.startupDetails(
            identifier = appId,
            versionNumber = version,
            platformIdentifier = "android"
        ).getDataOrThrow()

        val details = StartUpDetails(
            chatWithPharmacistUrl = response.chatWithPharmacistUrl,
            chatWithPharmacistOffHoursUrl = response.chatWithPharmacistOffHoursUrl,
            appDisabled = response.appDisabled,
            rite = response.rite,
            featureFlags = response.featureFlags.map { (name, enabled) ->
                FeatureDetails(name, enabled)
            },
        )

        val flags = ldClient.allFlags()

        // LaunchDarkly value first, then the startup details, then the flag's default
        FeatureFlag.values().filter {
            // These two flags are not written here, so any values already stored for them stay
            // unchanged.
            it !in setOf(FeatureFlag.SIMULATE_SHOP, FeatureFlag.SIMULATE_SHOP_VALUE)
        }.associateWith { flag ->
            if (flag.id == FeatureFlag.MOBILE_NEW_RX_API.id) {
                // This flag is always stored as false, whatever either source reports.
                false
            } else {
                // A LaunchDarkly key whose value is null falls through to the startup details, and
                // a flag missing from both sources gets defaultValue.
                flags.keys.find { it == flag.id }
                    ?.let {
                        flags[it]?.booleanValue()
                    } ?: details.featureFlags.find { it.name == flag.id }?.isEnabled
                ?: flag.defaultValue
            }
        }.forEach { (flag, enabled) -> setFlag(flag, enabled) }
        // The details are the result of the block, returned after every flag write has finished.
        details
    }

    suspend fun setFlag(flag: FeatureFlag, value: Boolean) = call(Dispatchers.IO) {
        val key = booleanPreferencesKey(flag.id)
        dataStoreManager.setBooleanValue(key, value)
    }

    fun observePreference(flag: FeatureFlag) = PreferenceFlow(
        dataStoreManager.observeBooleanValue(
            key = booleanPreferencesKey(flag.id),
            defaultValue = flag.defaultValue
        ),
        flag
    )
}
