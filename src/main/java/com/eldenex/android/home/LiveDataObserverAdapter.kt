/*
 * Wraps a Kotlin function as a LiveData observer and passes each changed value to it.
 */
package com.eldenex.android.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equality and hash both follow the wrapped function, so two adapters built around the same
     * function count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
