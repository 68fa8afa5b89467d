package app.shared.mobile.signup

import app.response.ApiResponse
import io.reactivex.rxjava3.functions.Function

/**
 * The find-customer answer: an "ERROR" status ends the stream with the server's message, so that the
 * error callback shows it; any other answer goes on to the success callback.
 */
object SignUpResponseMapper : Function<ApiResponse, ApiResponse> {
    override fun apply(response: ApiResponse): ApiResponse {
        if (response.status == "ERROR") throw IllegalStateException(response.errorMessage ?: "Error")
        return response
    }
}
