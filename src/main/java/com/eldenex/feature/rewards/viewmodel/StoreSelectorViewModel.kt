package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import app.analytics.bridge.AepEventForwarder
import kotlinx.coroutines.flow.MutableStateFlow
import store.interactor.GetStores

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
}
