package cart.compose

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.helpers.fontSizeResource
import com.eldenex.android.R
import theme.AppTheme

/**
 * Source form of the lowered ApplyTextButtonLambda in ApplyTextButtonLambda.kt: same layout,
 * strings, resources and callbacks. The promo code field's "Apply" label in the given colour.
 */
@Composable
fun ApplyTextButtonLambda(color: Color) {
    Text(text = stringResource(R.string.apply), color = color, fontSize = fontSizeResource(R.dimen.dp_14))
}

/** The applied promo code's remove button content: a close mark. */
@Composable
fun RemoveCodeAlertLambda() {
    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.remove_promo_code), tint = AppTheme.colors.primary)
}

/** The promo code field's leading icon: the promo tag. */
@Composable
fun LeadingIconLambda() {
    Image(painter = painterResource(R.drawable.ic_promo_tag), contentDescription = null)
}
