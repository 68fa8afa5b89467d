/*
 * Click handler that launches PhoneUsageTextJob2 in the given coroutine scope with the info text
 * state, context and sheet state; each invocation starts a new coroutine.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RewardInfoAction(
    private val scope: CoroutineScope,
    private val infoState: MutableState<String>,
    private val context: Context,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            PhoneUsageTextJob2(infoState, context, sheetState)
        }
    }
}
