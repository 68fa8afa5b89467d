/*
 * Wraps a lowercase data and responseStatus envelope. getDataOrThrow throws when data is null or
 * when responseStatus.status is FAILURE.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class EldeNexApiResponse<T>(
    @SerializedName("data") var apiData: T?,
    @SerializedName("responseStatus") var responseStatusData: APIResponseStatus?
) : BaseApiResponse<T>() {

    override val payload: T?
        get() = apiData

    override val apiStatus: APIResponseStatus?
        get() = responseStatusData

    override fun createException(): ApiException {
        // Only the first message entry is used. A null status, null messages or an empty list
        // leaves both values null. For example, an empty list yields an ApiException reading "null
        // ( Error Code - null)".
        val errorCode = responseStatusData?.messages?.message?.getOrNull(0)?.code
        val errorMessage = responseStatusData?.messages?.message?.getOrNull(0)?.text

        return ApiException(
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    override fun toString(): String {
        return "EldeNexAPIResponse(apiData=$apiData, responseStatusData=$responseStatusData)"
    }

}
