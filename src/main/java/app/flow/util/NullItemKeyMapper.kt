/*
 * Maps any input, including null, to null.
 */
package app.flow.util

val NullItemKeyMapper: (Any?) -> Any? = { _ ->
    null
}
