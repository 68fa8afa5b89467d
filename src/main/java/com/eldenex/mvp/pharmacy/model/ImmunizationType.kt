package com.eldenex.mvp.pharmacy.model

import com.google.gson.annotations.SerializedName

/** One vaccine a pharmacy offers; [id] is the code that the request's vaccinationCode lists. */
class ImmunizationType(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?
)
