package errors

import app.apierror.ApiException
import app.core.MessageState
import com.eldenex.core.networking.environment.eldenex.LegacyHttpException

/**
 * Puts a failed call's own message into an alert: the server's message of an API error (a legacy
 * HTTP error wrapped in it gives its own text). Any other error leaves the message empty, for the
 * caller to fill.
 */
fun populateError(state: MessageState, throwable: Throwable) {
    val cause = throwable.cause
    state.message = when {
        throwable is ApiException && cause is LegacyHttpException -> cause.errorMessage
        throwable is ApiException -> throwable.message
        throwable is LegacyHttpException -> throwable.errorMessage
        else -> ""
    }
}
