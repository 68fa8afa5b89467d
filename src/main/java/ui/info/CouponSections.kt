/*
 * Builds the clip-and-info controls for a coupon. CouponRow and BrandRewards each place a
 * ClipButton beside InfoText showing the coupon's details, while LoginToClipCoupon shows the
 * button alone. ClipButton is the shared piece: its clipped flag picks one of two content colors
 * and adds a progress spinner, and its callback goes straight to the Material Button. None of
 * these functions hold state, so the clipped flag and every click handler come from the caller.
 */
package ui.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.product.Coupon
import app.theme.AppTheme
import app.ui.res.fontSizeResource
import app.ui.text.textStyle
import com.eldenex.android.R
import m1.h_2
import s2.e0_2

@Composable
fun CouponRow(coupon: Coupon, clipped: Boolean = false, onClipClick: () -> Unit = {}, onInfoClick: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ClipButton(text = stringResource(R.string.clip_coupon), clipped = clipped, onClick = onClipClick)
        // InfoText gets its own callback, so taps on the details stay separate from taps on the
        // clip button.
        InfoText(coupon.details, AppTheme.colors.primary, onInfoClick)
    }
}

@Composable
fun ClipButton(text: String, clipped: Boolean = false, onClick: () -> Unit = {}) {
    val horizontal = dimensionResource(R.dimen.dp_8)
    val vertical = dimensionResource(R.dimen.dp_4)
    // The horizontal dimen applies to start and end and the vertical one to top and bottom, so the
    // label keeps even side padding.
    val padding = PaddingValues(
        start = horizontal,
        top = vertical,
        end = horizontal,
        bottom = vertical)
    Button(
        onClick = onClick,
        shape = h_2.a(),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
        contentPadding = padding
    ) {
        // The Box stacks its children centered on top of each other, so the spinner sits over the
        // icon and label rather than beside them.
        Box(contentAlignment = Alignment.Center) {
            val contentColor = if (clipped) e0_2.j else e0_2.f
            Row(verticalAlignment = Alignment.CenterVertically) {
                val imageModifier = Modifier
                    .size(dimensionResource(R.dimen.dp_32), dimensionResource(R.dimen.dp_24))
                    .padding(dimensionResource(R.dimen.dp_2))
                // The label text also serves as the icon's content description, so accessibility
                // services announce the same wording as the visible text.
                Image(
                    painter = painterResource(R.drawable.ic_scissors),
                    contentDescription = text,
                    modifier = imageModifier,
                    colorFilter = ColorFilter.tint(contentColor))
                Text(
                    text = text,
                    modifier = Modifier.padding(dimensionResource(R.dimen.dp_2)),
                    color = contentColor,
                    style = textStyle(fontSize = fontSizeResource(R.dimen.dp_14)))
            }
            // Progress indicator drawn over the button content while clipped
            if (clipped) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
                    color = e0_2.f,
                    strokeWidth = dimensionResource(R.dimen.dp_2))
            }
        }
    }
}

@Composable
fun BrandRewards(coupon: Coupon? = null, onClipClick: () -> Unit = {}, onInfoClick: () -> Unit = {}) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // clipped is left at its default of false, so this button never shows the spinner or the
        // clipped color.
        ClipButton(
            text = stringResource(R.string.add_brand_rewards, stringResource(AppTheme.brand.rewards.nameRes)),
            onClick = onClipClick)
        // With a null coupon only the button is shown and no details text is added.
        if (coupon != null) {
            InfoText(coupon.details, AppTheme.colors.primary, onInfoClick)
        }
    }
}

@Composable
fun LoginToClipCoupon(onClick: () -> Unit = {}) {
    // No clipped value is passed, so this button always uses the unclipped look.
    ClipButton(text = stringResource(R.string.login_to_clip_coupon), onClick = onClick)
}
