/*
 * Gson shape of one notification: numeric action and display-order ids, a string id, a label, a
 * redirect link, an HTML description and an image.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class RiteCareNotification(
    @SerializedName("cancelActionId")
    val cancelActionId: Int,
    @SerializedName("displayOrderId")
    val displayOrderId: Int,
    @SerializedName("id")
    val id: String,
    @SerializedName("opportunityId")
    val opportunityId: List<Int>,
    @SerializedName("previewLabel")
    val previewLabel: String,
    @SerializedName("redirectLink")
    val redirectLink: String,
    @SerializedName("slideMenuDetailedDescription")
    val slideMenuDetailedDescription: HtmlText,
    @SerializedName("successActionId")
    val successActionId: Int,
    @SerializedName("opportunityImage")
    val opportunityImage: Image,
)
