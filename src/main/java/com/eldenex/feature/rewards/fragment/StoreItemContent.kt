package com.eldenex.feature.rewards.fragment

import androidx.compose.runtime.Composable
import app.store.ui.StoreInfoCard
import com.eldenex.core.localriteaid.Store

/**
 * One row of the store selector's results: the store's card, whose tap selects the store and opens
 * its weekly ad ([StoreSelectionTracker]).
 */
@Composable
fun StoreItemContent(store: Store, fragment: StoreSelectorFragment) {
    StoreInfoCard(store, StoreSelectionTracker(fragment, store))
}
