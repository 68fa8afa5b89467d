package notification.model

import json.JsonFieldName

/**
 * Top-level response; the JSON key differs from the property name.
 */
data class RiteCareNotificationResponse(
    @JsonFieldName("riteCareNotificationMobileAppModelList")
    val riteCareNotificationModelList: RiteCareNotificationModelList,
)
