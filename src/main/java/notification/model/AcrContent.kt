package notification.model

import json.JsonFieldName

/**
 * JSON payload for a consent sheet; the field names differ from the JSON keys, so renaming a
 * property is safe.
 */
data class AcrContent(
    @JsonFieldName("consentTextForApp")
    val consentText: HtmlText,
    @JsonFieldName("learnMoreLinkTextForApp")
    val learnMoreLinkTextForApp: HtmlText,
    @JsonFieldName("learnMoreLinkForApp")
    val learnMoreLinkForApp: String,
    @JsonFieldName("ctaLabel")
    val ctaLabel: String,
    @JsonFieldName("description")
    val description: HtmlText,
    @JsonFieldName("heading")
    val heading: String,
    @JsonFieldName("image")
    val image: Image,
)
