/*
 * Holds the text, link, label and image fields of one content block, read by Gson from the JSON
 * keys named in each annotation.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class AcrContent(
    @SerializedName("consentTextForApp")
    val consentText: HtmlText,
    @SerializedName("learnMoreLinkTextForApp")
    val learnMoreLinkTextForApp: HtmlText,
    @SerializedName("learnMoreLinkForApp")
    val learnMoreLinkForApp: String,
    @SerializedName("ctaLabel")
    val ctaLabel: String,
    @SerializedName("description")
    val description: HtmlText,
    @SerializedName("heading")
    val heading: String,
    @SerializedName("image")
    val image: Image,
)
