/*
 * Pairs a feature flag's name with whether it is enabled.
 */
package startup

data class FeatureDetails(
    val name: String,
    val isEnabled: Boolean
)
