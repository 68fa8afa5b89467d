/*
 * Forwards the order total, currency code, allowed card types and merchant name, in that order, to
 * the profile API's submitProfile. It returns that Result of WalletTransaction unchanged, with no
 * logging or tracking.
 */
package app.cart.interactor

import app.payment2.WalletTransaction
import authentication.remote.ProfileApi
import core.usecase.SuspendableAction

class LoadWallet(
    private val wallet: ProfileApi
) : SuspendableAction<LoadWallet.Params, WalletTransaction> {
    override suspend operator fun invoke(params: Params): Result<WalletTransaction> =
        wallet.submitProfile(
            params.totalPrice,
            params.currencyCode,
            params.allowedCardTypes,
            params.merchantName
        )

    data class Params(
        val totalPrice: Float, val currencyCode: String,
        val allowedCardTypes: List<String>, val merchantName: String
    )
}
