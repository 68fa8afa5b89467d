package coupons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.eldenex.android.R
import theme.AppTheme

/** The coupon card's title row; a tap on it expands the card ([onCardClick]). */
@Composable
fun CouponCardHeader(onCardClick: () -> Unit) {
    Text(
        text = stringResource(R.string.title_coupons),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onCardClick).padding(dimensionResource(R.dimen.dp_8)),
        color = AppTheme.colors.primary,
        fontWeight = FontWeight.Bold,
    )
}
