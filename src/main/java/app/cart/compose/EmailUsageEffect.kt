package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * The text is set first so the sheet shown by show() displays the email usage string.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun EmailUsageEffect(
    emailState: MutableState<String>,
    context: Context,
    service: ModalBottomSheetState,
) {
    emailState.value = context.getString(R.string.email_usage)
    service.show()
}
