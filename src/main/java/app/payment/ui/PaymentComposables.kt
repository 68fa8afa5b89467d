package app.payment.ui

import androidx.compose.runtime.Composable
import g1.s_2

internal object PaymentComposables {
  /**
   * Empty default content, shared as a single instance for PaymentFooter's content parameter.
   */
  @JvmField val contentLambda: @Composable s_2.() -> Unit = {}
}
