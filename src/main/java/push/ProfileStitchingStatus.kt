/*
 * Holds the status string shared by stitching and unstitching responses.
 */
package push

import com.google.gson.annotations.SerializedName

class ProfileStitchingStatus {
    @SerializedName("profileStitchingStatus")
    var profileStitchingStatus: String? = null
}
