package com.eldenex.feature.pharmacy.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel

/**
 * The forwarder is the analytics sink of the auto-refill sheet (analytics).
 */
class ACRViewModel constructor(
    private val repository: AepEventForwarder,
) : ViewModel() {

    /** The forwarder through which the auto-refill sheet logs its events. */
    val analytics: AepEventForwarder get() = repository
}
