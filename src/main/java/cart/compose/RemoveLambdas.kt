/*
 * Provides two icon-only composable lambdas for remove actions: one draws the promo tag drawable,
 * the other the Material close icon, and each has a localized content description.
 */
package cart.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.eldenex.android.R

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon

object RemoveLambdas {
    /**
     * Uses the plain remove string as its description, unlike the close icon below.
     */
    val removeIconButtonLambda: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_promo_tag),
            stringResource(R.string.remove)
        )
    }

    /**
     * Close icon, labelled with the remove code string for accessibility.
     */
    val removeCodeAlertLambda: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            stringResource(R.string.remove_code)
        )
    }
}
