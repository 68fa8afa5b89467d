/*
 * Asks the repository for a PayPal express token using a return path and a cancel path, returning
 * its Result and logging any failure first.
 */
package app.cart.interactor

import app.logging.Reporter
import app.cart2.PayPalData
import core.usecase.SuspendableAction
import data.repository.ApiService
class CreatePayPalExpressToken(
    private val cartRepository: ApiService,
    private val analyticsManager: Reporter
) : SuspendableAction<CreatePayPalExpressToken.Params, PayPalData> {

    override suspend fun invoke(params: Params): Result<PayPalData> = with(params) {
        cartRepository.createPayPalExpressToken(returnUrl, cancelUrl).also { result ->
            result.exceptionOrNull()?.also {
                analyticsManager.logThrowable("graphql_create_pay_pal_express_token", it)
            }
        }
    }

    /**
     * Both paths have defaults, so Params() is enough when the standard paths are wanted.
     */
    data class Params(
        val returnUrl: String = "paypal/action/return",
        val cancelUrl: String = "paypal/action/cancel"
    )
}
