package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.bridge.AepEventForwarder
import kotlinx.coroutines.flow.MutableStateFlow
import store.interactor.GetStores

/** A store of the selector's search results. */
typealias StoreSelectorItem = stores.Store

class StoreSelectorViewModel(
    val storeService: GetStores,
    val repository: AepEventForwarder
) : ViewModel() {
    /**
     * Null means no store is chosen yet, and for the list, that stores are not loaded yet.
     */
    val selectedStore = MutableStateFlow<StoreSelectorItem?>(null)
    val stores = MutableStateFlow<List<StoreSelectorItem>?>(null)
    val loading = MutableStateFlow(false)
    /** The message shown under the ZIP field when a search finds no store or fails. */
    val errorMessage = MutableStateFlow<String?>(null)
}
