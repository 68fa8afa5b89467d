/*
 * Holds a wellness summary of points, progress, savings, tier and discount, plus an enrollment
 * status whose named values are 0, 2 and 3.
 */
package com.eldenex.core.profile

import androidx.annotation.Keep

@Keep
class RAWellnessDetail {
    var userName: String? = null
    var points: Int = 0
    var progress: Int = 0
    var saved: String? = null
    var tier: Int = 0
    var tierDesc: String? = null
    var discount: Int = 0
    var enrollmentStatus: Int = -1

    /**
     * True only while every checked field keeps its initial value, with enrollmentStatus still at
     * -1. userName is not checked.
     */
    val isDefault: Boolean
        get() = enrollmentStatus == -1 && tier == 0 && tierDesc == null && progress == 0 && saved == null && points == 0 && discount == 0


    companion object {
        const val PLENTI_UNENROLLED = 0
        const val PLENTI_PREENROLLED = 2
        const val FULLY_ENROLLED = 3
    }
}
