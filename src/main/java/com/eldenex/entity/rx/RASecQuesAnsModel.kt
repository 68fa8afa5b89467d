/*
 * Security question and answer record mapped by Gson, with @field putting each JSON name on the
 * backing field; every parameter has a default, so Kotlin adds a no-argument constructor.
 */
package com.eldenex.entity.rx

import com.google.gson.annotations.SerializedName

data class RASecQuesAnsModel(
    @field:SerializedName("code") var code: String? = null,
    @field:SerializedName("description") var description: String? = null,
    @field:SerializedName("answer") var answer: String? = null,
    @field:SerializedName("groupId") var groupId: Int = 0,
    @field:SerializedName("lastUsed") var lastUsed: String? = null,
)
