/*
 * Callback run when a store is picked in the store selector. It logs two analytics events through
 * the fragment's view model repository, then opens the weekly ad screen with the store number as a
 * string argument.
 */
package com.eldenex.feature.rewards.fragment

import androidx.navigation.fragment.findNavController
import util.eventsOf
import app.dialog.DialogUtils.invokeWith
import com.eldenex.android.R.id as ViewIdConstants
import rewards2.ActionStoreSelectorToWeeklyAd
import com.eldenex.core.localriteaid.Store
import analytics2.AnalyticsEvent

internal class StoreSelectionTracker(val fragment: StoreSelectorFragment, val store: Store) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        val storeId = store.storeNumber.toString()

        // A link-tracking event tagged event64 goes through invokeWith with the repository. eVar7
        // embeds the store number, so store 1234 gives "selectedstore|weekly-ads select
        // store|1234".
        invokeWith(
            model.repository,
            AnalyticsEvent(
                "linktracking",
                hashMapOf("eVar7" to "selectedstore|weekly-ads select store|$storeId"),
                eventsOf("event64")
            )
        )
        model.repository.sendEvent(
            AnalyticsEvent(
                "selectedstore", hashMapOf("eVar56" to storeId)
            )
        )

        val nav = fragment.findNavController()
        val action = ActionStoreSelectorToWeeklyAd(store.storeNumber.toString())
        // NavController.navigate throws if the current destination lacks this action. This check
        // means navigation only happens while the selector is still the current destination.
        if (nav.currentDestination?.getAction(ViewIdConstants.action_storeSelectorFragment_to_weeklyAdFragment) != null) {
            nav.navigate(action)
        }
    }
}
