/*
 * A no-argument callback that does nothing, shared through a single instance.
 */
package com.eldenex.android.pharmacy

internal class NoOpCallback : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NoOpCallback()
    }
}
