/*
 * Retrofit calls against ext/v2 user and pharmacy endpoints, each returning an RxJava Observable
 * that sends its request when subscribed.
 */
package com.eldenex.logic.rest.service

import app.response.ApiResponse
import com.eldenex.entity.request.NExperianQuesRequest
import com.eldenex.entity.request.NRxLabelSecuritySendRequest
import com.eldenex.entity.request.NRxLabelWithoutQuesRequest
import com.eldenex.entity.request.NSignupWellnessUserRequest
import com.eldenex.entity.response.NExperianQuesResponse
import com.eldenex.entity.store.TStoreData

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable

/**
 * Pickup time lookup for stores.
 * Also the legacy sign-up calls.
 */
interface RANSignup {

    /**
     * getExperianQues, verifyExperianSecurityques and SendAnsRxLabelDetails all post to
     * pharmacySignupV2 and differ only in the body type they send.
     */
    @POST("ext/v2/user/pharmacySignupV2")
    fun getExperianQues(@Body nSignupWellnessUserRequest: NSignupWellnessUserRequest):Observable<ApiResponse>

    /**
     * The wellness sign-up sends the same request type as getExperianQues, to a different path.
     */
    @POST("ext/v2/user/wellnessSignupV2")
    fun nWellnessSignup(@Body NSignupWellnessUserRequest: NSignupWellnessUserRequest):Observable<ApiResponse>

    @POST("ext/v2/user/pharmacySignupV2")
    fun verifyExperianSecurityques(@Body NExperianQuesRequest: NExperianQuesRequest):Observable<ApiResponse>

    /**
     * This reply is parsed as NExperianQuesResponse, while the neighbouring calls use ApiResponse.
     */
    @POST("ext/v2/user/getSecurityQuestionSet")
    fun getExperianSecurityQuestions(@Body NExperianQuesRequest: NExperianQuesRequest):Observable<NExperianQuesResponse>

    @POST("ext/v2/user/pharmacySignupV2")
    fun SendAnsRxLabelDetails(@Body NRxLabelSecurityRequest: NRxLabelSecuritySendRequest):Observable<ApiResponse>

    /**
     * Unlike SendAnsRxLabelDetails, this posts to getCustomerByRXLabel.
     */
    @POST("ext/v2/user/getCustomerByRXLabel")
    fun SendRxLabelDetailswithoutAns(@Body NRxLabelRequest: NRxLabelWithoutQuesRequest):Observable<ApiResponse>

    /**
     * The provider argument is sent as the storeNumbers query parameter, and the reply is a bare
     * TStoreData.
     */
    @GET("ext/v2/pharmacy/getPickupDateAndTime")
    fun getPickupDateDefaultTime(@Query("storeNumbers") provider: String): Observable<TStoreData>


}
