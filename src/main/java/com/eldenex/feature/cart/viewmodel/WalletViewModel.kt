/*
 * Holds the wallet use case and an event channel whose events report a cart updated with wallet
 * details, a failure with its throwable, or a reset.
 */
package com.eldenex.feature.cart.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.interactor.SetWalletDetailsOnCart
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.cart2.Cart
import app.ui2.Destination

@HiltViewModel
class WalletViewModel
@Inject
constructor(
  internal val walletUseCase: SetWalletDetailsOnCart,
) : ViewModel() {
  // Rendezvous channel: a send suspends until an eventFlow collector takes it.
  internal val events = Channel<WalletEvent>()
  val eventFlow = events.receiveAsFlow()

  sealed class WalletEvent : Destination() {
    object Reset : WalletEvent()
    data class WalletSetOnCart(val cart: Cart) : WalletEvent()
    data class SettingWalletOnCartFailure(val throwable: Throwable) : WalletEvent()
  }
}
