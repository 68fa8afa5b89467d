/*
 * A no-argument action that, on each call, launches EmailUsageEffect in coroutineScope with the
 * stored hint state, context and sheet state, and returns without waiting.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UsageHintLauncher(
    val coroutineScope: CoroutineScope,
    val cvvHint: MutableState<String>,
    val context: Context,
    val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { EmailUsageEffect(cvvHint, context, sheetState) }
    }
}
