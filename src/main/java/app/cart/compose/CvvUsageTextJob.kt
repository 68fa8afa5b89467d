/*
 * Puts the security code explanation into the shared text state, then suspends while the sheet
 * animates open.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.eldenex.android.R

@OptIn(ExperimentalMaterialApi::class)
suspend fun CvvUsageTextJob(
    cvvText: MutableState<String>,
    context: Context,
    sheetState: ModalBottomSheetState,
){
    // Written before show() so the sheet never opens with the previous text.
    cvvText.value = context.getString(R.string.cvv_useage)
    sheetState.show()
}
