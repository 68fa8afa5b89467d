package com.eldenex.logic.rest

import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.request.TSignUpPharmacyUserRequest
import com.eldenex.entity.request.TSignUpWellnessUserRequest
import com.eldenex.entity.response.storerattributeresponse.TStoreAttributeResponse
import com.eldenex.entity.store.FavoriteStoreRequest
import com.eldenex.entity.store.TStoreResponse

import app.data.model.account.ForgotCredentialsRequest
import app.data.model.account.ApiResponse
import app.data.model.account.recovery.ForgotCredentialsResponse

import java.util.ArrayList

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Store lookups share one path and differ only in their query parameters.
 */
interface RAService {

  @GET("ext/v2/stores/getAllStoreAttributes")
  fun getStoreAttribute(
  ): Observable<TStoreAttributeResponse>

    @GET("ext/v2/stores/getStores")
    fun getStores(
      @Query("storeNumbers") storeNumbers: String
    ): Observable<ResponseWrapper<TStoreResponse>>

    /**
     * A null pharmacyOnly, latitude or longitude leaves that parameter out of the URL. The Int and
     * String parameters are always sent, so radius 0 is sent as radius=0.
     */
    @GET("ext/v2/stores/getStores?")
    fun fetchStores(
      @Query("storeNumbers") storeNumbers: String,
      @Query("pharmacyOnly") pharmacyOnly: Boolean?,
      @Query("radius") radius: Int,
      @Query("count") count: Int,
      @Query("latitude") latitude: Double?,
      @Query("longitude") longitude: Double?,
      @Query("address") address: String
    ): Observable<ResponseWrapper<TStoreResponse>>

    @GET("ext/v2/stores/getStores?&core=true")
    fun fetchCoreStores(
      @Query("storeNumbers") storeNumbers: String,
      @Query("pharmacyOnly") pharmacyOnly: Boolean?,
      @Query("radius") radius: Int,
      @Query("count") count: Int,
      @Query("latitude") latitude: Double?,
      @Query("longitude") longitude: Double?,
      @Query("address") address: String
    ): Observable<ResponseWrapper<TStoreResponse>>

  /**
   * One POST both reads and updates favorites, depending on the request contents. The reply is a
   * list of integers.
   */
  @POST("ext/v2/stores/favorites")
  fun getOrUpdateFavoriteStores(
    @Body cartRequest: FavoriteStoreRequest
  ): Observable<ResponseWrapper<ArrayList<Int>>>

    /**
     * The request class differs from its parameter name. The body is serialized as
     * TSignUpPharmacyUserRequest.
     */
    @POST("ext/v2/user/pharmacySignup")
    fun signUpPharmacyUser(@Body signUpWellnessUserRequest: TSignUpPharmacyUserRequest):Observable<ApiResponse>

    @POST("ext/v2/user/wellnessSignup")
    fun signUpWellnessUser(@Body signUpWellnessUserRequest: TSignUpWellnessUserRequest):Observable<ApiResponse>
    
  //ForgotPassword & Forgotusername
  @POST("ext/v2/user/forgotPasswordV2")
  fun getForgotPasswordDetails(@Body forgotpasswordRequest: ForgotCredentialsRequest):Observable<ForgotCredentialsResponse>

  /**
   * This takes the same request type as getForgotPasswordDetails but posts it to the username
   * path.
   */
  @POST("ext/v2/user/forgotUsernameV2")
  fun getForgotUserNameDetails(@Body ForgotusernameRequest: ForgotCredentialsRequest):Observable<ForgotCredentialsResponse>
    
}
