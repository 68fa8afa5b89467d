/*
 * Retrofit endpoints under ext/v2 for store search, favorite stores and store attributes, plus
 * sign-up and account recovery. Store lookups return RAResponseWrapper around TStoreResponse,
 * while sign-up and recovery return a bare ApiResponse.
 */
package com.eldenex.logic.rest.service

import app.account.AccountRecoveryRequest
import app.response.ApiResponse
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.request.TSignUpPharmacyUserRequest
import com.eldenex.entity.request.TSignUpWellnessUserRequest
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.entity.store.TStoreResponse

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

interface RAService {
    @GET("ext/v2/stores/getStores?&core=true")
    fun fetchCoreStores(@Query("storeNumbers") storeId: String?, @Query("pharmacyOnly") pharmacyOnly: Boolean?, @Query("radius") radius: Int, @Query("count") count: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("address") address: String?): Observable<RAResponseWrapper<TStoreResponse>>

    /**
     * Same endpoint and parameters as fetchCoreStores, without the core flag.
     */
    @GET("ext/v2/stores/getStores?")
    fun fetchStores(@Query("storeNumbers") storeId: String?, @Query("pharmacyOnly") pharmacyOnly: Boolean?, @Query("radius") radius: Int, @Query("count") count: Int, @Query("latitude") latitude: Double?, @Query("longitude") longitude: Double?, @Query("address") address: String?): Observable<RAResponseWrapper<TStoreResponse>>


    /**
     * Sends only storeNumbers and leaves radius, count and location out entirely.
     */
    @GET("ext/v2/stores/getStores")
    fun getStores(@Query("storeNumbers") storeId: String): Observable<RAResponseWrapper<TStoreResponse>>

    /**
     * A single POST serves both reading and updating, chosen by the request contents. The returned
     * list may be null inside the wrapper.
     */
    @POST("ext/v2/stores/favorites")
    fun getOrUpdateFavoriteStores(@Body request: FavoriteStoreRequest): Observable<RAResponseWrapper<ArrayList<Int>?>>


    /**
     * Returns TStoreAttributeResponse directly, without RAResponseWrapper.
     */
    @GET("ext/v2/stores/getAllStoreAttributes")
    fun getStoreAttribute(): Observable<TStoreAttributeResponse>

    /**
     * The pharmacy and wellness sign-up calls post to separate paths with separate request types.
     */
    @POST("ext/v2/user/pharmacySignup")
    fun signUpPharmacyUser(@Body signUpWellnessUserRequest: TSignUpPharmacyUserRequest): Observable<ApiResponse>

    @POST("ext/v2/user/wellnessSignup")
    fun signUpWellnessUser(@Body signUpWellnessUserRequest: TSignUpWellnessUserRequest): Observable<ApiResponse>

    //ForgotPassword & Forgotusername
    @POST("ext/v2/user/forgotPasswordV2")
    fun getForgotPasswordDetails(@Body forgotpasswordRequest: AccountRecoveryRequest): Observable<ApiResponse>

    /**
     * Shares AccountRecoveryRequest with the password call above and differs only by path.
     */
    @POST("ext/v2/user/forgotUsernameV2")
    fun getForgotUserNameDetails(@Body ForgotusernameRequest: AccountRecoveryRequest): Observable<ApiResponse>
}
