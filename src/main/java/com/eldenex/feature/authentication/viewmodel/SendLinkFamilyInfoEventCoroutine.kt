/*
 * Sends Started on eventsChannel and then records a link-family start analytics event labelled
 * patient information, in that order.
 */
package com.eldenex.feature.authentication.viewmodel

import account.auth.linkFamilyStartEvent
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel.LinkFamilyEvent
import app.analytics.bridge.invokeWith

suspend fun LinkFamilyMemberViewModel.SendLinkFamilyInfoEventCoroutine() {
    eventsChannel.send(LinkFamilyEvent.Started)
    analytics.invokeWith(linkFamilyStartEvent("patient information"))
}
