/*
 * Puts the phone usage string into hintState and then suspends in sheetState.show(), so it must
 * run inside a coroutine.
 */
package app.cart.compose

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.eldenex.android.R

suspend fun PhoneUsageHintLoader(
	hintState: MutableState<String>,
	context: Context,
	sheetState: ModalBottomSheetState) {
	hintState.value = context.getString(R.string.phone_usage)
	sheetState.show()
}
