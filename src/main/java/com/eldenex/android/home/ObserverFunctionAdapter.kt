/*
 * Wraps a Kotlin lambda as a lifecycle Observer; equality and hash follow the lambda, so two
 * adapters around one lambda count as the same observer.
 */
package com.eldenex.android.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val delegate: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(value: Any?) = delegate(value)

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && delegate == other.getFunctionDelegate()

    override fun hashCode() = delegate.hashCode()
}
