/*
 * Matches RAWellnessDetail field for field, except that each property is bound by SerializedName
 * to the JSON key of the same name. Keys missing from a response leave the initializer values in
 * place, so the -1 status and the zeros survive.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

//This object is used when wellness response is unmarshalled with Gson library.

@Keep
class WellnessDetail {
    @SerializedName("userName")
    var userName: String? = null

    @SerializedName("points")
    var points: Int = 0

    @SerializedName("progress")
    var progress: Int = 0

    @SerializedName("saved")
    var saved: String? = null

    @SerializedName("tier")
    var tier: Int = 0

    @SerializedName("tierDesc")
    var tierDesc: String? = null

    @SerializedName("discount")
    var discount: Int = 0

    @SerializedName("enrollmentStatus")
    var enrollmentStatus: Int = -1

    /**
     * Checks the same fields as RAWellnessDetail.isDefault and ignores userName, so a response
     * that carries only a name still counts as default.
     */
    val isDefault: Boolean
        get() = enrollmentStatus == -1 && tier == 0 && tierDesc == null && progress == 0 && saved == null && points == 0 && discount == 0


    companion object {
        const val PLENTI_UNENROLLED = 0
        const val PLENTI_PREENROLLED = 2
        const val FULLY_ENROLLED = 3
    }
}
