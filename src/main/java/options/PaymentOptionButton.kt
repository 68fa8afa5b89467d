package options

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A payment option shown as its mark (Google Pay, PayPal) on a full-width button. */
@Composable
fun PaymentOptionButton(
    @DrawableRes image: Int,
    onClick: () -> Unit,
) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Image(painter = painterResource(image), contentDescription = null)
    }
}
