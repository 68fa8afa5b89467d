package util.pool

import android.util.LongSparseArray
import kotlin.collections.LongIterator

/**
 * Iterates over the keys of a [LongSparseArray] in index order.
 */
class LongKeyIterator(private val array: LongSparseArray<Any>) : LongIterator() {
    private var index = 0

    /**
     * Advances by one per call; callers check hasNext first, as index is passed to keyAt
     * unchecked.
     */
    override fun nextLong(): Long {
        return array.keyAt(index++)
    }

    override fun hasNext(): Boolean {
        return index < array.size()
    }
}
