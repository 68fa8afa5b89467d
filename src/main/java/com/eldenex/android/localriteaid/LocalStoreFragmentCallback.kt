package com.eldenex.android.localriteaid

import session.SessionUtil

/**
 * Session listener whose callbacks are both no-ops; registering it causes no side effects.
 */
internal class LocalStoreFragmentCallback : SessionUtil.Listener {
    override fun onStateChanged(isActive: Boolean) {}
    override fun onCleared() {
    }
}
