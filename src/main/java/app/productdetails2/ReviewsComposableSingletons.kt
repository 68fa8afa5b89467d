/*
 * Keeps one composable lambda in an object, so every use shares the same instance.
 */
package app.productdetails2

import androidx.compose.runtime.Composable
internal object ReviewsComposableSingletons {
    val reviewsLambda: @Composable () -> Unit = {
        c1.f1_2.b(v1.d_2.a(), null, null, s2.f0_2.a_2.a(5, c3.e_2.p().q))
    }
}
