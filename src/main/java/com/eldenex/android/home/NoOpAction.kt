/*
 * Zero-argument action that does nothing when invoked.
 */
package com.eldenex.android.home

internal object NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
