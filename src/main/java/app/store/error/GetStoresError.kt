/*
 * Analytics error event named "get_All_stores" that wraps a throwable; equality and hash code
 * depend only on that throwable, so two errors wrapping the same throwable compare equal.
 */
package app.store.error

import analytics2.ErrorEvent

class GetStoresError(val throwable: Throwable) : ErrorEvent(
    "get_All_stores",
    throwable
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetStoresError) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "GetStoresError(throwable=$throwable)"
    }
}
