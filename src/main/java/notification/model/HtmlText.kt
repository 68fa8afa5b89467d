package notification.model

import json.JsonFieldName

/**
 * Wrapper matching the JSON object shape whose single field is "html".
 */
data class HtmlText(
    @JsonFieldName("html")
    val html: String,
) {
    /**
     * Converts to the app-layer type, passing the markup unchanged.
     */
    fun toHtmlModel() = app.pharmacy2.HtmlText(html)
}
