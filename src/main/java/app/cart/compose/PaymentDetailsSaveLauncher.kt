package app.cart.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t1.e4_2

/**
 * Each call starts a new coroutine in scope, so repeated taps run c() more than once.
 */
class PaymentDetailsSaveLauncher(
    private val service: e4_2,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            PaymentDetailsSaveEffect(repository = service)
        }
    }
}
