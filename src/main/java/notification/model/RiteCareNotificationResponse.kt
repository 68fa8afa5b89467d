/*
 * Top-level Gson target; the list sits under the riteCareNotificationMobileAppModelList key.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class RiteCareNotificationResponse(
    @SerializedName("riteCareNotificationMobileAppModelList")
    val mobileAppModelList: RiteCareNotificationModelList,
)
