package app.response

import json.JsonFieldName

/**
 * Field names follow the server's JSON keys. Every property is nullable, so a key missing from the
 * payload leaves it null.
 */
class ApiResponse {
    @JsonFieldName("Data")
    val data: UserData? = null

    /**
     * Typed Any so that a value of any JSON shape can be held here.
     */
    @JsonFieldName("ErrCde")
    val errorCode: Any? = null

    @JsonFieldName("ErrMsg")
    val errorMessage: Any? = null

    /**
     * Declared inner, so every instance is tied to an outer ApiResponse.
     */
    inner class UserData() {

        @JsonFieldName("userName")
        val userName: String? = null

        @JsonFieldName("securityQuestions")
        val securityQuestions: Any? = null

        @JsonFieldName("successFlag")
        val successFlag: String? = null

    }
}
