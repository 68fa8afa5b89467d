/*
 * Exposes the toolbar message store passed in for the fingerprint setup screen.
 */
package com.eldenex.logic.fingerprint

import com.eldenex.logic.BaseViewModel
import toolbar.MessageStore

class FingerPrintSetupViewModel(
    toolbarStatusStream: MessageStore
) : BaseViewModel() {
    val toolbarStatus: MessageStore = toolbarStatusStream
}
