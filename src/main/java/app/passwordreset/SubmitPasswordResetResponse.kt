/*
 * Gson model of the submit-reset reply that fits BaseApiResponse: the payload is the parsed data
 * object, and failures become an ApiException built from code, message and per-field details.
 */
package app.passwordreset

import api.response.ApiException
import api.response.BaseApiResponse
import com.google.gson.annotations.SerializedName

data class SubmitPasswordResetResponse(
    @SerializedName(value = "Data", alternate = ["data"]) val apiData: PasswordResetOptionsResponse? = null,
    @SerializedName("Status") override val status: String?,
    @SerializedName("ErrCde") val errorCode: String?,
    @SerializedName("ErrMsg") val errorMessage: String?,
    @SerializedName("ErrMsgDtl") val errorMessageDetail: Map<String, List<String>>? = null
) : BaseApiResponse<PasswordResetOptionsResponse>() {
    override val payload: PasswordResetOptionsResponse?
        get() = apiData

    /**
     * Code, message and detail map may each be null and are passed on unchanged.
     */
    override fun createException(): ApiException =
        ApiException(errorMessageDetail,errorCode,errorMessage)
}
