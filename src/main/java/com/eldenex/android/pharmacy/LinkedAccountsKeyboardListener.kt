package com.eldenex.android.pharmacy

/**
 * Called on every keyboard open/close change reported by the detector.
 */
internal class LinkedAccountsKeyboardListener(
    private val fragment: RxLinkedAccountsFragment
) : KeyboardVisibilityDetector.KeyboardVisibilityListener {
    override fun onKeyboardChanged() {
        // Only reads the fragment's keyboard state; nothing else is done here.
        RxLinkedAccountsFragment.isKeyboardOpen
    }
}
