/*
 * By default, count walks the whole sequence on every read.
 */
package app.sequence

interface SequenceCounter<T> {
    val count: Int
        get() = sequence().count()
    fun sequence(): Sequence<T>
}
