/*
 * Wraps a function as a LiveData Observer that passes on each changed value. Equality and the hash
 * code follow the wrapped function, so re-wrapping one function gives an equal observer.
 */
package com.eldenex.android.shop

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate compares equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
