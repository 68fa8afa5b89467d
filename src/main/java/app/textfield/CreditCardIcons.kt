package app.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.eldenex.android.R
import theme.AppTheme

object CreditCardIcons {

    /**
     * Built once as a shared composable lambda, so every caller gets the same instance.
     */
    @JvmField
    val creditCardIcon: @Composable () -> Unit = {
        // Size comes from the dp_27 and dp_17 dimension resources, not literal numbers.
        val iconModifier = Modifier
            .width(dimensionResource(R.dimen.dp_27))
            .height(dimensionResource(R.dimen.dp_17))
        Image(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = "",
            modifier = iconModifier,
            colorFilter = ColorFilter.tint(AppTheme.colors.icon),
        )
    }
}
