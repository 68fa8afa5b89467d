package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.empty.showPlaceholder
import com.eldenex.android.R

/** Renders the placeholder screen shown when the shopping cart contains no items. */
@Composable
fun showEmptyCart() {
    val painter = painterResource(R.drawable.ic_img_empty_cart)
    val title: String = stringResource(R.string.cart_empty_title)
    val subtitle: String = stringResource(R.string.cart_empty_text)
    // The two trailing nulls leave the placeholder's optional extra slots empty.
    showPlaceholder(
        painter,
        title,
        subtitle,
        null,
        null,
    )
}
