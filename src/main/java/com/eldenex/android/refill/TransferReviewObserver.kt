/*
 * Turns a function into an Observer that forwards every changed value to that function.
 */
package com.eldenex.android.refill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class TransferReviewObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    /**
     * Returning the wrapped function lets equals compare two adapters by what they wrap.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // Another observer that also exposes a delegate is equal when its wrapped function equals
        // this one. Two wrappers of one function therefore match, and hashCode mirrors this by
        // hashing the function.
        if (other is Observer<*> && other is FunctionAdapter) {
            val delegate: Any = other.getFunctionDelegate()
            return function == delegate
        } else {
            return false
        }
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
