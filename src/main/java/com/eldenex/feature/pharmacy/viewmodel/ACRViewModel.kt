package com.eldenex.feature.pharmacy.viewmodel

import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.ViewModel

/**
 * The forwarder is kept but never used by any member shown here.
 */
class ACRViewModel constructor(
    private val repository: AepEventForwarder,
) : ViewModel()
