package notification.model

import json.JsonFieldName

/**
 * Holds the "items" array of the response payload.
 */
data class RiteCareNotificationModelList(
    @JsonFieldName("items")
    val items: List<Item>,
)
