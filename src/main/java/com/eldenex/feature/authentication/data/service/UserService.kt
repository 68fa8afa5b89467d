/*
 * Declares two account lookups, each wrapped in EldeNexResponse: a check on whether a username
 * exists, and a user-info fetch that posts casTgt as a form field.
 */
package com.eldenex.feature.authentication.data.service

import app.passwordreset.UserAccountExistsResponse
import app.passwordreset.UserInfoResult
import api.response.EldeNexResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL.
     */
    @GET("/digital/account/exists")
    suspend fun accountExists(
        @Query("username") userName: String
    ): EldeNexResponse<UserAccountExistsResponse>

    @FormUrlEncoded
    @POST("/digital/account/user-info")
    suspend fun getUserInfo(@Field("casTgt") casTgt: String): EldeNexResponse<UserInfoResult>
}
