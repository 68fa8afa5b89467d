/*
 * A tracking callback whose status and error notifications do nothing.
 */
package com.eldenex.android.localriteaid

import app.session.util.LocationTracker

internal class StoreDetailsFragmentCallback : LocationTracker.TrackingCallback {
    override fun onStatus(isActive: Boolean) {
    }
    override fun onError() {
    }
}
