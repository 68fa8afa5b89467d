package app.ui.empty

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.eldenex.android.R

/*
 * Source form of the Compose-compiler output RetryErrorScreen.showRetryError (here its invoke operator) in RetryErrorScreen.kt, which the build
 * leaves out.
 */

/** Error placeholder with the milk-carton image and a retry button; called as `RetryErrorScreen(onRetry)`. */
object RetryErrorScreen {
    @Composable
    operator fun invoke(onRetry: () -> Unit) {
        showPlaceholder(
            painterResource(R.drawable.ic_milk_carton),
            title = stringResource(R.string.error_title),
            text = stringResource(R.string.error_subtitle),
            button = R.string.retry,
            retry = onRetry,
        )
    }
}
