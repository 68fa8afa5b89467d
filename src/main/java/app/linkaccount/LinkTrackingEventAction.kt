/*
 * Action that builds a "linktracking" analytics event and sends it through DialogUtils using the
 * view model's analytics. The event carries "event64" from eventsOf and an eVar7 field holding a
 * pipe-separated path string for the link family form.
 */
package app.linkaccount

import analytics2.AnalyticsEvent
import app.dialog.DialogUtils
import util.eventsOf
import com.eldenex.feature.authentication.viewmodel.LinkFamilyMemberViewModel

class LinkTrackingEventAction(private val viewModel: LinkFamilyMemberViewModel) : Function0<Unit> {
    override fun invoke() {
        val tracking = eventsOf("event64")
        val fields = hashMapOf(
            Pair(
                "eVar7",
                "how do i find my prescription number|let's link family members to your account|link family form"
            )
        )
        // The event bundles the name, the one-entry field map and the tracking events.
        val event = AnalyticsEvent("linktracking", fields, tracking)
        DialogUtils.invokeWith(viewModel.analytics, event)
    }
}
