/*
 * Retrofit interface that posts username and password as a form-encoded body to the authentication
 * endpoint and parses the reply as RAResponseWrapper of TUser inside h.
 */
package com.eldenex.logic.rest

import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.signup.TUser

import q2.b.a.b.h

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MobileServiceLogin {

    @FormUrlEncoded
    @POST("services/int/v2/authentication/authenticateUser/secure")
    fun login(
        @Field("username") userName: String,
        @Field("password") password: String
    ): h<RAResponseWrapper<TUser>>

}
