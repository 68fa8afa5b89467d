/*
 * Zero-argument action bound to MainFragment that runs a logout tap. It records a logout-tap
 * analytics event on the fragment's view model, then starts the repository logout. Success and
 * failure go to consumers built around that same view model. Last, it marks the view model as
 * logging out.
 */
package com.eldenex.android.home

import analytics2.AnalyticsEvent
import b1.w_2
import app.dialog.l_2
import logout.LogoutErrorConsumer
import logout.LogoutSuccessConsumer
import lz.k_2
import sx.b_2
import ty.a_2

internal class LogoutTapAction(
    receiver: Any?,
    name: String,
    arity: Int,
    signature: String,
    flags: Int,
    owner: Class<*>
) : k_2(receiver, name, arity, signature, flags, owner), Function0<Unit> {
    override fun invoke() {
        // The bound receiver is the fragment that created this reference
        val fragment = z as MainFragment
        val model = fragment.mainViewModel
        val event = AnalyticsEvent(
            "app:logout button tap",
            mapOf("eVar1" to "app:logout", "eVar208" to "logged out", "eVar209" to "logout"),
            w_2.z("event245")
        )
        l_2.q(model.analyticsEvents, event)
        // Both outcomes of the logout call are routed to consumers that hold the same view model.
        model.authRepository.logout().subscribeOn(a_2.b).observeOn(b_2.a())
            .subscribe(LogoutSuccessConsumer(model), LogoutErrorConsumer(model))
        // The flag is set right after subscribing, without waiting for the logout result.
        fragment.mainViewModel.isLoggingOut = true
    }
}
