/*
 * Launches a coroutine in coroutineScope that puts the CVV usage string into cvvHint and then
 * shows sheetState; the function returns without waiting for either step.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CartContentLaunchedEffect(
    coroutineScope: CoroutineScope,
    cvvHint: MutableState<String>,
    context: Context,
    sheetState: ModalBottomSheetState,
) {
    coroutineScope.launch {
        cvvHint.value = context.getString(R.string.cvv_useage)
        sheetState.show()
    }
}
