/*
 * Publishes the module-internal DeleteButtonContent row content through a public object property.
 */
package app.account.delete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object DeleteAccountComposables {
    val deleteButtonContent: @Composable RowScope.() -> Unit = DeleteButtonContent
}
