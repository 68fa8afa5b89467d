package app.startup2

import ek.b_2

/**
 * Startup configuration details.
 */
data class StartupDetailsResponse
(
	/**Flag to represent app level feature disablement */
	@b_2("appDisabled")
	var appDisabled: String? = null,

	/**URL to chat with a pharmacist */
	@b_2("chatWithPharmacistUrl")
	var chatWithPharmacistUrl: String,

	/**URL to chat with a pharmacist off hours */
	@b_2("chatWithPharmacistOffHoursUrl")
	var chatWithPharmacistOffHoursUrl: String,

	@b_2("rite")
	var rite: List<String>,

	/**Enabled features by name */
	@b_2("enabledFeatures")
	var featureFlags: Map<String, Boolean>
)
