/*
 * Records the value it is resumed with, sets the top bit of its flags, then hands control to the
 * place-order view model's orderShopItems.
 */
package cartflow

import com.eldenex.feature.cart.viewmodel.PlaceOrderViewModel

class OrderShopItemsContinuation(
    val owner: PlaceOrderViewModel,
) {
    var viewModel: PlaceOrderViewModel? = null
    var result: Any? = null
    var bitFlags: Int = 0
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        bitFlags = bitFlags or Int.MIN_VALUE
        return owner.orderShopItems()
    }
}
