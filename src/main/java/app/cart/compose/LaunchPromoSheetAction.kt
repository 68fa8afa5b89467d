/*
 * Wraps a coroutine launch as a plain () -> Unit, so code expecting a no-argument callback can
 * start PhoneUsageHintLoader with the promo state, context and sheet state.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchPromoSheetAction(
    private val scope: CoroutineScope,
    private val promoState: MutableState<String>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PhoneUsageHintLoader(promoState, context, sheetState)
        }
    }
}
