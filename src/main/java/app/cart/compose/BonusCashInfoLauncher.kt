/*
 * Wraps the bonus cash effect as a no-argument callback: the amount, the text states and the sheet
 * are fixed at construction, and each invoke launches a new coroutine in scope that runs
 * BonusCashInfoEffect.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class BonusCashInfoLauncher(
    private val scope: CoroutineScope,
    private val amountState: MutableState<String>,
    private val amount: String,
    private val detailsState: MutableState<String>,
    private val context: Context,
    private val service: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        // A launch is needed because invoke is not suspending, while the effect waits on show().
        scope.launch {
            BonusCashInfoEffect(
                amountState = amountState,
                amount = amount,
                detailsState = detailsState,
                context = context,
                service = service,
            )
        }
    }
}
