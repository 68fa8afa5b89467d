package app.remote

import account.auth.LinkedAccountDetails
import app.auth.interactor.LinkResult
import app.cart2.Cart
import kotlinx.coroutines.flow.Flow

interface CartRemoteSource {
    /**
     * The details may be null, so listening can start without linked account details.
     */
    fun setCartListener(details: LinkedAccountDetails?)

    /**
     * The flow emits null when no cart is present.
     */
    fun getCartFlow():Flow<Cart?>

    /**
     * The quantity is passed as a String, so any numeric check is left to the caller or the
     * server.
     */
    suspend fun updateCartItems(
        cartId: String,
        productName: String,
        type: String,
        quantity: String,
        broker: String,
        groupId: String
    ): Result<Unit>

    suspend fun fetchCartEstimate(
        loginToken: String,
        cartId: String,
        type: String,
        zip: String,
        userName: String,
        groupId: String
    ): Result<LinkResult>
}
