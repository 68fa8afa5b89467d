/*
 * Supplies one shared AcrContent whose every text, link and image path is empty, including
 * learnMoreLinkForApp, which is an empty string rather than null.
 */
package app.pharmacy2

object AcrContentDefaults {
    val empty = AcrContent(
        htmlText = HtmlText(""),
        learnMoreLinkTextForApp = HtmlText(""),
        learnMoreLinkForApp = "",
        ctaLabel = "",
        description = HtmlText(""),
        heading = "",
        image = Image("")
    )

}
