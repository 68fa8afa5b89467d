package app.payment.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.eldenex.android.R

/**
 * The payment header's row under its title for a PayPal payment: the PayPal logo, 60 by 40 with a
 * padding of 4 (the size the payment list's PayPal logo has).
 */
fun paymentRowComposable(): @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_paypal),
        contentDescription = "PaypalImage",
        modifier = Modifier
            .width(dimensionResource(R.dimen.dp_60))
            .height(dimensionResource(R.dimen.dp_40))
            .padding(dimensionResource(R.dimen.dp_4)),
    )
}
