/*
 * Pairs a nullable status text with an item position.
 */
package app.delink

data class DeLinkResponse(
    val status:String?,
    val position: Int
)
