/*
 * Gson response wrapping a ProfileStitchingStatus, a status type that unstitching responses reuse.
 */
package push

import com.google.gson.annotations.SerializedName

class ProfileStitchingResponse {
    @SerializedName("profileStitchingResponse")
    var profileStitchingResponse: ProfileStitchingStatus? = null
}
