package coupons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.product.Coupon
import com.eldenex.android.R
import java.text.DateFormat

/**
 * What the coupon gives and until when; a tap on the offer calls [onBrandClick], a tap on the expiry line hands the
 * coupon's code on ([onCodeCopied]).
 */
@Composable
fun CouponDetails(coupon: Coupon, onBrandClick: () -> Unit, onCodeCopied: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_8))) {
        Text(text = coupon.shortDescription, fontWeight = FontWeight.Bold)
        Text(text = coupon.offerDescription, modifier = Modifier.clickable(onClick = onBrandClick))
        Text(
            text = stringResource(R.string.coupon_expire_date, DateFormat.getDateInstance().format(coupon.expirationDate)),
            modifier = Modifier.clickable(onClick = onCodeCopied),
        )
    }
}
