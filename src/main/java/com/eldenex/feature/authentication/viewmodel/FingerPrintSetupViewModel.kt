/*
 * Holds the fingerprint-setup screen's username, password and biometric flag, read from the
 * arguments with empty-string or false defaults. It also offers a private event channel as a flow
 * with a single collector.
 */
package com.eldenex.feature.authentication.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.auth.interactor.SaveEventInteractor
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/***
 *
 *  @property repository SaveEventInteractor
 *  @property username String
 *  @property password String
 *  @property useBiometric Boolean
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
class FingerPrintSetupViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: SaveEventInteractor
) : ViewModel() {

    val username = savedStateHandle.get<String>("USERNAME") ?: ""
    @JvmField val password = savedStateHandle.get<String>("PASSWORD") ?: ""
    val useBiometric = savedStateHandle.get<Boolean>("USE_BIOMETRIC_CHECK") ?: false
    private val eventsChannel = Channel<Any>()

    val events: Flow<Any> = eventsChannel.receiveAsFlow()
}
