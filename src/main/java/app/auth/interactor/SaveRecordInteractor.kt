/*
 * Forwards the linked account details unchanged to the cart remote source's setCartListener and
 * does nothing else.
 */
package app.auth.interactor

import account.auth.LinkedAccountDetails
import app.remote.CartRemoteSource
import core.usecase.Mapper

public class SaveRecordInteractor(
    private val repository: CartRemoteSource
) : Mapper<LinkedAccountDetails, Unit> {
    override public fun map(params : LinkedAccountDetails) {
        repository.setCartListener(params)
    }
}
