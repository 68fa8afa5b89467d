/*
 * Holds a shared composable lambda that draws nothing, for empty slots.
 */
package cart.compose

import androidx.compose.runtime.Composable

object EmptyContentLambdas {
    val EmptyContentLambda: @Composable () -> Unit = {}
}
