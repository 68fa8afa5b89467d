package com.eldenex.feature.authentication.viewmodel

import account.linkFamilyStartEvent
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import common.sendAnalyticsEvent

/**
 * Started is emitted before the analytics call, tagged with the patient information entry point.
 */
suspend fun LinkFamilyMemberViewModel.SendLinkFamilyInfoEventCoroutine() {
    events.emit(LinkFamilyEvent.Started)
    sendAnalyticsEvent(analytics, linkFamilyStartEvent("patient information"))
}
