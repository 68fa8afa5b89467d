/*
 * Startup settings whose chat URLs, lists and feature flags default to empty, with the
 * app-disabled text turned into a flag.
 */
package startup

data class StartUpDetails(
    val chatWithPharmacistUrl: String = "",
    val chatWithPharmacistOffHoursUrl: String = "",
    val rite: List<String> = listOf(),
    val featureFlags: List<FeatureDetails> = listOf(),
    val appDisabled: String? = null
) {
    /**
     * Set once at construction: "Y" or "y" gives true, while "n", null or anything else gives
     * false.
     */
    val isAppDisabled: Boolean = when {
        "y".equals(appDisabled, ignoreCase = true) -> true
        "n".equals(appDisabled, ignoreCase = true) -> false
        else -> false
    }
}
