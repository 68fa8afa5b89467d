/*
 * Holds composable lambdas as single shared object properties, so each caller passes the same
 * instance: two no-op slot contents and the apply-button label.
 */
package app.callenix

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import styles.buttonTextStyle
import com.eldenex.android.R

object ApplyButtonSingletons {

    val emptyContent: @Composable () -> Unit = {}

    val blankContent: @Composable () -> Unit = {}

    /**
     * The label fills the row width and reads the apply string resource.
     */
    val applyButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.apply), Modifier.fillMaxWidth(), style = buttonTextStyle())
    }
}
