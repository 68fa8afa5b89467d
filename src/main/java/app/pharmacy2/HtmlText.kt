/*
 * Wraps a string of HTML so it is typed apart from plain strings.
 */
package app.pharmacy2

data class HtmlText(

	val html: String
)
