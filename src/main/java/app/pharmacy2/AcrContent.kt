/*
 * Groups heading, HTML text, image, action label and an optional link.
 */
package app.pharmacy2

data class AcrContent(

	val htmlText: HtmlText,

	val learnMoreLinkTextForApp: HtmlText,

	val learnMoreLinkForApp: String?,

	val ctaLabel: String,

	val description: HtmlText,

	val heading: String,

	val image: Image
)
