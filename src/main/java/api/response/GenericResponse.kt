/*
 * Models a flat envelope with a Data or data payload, a Status string and the ErrCde, ErrMsg and
 * ErrMsgDtl error fields. Unlike the other envelopes it overrides status. So getDataOrThrow throws
 * when the payload is null or Status is ERROR, and the exception carries the code, the message and
 * the detail map.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class EldeNexResponse<T>(
    @SerializedName(
        value = "Data",
        alternate = ["data"]
    ) var apiData: T?,
    @SerializedName("Status") override var status: String?,
    @SerializedName("ErrCde") var errorCode: String?,
    @SerializedName("ErrMsg") var errorMessage: String?,
    @SerializedName("ErrMsgDtl") var errorMessageDetail: Map<String, List<String>>?
) : BaseApiResponse<T>() {

    override val payload: T?
        get() = apiData

    override fun createException(): ApiException {
        return ApiException(
            errorMessageDetail = errorMessageDetail,
            errorCode = errorCode,
            errorMessage = errorMessage
        )
    }

    /**
     * True only for an exact SUCCESS. For example, Status PENDING with data is not a success, yet
     * getDataOrThrow does not throw.
     */
    val isSuccess: Boolean
        get() {
            return status == "SUCCESS"
        }

    override fun toString(): String {
        return "EldeNexResponse(apiData=$apiData, status=$status, errorCode=$errorCode, " +
            "errorMessage=$errorMessage, errorMessageDetail=$errorMessageDetail)"
    }
}
