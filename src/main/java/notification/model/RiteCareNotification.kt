package notification.model

import json.JsonFieldName

/**
 * One notification entry; every field is non-null, so the JSON must supply them all.
 */
data class RiteCareNotification(
    @JsonFieldName("cancelActionId")
    val cancelActionId: Int,
    @JsonFieldName("displayOrderId")
    val displayOrderId: Int,
    @JsonFieldName("id")
    val id: String,
    @JsonFieldName("opportunityId")
    val opportunityId: List<Int>,
    @JsonFieldName("previewLabel")
    val previewLabel: String,
    @JsonFieldName("redirectLink")
    val redirectLink: String,
    @JsonFieldName("slideMenuDetailedDescription")
    val slideMenuDetailedDescription: HtmlText,
    @JsonFieldName("successActionId")
    val successActionId: Int,
    @JsonFieldName("opportunityImage")
    val opportunityImage: Image,
)
