/*
 * Envelope whose payload comes from Data or data and whose errors come from a single
 * ResponseStatus Message. Status and apiStatus keep their null defaults here, so getDataOrThrow
 * throws only when the payload is null.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class BaseLoyaltyResponse<T>(
    @SerializedName(
        value = "Data",
        alternate = ["data"]
    ) var apiResponseData: T?,
    @SerializedName("ResponseStatus") var responseStatus: ResponseStatus
) : BaseApiResponse<T>() {
    override val payload: T?
        get() = apiResponseData

    override fun createException(): ApiException {
        return ApiException(
            errorCode = responseStatus.message.code,
            errorMessage = responseStatus.message.text
        )
    }
}
