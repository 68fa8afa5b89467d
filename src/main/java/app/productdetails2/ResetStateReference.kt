package app.productdetails2

import com.eldenex.feature.shop.app.viewmodel.ProductDetailsViewModel
import uistate.CommonState
/** Bound reference to the view model's retry: resets its state holder to [CommonState.Initial]. */
class ResetStateReference(
    receiver: Any?,
    name: String,
    arity: Int,
    signature: String,
    flags: Int,
    owner: Class<*>
) : lz.k_2(receiver, name, arity, signature, flags, owner), () -> Unit {

    override fun invoke() {
        val holder = (z as ProductDetailsViewModel).stateHolder
        // Compare-and-set loop: retried until the swap to Initial succeeds against the value just
        // read, so a concurrent update is never overwritten blindly.
        do  {
            val flow = holder.flow
            val current = flow.value
        } while (!flow.b(current, CommonState.Initial))
    }
}
