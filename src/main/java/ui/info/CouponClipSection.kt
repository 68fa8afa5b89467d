package ui.info

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.product.Coupon
import com.eldenex.android.R

/**
 * The clip controls of a coupon not yet clipped, as CouponCard calls them: the clip button ([onSelect]), a spinner
 * in its place while the clip runs ([isExpanded], the clipping flag the page hands the card), and the coupon's code
 * ([onCodeCopied]).
 */
@Composable
fun CouponSections(coupon: Coupon, isExpanded: Boolean, onSelect: () -> Unit, onCodeCopied: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(dimensionResource(R.dimen.dp_8))) {
        if (isExpanded) {
            CircularProgressIndicator(modifier = Modifier.size(dimensionResource(R.dimen.dp_20)))
        } else {
            Button(onClick = onSelect) { Text(stringResource(R.string.coupons_clip)) }
        }
        TextButton(onClick = onCodeCopied) { Text(coupon.id) }
    }
}
