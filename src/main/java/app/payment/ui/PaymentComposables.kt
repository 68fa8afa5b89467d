/*
 * Provides a single shared empty ColumnScope composable that PaymentFooter uses as its default
 * content.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

internal object PaymentComposables {
  @JvmField val contentLambda: @Composable ColumnScope.() -> Unit = {}
}
