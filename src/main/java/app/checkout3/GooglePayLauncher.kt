/*
 * Starts the Google Pay activity for a cart. Each call builds an explicit intent carrying the
 * grand total amount, its currency code and the allowed card types as extras, then launches it.
 * The result reaches the launcher's registered callback, not this class.
 */
package app.checkout3

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf

import com.eldenex.feature.cart.GooglePayActivity

import app.cart2.Cart

internal class GooglePayLauncher(private val resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>, private val context: Context
): (Cart, List<String>) -> Unit {
    override fun invoke(cart: Cart, allowedCardTypes: List<String>) =
        Intent(context, GooglePayActivity::class.java)
            .putExtras(
                bundleOf(
                    "EXTRA_TOTAL_PRICE" to cart.price.grandTotal.amount,
                    "EXTRA_CURRENCY_CODE" to cart.price.grandTotal.currency.currencyCode,
                    "EXTRA_SUPPORTED_CARD_TYPES" to allowedCardTypes
                )
            ).let { intent ->
                resultLauncher.launch(intent)
            }


}
