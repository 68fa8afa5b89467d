/*
 * Gson-mapped error body whose optional message comes from JSON key "message".
 */
package com.eldenex.entity

import com.google.gson.annotations.SerializedName

data class HttpError (

        @field:SerializedName("message")
        val message: String?

)
