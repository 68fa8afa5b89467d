package com.eldenex.feature.authentication.viewmodel

import account.linkFamilyStartEvent
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import common.sendAnalyticsEvent

/**
 * Same as the info variant but tags analytics with the prescription label entry point.
 */
suspend fun LinkFamilyMemberViewModel.SendLinkFamilyPrescriptionEventCoroutine() {
    events.emit(LinkFamilyEvent.Started)
    sendAnalyticsEvent(analytics, linkFamilyStartEvent("prescription label"))
}
