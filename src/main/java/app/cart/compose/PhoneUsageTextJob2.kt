/*
 * Writes the phone number explanation into the given text state, then suspends while the sheet
 * animates open.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.eldenex.android.R

@OptIn(ExperimentalMaterialApi::class)
suspend fun PhoneUsageTextJob2(
    phoneText: MutableState<String>,
    context:Context,
    sheetState: ModalBottomSheetState,

    ){
    // Set first so the sheet opens with this text and not with an earlier hint's text.
    phoneText.value = context.getString(R.string.phone_usage)
        sheetState.show()

}
