/*
 * Wraps SecurityCodeHintJob as a (CardType) -> Unit callback so a non-suspending caller can
 * trigger it. Each call launches a new job in the held scope with the card type it was given,
 * while the text state, context and sheet state stay fixed for the launcher's lifetime.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.ui2.CardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SecurityCodeHintLauncher(
    private val scope: CoroutineScope,
    private val cvvText: MutableState<String>,
    private val context:Context,
    private val sheetState:ModalBottomSheetState,

)
    : (CardType) -> Unit{
    /**
     * Returns at once. The text update and sheet animation run in the launched coroutine and stop
     * if scope is cancelled.
     */
    override fun invoke(securityCodeInfo:CardType) {
        scope.launch { SecurityCodeHintJob(cvvText,context,securityCodeInfo,sheetState)}
    }

}
