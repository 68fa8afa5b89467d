package options

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

/** The name beside each option's mark, as the plain placeholder marks carry no word. */
internal val optionNames = mapOf(R.drawable.googlepay_button_content to R.string.google_pay, R.drawable.ic_paypal to R.string.paypal)

/** A payment option shown as its mark (Google Pay, PayPal) and its name on a full-width button. */
@Composable
fun PaymentOptionButton(
    @DrawableRes image: Int,
    onClick: () -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Image(painter = painterResource(image), contentDescription = null)
        optionNames[image]?.let { Text(stringResource(it), Modifier.padding(start = dimensionResource(R.dimen.dp_8))) }
    }
}
