package com.eldenex.android.pharmacy

import android.view.View
import com.eldenex.android.util.KeyboardUtils

/**
 * Gives the linked-accounts screen's tab content the room while the keyboard is open: the tab row
 * hides with the keyboard and shows again when it closes.
 */
class RxKeyboardToggleListener(private val fragment: RxLinkedAccountsFragment) :
    KeyboardUtils.SoftKeyboardToggleListener {
    override fun onToggleSoftKeyboard(isVisible: Boolean) {
        fragment.binding?.tabLayout?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }
}
