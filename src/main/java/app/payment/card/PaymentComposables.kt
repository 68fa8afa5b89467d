/*
 * Renders a single row showing the "paying with" label, a 4-dp gap, the payment method's name,
 * another 4-dp gap and the logo, all centred vertically. Both text sizes come from dimension
 * resources through fontSizeResource.
 */
package app.payment.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

import com.eldenex.android.R

import app.helpers.fontSizeResource

/**
 * The row is held as a composable lambda value on an object, so it is built once and can be handed
 * to any slot that takes a composable.
 */
object PaymentComposables {
    // "Paying with" label followed by the PayPal logo, vertically centered in one row
    val paymentRowComposable: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.paying_with),
                style = TextStyle(
                    fontSize = fontSizeResource(
                        R.dimen.dp_16
                    )
                )
            )
            // Keeps the label and the method's name apart; the second spacer does the same between
            // the name and the logo.
            Spacer(
                modifier = Modifier.width(
                    dimensionResource(R.dimen.dp_4)
                )
            )
            // The placeholder logo carries no word: the method's name stands before it.
            Text(text = stringResource(R.string.paypal), style = TextStyle(fontSize = fontSizeResource(R.dimen.dp_16)))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
            // Only the height is constrained, so the width is left to the image's own measurement.
            Image(
                painter = painterResource(R.drawable.ic_paypal),
                contentDescription = "",
                modifier = Modifier.height(
                    dimensionResource(
                        R.dimen.dp_17
                    )
                )
            )
        }
    }
}
