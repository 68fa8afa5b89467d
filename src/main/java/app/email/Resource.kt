/*
 * Wraps a value that takeOnce hands out once, returning null on every later call.
 */
package app.email

class Resource<T>(private val value: T) {
    private var consumed = false

    fun takeOnce(): T? {
        if (consumed) return null
        consumed = true
        return value
    }
}
