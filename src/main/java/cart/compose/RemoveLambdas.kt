package cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

import components.IconView
import components.VectorIconView

import v1.c_2

/**
 * Icon slots for promo code removal, held once so each use shares one instance.
 */
object RemoveLambdas {
    val removeIconButtonLambda: @Composable () -> Unit = {
        IconView(
            painterResource(R.drawable.ic_promo_tag),
            stringResource(R.string.remove)
        )
    }

    /**
     * Icon comes from c_2.a(), labelled with the remove code string for accessibility.
     */
    val removeCodeAlertLambda: @Composable () -> Unit = {
        VectorIconView(
            c_2.a(),
            stringResource(R.string.remove_code)
        )
    }
}
