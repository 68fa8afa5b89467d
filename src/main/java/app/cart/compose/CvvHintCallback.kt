/*
 * Acts as a callable for card UI: given a card type, it builds the CVV hint text from the type's
 * security-code name and length, stores it in shared state, and then opens the bottom sheet that
 * displays it.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import app.ui2.CardType
import com.eldenex.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CvvHintCallback(
    private val scope: CoroutineScope,
    private val cvvHintState: MutableState<String>,
    private val context: Context,
    val waiter: ModalBottomSheetState
) : (CardType) -> Unit {
    override fun invoke(cvvData: CardType) {
        scope.launch {
            cvvHintState.value = context.getString(
                R.string.cvv_useage,
                context.getString(cvvData.securityCodeName),
                cvvData.securityCodeLength.toString()
            )
            // show() is a suspend function, which is why this work runs inside the launched
            // coroutine.
            waiter.show()
        }
    }
}
