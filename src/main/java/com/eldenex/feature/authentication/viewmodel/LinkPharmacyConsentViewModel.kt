/*
 * Reports consent-checkbox taps on the link-pharmacy family-member consent page to analytics.
 */
package com.eldenex.feature.authentication.viewmodel

import analytics2.AnalyticsEvent
import androidx.lifecycle.ViewModel
import app.analytics.bridge.AepEventForwarder
import app.auth.interactor.AuthEventInteractor
import app.analytics.bridge.invokeWith
import util.eventsOf

@Suppress("MemberVisibilityCanBePrivate")
class LinkPharmacyConsentViewModel(
    val repository: AuthEventInteractor,
    private val analytics: AepEventForwarder
) :
    ViewModel() {

    fun trackConsent(pageName: String, checked: Boolean) {
        // Only checking the box is reported; unchecking sends nothing. For example, the page name
        // "p" gives eVar7 "p|link pharmacy account|add a family member consent".
        if (checked) {
            val analyticsTrackingEvent = AnalyticsEvent(
                "linktracking",
                hashMapOf(
                    "eVar7" to "$pageName|link pharmacy account|add a family member consent"
                ),
                eventsOf("event64")
            )
            analytics.invokeWith(analyticsTrackingEvent)
        }
    }
}
