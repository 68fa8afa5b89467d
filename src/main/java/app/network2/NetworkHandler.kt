/*
 * Turns the outcome of a suspending block into a Result: success carries the value, and any
 * throwable becomes an ApiException that names the failure kind. I/O and Apollo network errors
 * become NO_NETWORK, HTTP and API-response errors become FAILURE, and Apollo parse errors become
 * NO_DATA. Anything else gets the GENERIC category.
 */
package app.network2

import api.response.HttpError
import api.response.ApiException as ResponseApiException

import app.apierror.ApiException
import app.apierror.ErrorCategory

import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.exception.ApolloParseException
import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * Runs [block] on [context] and wraps any failure into an [ApiException].
 */
suspend fun <T> call(
    context: CoroutineDispatcher,
    block: suspend () -> T
): Result<T> = withContext(context) {
    try {
        Result.success(block())
    } catch (throwable: Throwable) {
        when (throwable) {
            is ApolloNetworkException -> when {
                // An ApiException nested exactly two causes deep is returned unchanged, keeping
                // its own type and message. Other Apollo network errors count as NO_NETWORK.
                throwable.cause?.cause is ApiException -> Result.failure(throwable.cause?.cause as ApiException)
                else -> Result.failure(ApiException(NetworkErrorType.NO_NETWORK, throwable))
            }

            is IOException -> Result.failure(ApiException(NetworkErrorType.NO_NETWORK, throwable))

            is HttpException -> Result.failure(
                ApiException(
                    type = NetworkErrorType.FAILURE,
                    cause = throwable,
                    message = kotlin.runCatching {
                        // The error body is read as a string and parsed with Gson into HttpError
                        // to take its message. runCatching turns any read or parse failure into
                        // null, and a missing body or message field also gives null. In every such
                        // case the exception's own message is used. For example, a non-JSON body
                        // makes Gson throw, which yields null and then throwable.message.
                        throwable.response()?.errorBody()?.string()?.let {
                            Gson().fromJson(it, HttpError::class.java)?.message
                        }
                    }.getOrNull()
                        ?: throwable.message
                )
            )

            is ApolloHttpException -> Result.failure(ApiException(NetworkErrorType.FAILURE, throwable))

            is ResponseApiException -> {
                // The response exception's errorMessage and errorMessageDetail are carried over as
                // the message and the extensions.
                Result.failure(
                    ApiException(
                        type = NetworkErrorType.FAILURE,
                        cause = throwable,
                        extensions = throwable.errorMessageDetail,
                        message = throwable.errorMessage
                    )
                )
            }

            is ApolloParseException -> Result.failure(ApiException(NetworkErrorType.NO_DATA, throwable))

            else -> Result.failure(
                ApiException(
                    ErrorCategory.GENERIC,
                    throwable
                )
            )
        }
    }
}
