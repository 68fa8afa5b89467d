/*
 * Callback that does nothing, passed where a callback is required but no reaction is needed.
 */
package com.eldenex.feature.authentication.fragment

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
