package com.eldenex.feature.cart.viewmodel

import app.payment2.WalletTransaction
import usecase.invokeWithInput

/**
 * Dispatches the wallet transaction call and sends [WalletViewModel.WalletEvent.WalletSetOnCart] or
 * [WalletViewModel.WalletEvent.SettingWalletOnCartFailure].
 */
internal suspend fun WalletViewModel.setWalletOnCart(request: WalletTransaction) {
    // Reset is sent before the call so an earlier WalletSet or SetWalletFailure is not taken
    // for this request's result.
    events.send(element = WalletViewModel.WalletEvent.Reset)
    walletUseCase.invokeWithInput(input = request)
        .onSuccess { cart ->
            events.send(element = WalletViewModel.WalletEvent.WalletSetOnCart(cart = cart))
        }.onFailure { error ->
            events.send(element = WalletViewModel.WalletEvent.SettingWalletOnCartFailure(throwable = error))
        }
}
