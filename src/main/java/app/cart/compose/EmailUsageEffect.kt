package app.cart.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import com.eldenex.android.R
import t1.e4_2

/**
 * The text is set first so the UI shown by c() displays the email usage string.
 */
suspend fun EmailUsageEffect(
    emailState: MutableState<String>,
    context: Context,
    service: e4_2,
) {
    emailState.value = context.getString(R.string.email_usage)
    service.c()
}
