/*
 * Wraps raw HTML from JSON and converts it to the app-layer HtmlText.
 */
package notification.model

import com.google.gson.annotations.SerializedName

data class HtmlText(
    @SerializedName("html")
    val html: String,
) {
    fun toHtmlModel() = app.pharmacy2.HtmlText(html)
}
