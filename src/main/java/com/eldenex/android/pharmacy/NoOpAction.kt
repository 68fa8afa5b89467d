/*
 * A no-argument action that does nothing, shared through a single instance.
 */
package com.eldenex.android.pharmacy

internal class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NoOpAction()
    }
}
