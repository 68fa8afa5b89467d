package app.billing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object PlaceholderComposables {

    /** Composable lambda for an empty placeholder content block. */
    @JvmField
    val PlaceholderLambda: @Composable ColumnScope.() -> Unit = {}
}
