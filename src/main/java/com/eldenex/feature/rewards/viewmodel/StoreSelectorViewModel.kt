package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import com.eldenex.core.localriteaid.Store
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
    val selectedStore = MutableStateFlow<Store?>(null)
    val stores = MutableStateFlow<List<Store>?>(null)
    val loading = MutableStateFlow(false)
    /** The message shown under the ZIP field when a search finds no store or fails. */
    val errorMessage = MutableStateFlow<String?>(null)
}
