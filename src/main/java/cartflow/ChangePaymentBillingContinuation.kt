/*
 * Stores the value it is resumed with, sets the top bit of its flags, then calls the
 * change-payment view model's setBillingAddress with null.
 */
package cartflow

import com.eldenex.feature.cart.viewmodel.ChangePaymentViewModel

class ChangePaymentBillingContinuation(
    val owner: ChangePaymentViewModel,
) {
    var viewModel: ChangePaymentViewModel? = null
    var result: Any? = null
    var bitFlags: Int = 0
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit and leaves any lower flag bits as they were.
        bitFlags = bitFlags or Int.MIN_VALUE
        return owner.setBillingAddress(null)
    }
}
