/*
 * Wraps an image path string so it is typed apart from others.
 */
package app.pharmacy2

data class Image(
	val path: String
)
