/*
 * Wraps a plain function as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two wrappers of the same function compare equal.
 */
package com.eldenex.android.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RefillFragmentObserver(private val function: (Any?) -> Unit) : androidx.lifecycle.Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Another object matches only if it is both an Observer and a FunctionAdapter and its delegate
     * equals this function.
     */
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is Observer<*> && other is FunctionAdapter) {
            result = function == other.getFunctionDelegate()
        }
        return result
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
