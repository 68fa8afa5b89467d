/*
 * Value type whose equals treats any two StoreSetResult instances as equal; toString returns a
 * fixed text.
 */
package app.store.list

public class StoreSetResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreSetResult) return false
        return true
    }

    override fun hashCode(): Int {
        0.hashCode()
        throw NullPointerException()
    }

    override fun toString(): String = "StoreSetResult(result=0, bundle=null)"
}
