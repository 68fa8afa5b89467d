package com.eldenex.feature.cart.viewmodel

import app.payment2.WalletTransaction
import core.usecase.invokeWithInput

/**
 * Dispatches the wallet transaction call and emits [WalletViewModel.WalletEvent.WalletSet] or
 * [WalletViewModel.WalletEvent.SetWalletFailure].
 */
internal suspend fun WalletViewModel.setWalletOnCart(request: WalletTransaction) {
    // Reset is emitted before the call so an earlier WalletSet or SetWalletFailure is not taken
    // for this request's result.
    events.emit(value = WalletViewModel.WalletEvent.Reset)
    invokeWithInput(useCase = walletUseCase, input = request)
        .onSuccess { cart ->
            events.emit(value = WalletViewModel.WalletEvent.WalletSet(cart = cart))
        }.onFailure { error ->
            events.emit(value = WalletViewModel.WalletEvent.SetWalletFailure(error = error))
        }
}
