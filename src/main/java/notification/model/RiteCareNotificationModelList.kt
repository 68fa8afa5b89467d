/*
 * Wraps the items array of the payload; each Item is one entry.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class RiteCareNotificationModelList(
    @SerializedName("items")
    val items: List<Item>,
)
