package app.passwordreset

import json.JsonFieldName

/**
 * JSON keys "load2cardtoken" and "Status" differ in case from the properties.
 */
public data class ValreZoTokenResponse(
    @JsonFieldName("load2cardtoken")
    val load2CardToken: String,
    @JsonFieldName("Status")
    val status: String
)
