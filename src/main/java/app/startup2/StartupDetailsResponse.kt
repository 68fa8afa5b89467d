package app.startup2

import com.google.gson.annotations.SerializedName

/**
 * Startup configuration details.
 */
data class StartupDetailsResponse
(
	/**Flag to represent app level feature disablement */
	@SerializedName("appDisabled")
	var appDisabled: String? = null,

	/**URL to chat with a pharmacist */
	@SerializedName("chatWithPharmacistUrl")
	var chatWithPharmacistUrl: String,

	/**URL to chat with a pharmacist off hours */
	@SerializedName("chatWithPharmacistOffHoursUrl")
	var chatWithPharmacistOffHoursUrl: String,

	@SerializedName("rite")
	var rite: List<String>,

	/**Enabled features by name */
	@SerializedName("enabledFeatures")
	var featureFlags: Map<String, Boolean>
)
