/*
 * Writes the phone usage string into showText before showing the sheet, so the sheet opens with
 * its text already set.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import androidx.compose.material.ModalBottomSheetState

suspend fun PhoneUsageTextJob(showText: MutableState<String>, context: Context, sheetState: ModalBottomSheetState) {
    showText.value = context.getString(R.string.phone_usage)
    sheetState.show()
}
