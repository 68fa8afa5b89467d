/*
 * Unstitching response that reuses ProfileStitchingStatus, read from key
 * profileUnStitchingResponse.
 */
package push

import com.google.gson.annotations.SerializedName

class ProfileUnStitchingResponse {
    @SerializedName("profileUnStitchingResponse")
    var profileUnStitchingResponse: ProfileStitchingStatus? = null
}
