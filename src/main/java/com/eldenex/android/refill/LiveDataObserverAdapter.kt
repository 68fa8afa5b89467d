/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Two adapters are
 * equal when their wrapped functions are equal, and hashCode follows the function so that equality
 * and hashing agree.
 */
package com.eldenex.android.refill

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>
internal constructor(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> if (other is FunctionAdapter) function == other.functionDelegate else false

            else -> false
        }
    }

    override fun hashCode(): Int = function.hashCode()
}
