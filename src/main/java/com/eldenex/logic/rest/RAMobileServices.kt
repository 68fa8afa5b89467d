package com.eldenex.logic.rest

import com.eldenex.entity.ResponseWrapper
import com.eldenex.entity.bonuscash.BonusDetailsDataResponse
import com.eldenex.entity.bonuscash.BonusDetailsRequest
import com.eldenex.entity.bonuscash.BonusSummaryDataResponse
import com.eldenex.entity.bonuscash.BonusSummaryRequest
import com.eldenex.entity.profile.TWellnessDetail
import com.eldenex.entity.push.TRegisterPush
import com.eldenex.entity.push.TUnRegisterPush
import com.eldenex.entity.refillPickupCount.RefillPickupData
import com.eldenex.entity.reminder.AddUpdateReminderRequest
import com.eldenex.entity.request.AutomatedRefillRequest
import com.eldenex.entity.request.ValreZoTokenRequest
import com.eldenex.entity.request.RefillPrescriptionsRequest
import com.eldenex.entity.request.RefreshTokenRequest
import com.eldenex.entity.request.SignupFindCustomerRequest
import com.eldenex.entity.request.TAddLinkAccountRequest
import com.eldenex.entity.request.TAllReminderToggleRequest
import com.eldenex.entity.request.TDeLinkAccountRequest
import com.eldenex.entity.request.TDeleteReminderRequest
import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.entity.response.ValreZoTokenResponse
import com.eldenex.entity.response.PreferencesForOptOutResponse
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RefillPrescriptionsResponse
import com.eldenex.entity.response.RenewTokenResponse
import com.eldenex.entity.response.TStartupDetails
import com.eldenex.entity.response.TTransferRxResponse
import com.eldenex.entity.response.customercart.CartData
import com.eldenex.entity.response.customercart.CartRequest
import com.eldenex.entity.rx.PrescriptionDetail
import com.eldenex.entity.rx.PrescriptionDetailsRequest
import com.eldenex.entity.rx.PrimaryUserPrescriptions
import com.eldenex.entity.rx.ServiceTokenRequest
import com.eldenex.entity.rx.TProfile
import com.eldenex.entity.rx.TReminder
import com.eldenex.entity.signout.SignOutResponse
import com.eldenex.entity.signup.TUser

import app.data.model.pharmacy.PharmacyPersonalInfo
import app.data.model.pharmacy.linkaccount.info.LinkedAccountDetail
import app.data.model.pharmacy.rxscore.detail.RxScoreDetails
import app.data.model.drug.DrugSearchResult
import app.data.model.account.LinkedAccountRequest
import app.data.model.account.SecurityQuestion
import app.data.model.account.SecurityQuestionResponse
import app.data.model.account.ApiResponse

import q2.b.a.b.h

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Endpoints on this interface are relative paths resolved against the base URL the Retrofit
 * instance was built with. A path that starts with "/" resolves from the host root instead.
 */
interface RAMobileServices {

    /**
     * This hits the same path as getSecurityQuestions. The two differ only in the type the
     * response body is parsed into, so a change to the server payload affects both.
     */
    @GET("digital/account/user-security-questions")
    fun getAllSecurityQuestions(): h<RAResponseWrapper<List<SecurityQuestion>>>

    /**
     * This is the same endpoint as getAllSecurityQuestions, read as a SecurityQuestionResponse
     * rather than a wrapped list.
     */
    @GET("digital/account/user-security-questions")
    fun getSecurityQuestions(
    ): h<SecurityQuestionResponse>

    /**
     * Both values go out as query parameters, and versionNumber is sent exactly as given. For
     * example, 3 and "5.2" become appIdentifier=3&versionNumber=5.2.
     */
    @GET("digital/mobile/startup-details")
    fun startupDetails(
        @Query("appIdentifier") appIdentifier: Int,
        @Query("versionNumber") versionNumber: String
    ): h<RAResponseWrapper<TStartupDetails>>

    @FormUrlEncoded
    @POST("digital/account/user-info")
    fun getUserInfo(@Field("casTgt") casTgt: String?): h<RAResponseWrapper<TProfile>>

    @POST("digital/account/refresh-token")
    fun refreshToken(@Body request: RefreshTokenRequest): h<ResponseWrapper<RenewTokenResponse>>

    /**
     * When authToken is null, Retrofit sends no Authorization header at all.
     */
    @POST("digital/account/authenticate/user-secure")
    fun login(@Header("Authorization") authToken: String?): h<RAResponseWrapper<TUser>>

    /**
     * The leading "/" makes this path resolve from the host root, not under any path in the base
     * URL. The casTgt value is sent under the field name serviceTicket.
     */
    @FormUrlEncoded
    @POST("/digital/account/signout/")
    fun signOutUser(@Field("serviceTicket") casTgt: String): h<RAResponseWrapper<SignOutResponse>>

    @POST("pharmacy/services/refill/")
    fun refillPrescriptions(@Body request: RefillPrescriptionsRequest): h<RefillPrescriptionsResponse>

    @FormUrlEncoded
    @POST("pharmacy/services/prescription-counts")
    fun getPrescriptionCounts(@Field("serviceToken") serviceToken: String): h<ResponseWrapper<RefillPickupData>>

    @FormUrlEncoded
    @POST("pharmacy/services/history/")
    fun getPrimaryUserPrescriptions(@Field("serviceToken") serviceToken: String): h<RAResponseWrapper<PrimaryUserPrescriptions>>

    @FormUrlEncoded
    @POST("pharmacy/services/pharmacy-personal-info/")
    fun getPharmacyPersonalInfo(@Field("serviceToken") serviceToken: String): h<RAResponseWrapper<PharmacyPersonalInfo>>

    /**
     * The response data is a map keyed by string, so there is one LinkedAccountDetail per key.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/linked-account-info/")
    fun getPharmacyLinkedAccountDetails(@Field("serviceToken") serviceToken: String): h<RAResponseWrapper<Map<String, LinkedAccountDetail>>>

    @POST("pharmacy/services/create-linked-account/")
    fun createLinkedAccount(@Body request: LinkedAccountRequest): h<RAResponseWrapper<Any>>

    @FormUrlEncoded
    @POST("loyalty/digital/dashboard-detail/getDashboardDetails")
    fun wellnessDetails(@Field("serviceToken") serviceToken: String): h<ResponseWrapper<TWellnessDetail>>

    /**
     * This is a GET, so guid travels in the URL query string.
     */
    @GET("digital/account/customer-preference/getPreferencesForOptOut")
    fun getPreferencesForOptOut(@Query("guid") guid:String):h<ResponseWrapper<PreferencesForOptOutResponse>>

    @POST("loyalty/digital/bonuscash-details")
    fun getBonusCashDetails(@Body bonusDetailsRequest: BonusDetailsRequest):h<ResponseWrapper<BonusDetailsDataResponse>>

    @POST("loyalty/digital/bonuscash-summary")
    fun getBonusCashSummary(@Body request: BonusSummaryRequest):h<ResponseWrapper<BonusSummaryDataResponse>>

  @POST("loyalty/digital-offers/vendor-token/wellness-id")
  fun getValreZoTokenByWellnessNumber(@Body valreZoTokenRequest: ValreZoTokenRequest): h<ResponseWrapper<ValreZoTokenResponse>>

  @POST("loyalty/digital-offers/vendor-token/phone-number")
  fun getValreZoTokenByPhoneNumber(@Body valreZoTokenRequest: ValreZoTokenRequest): h<ResponseWrapper<ValreZoTokenResponse>>

  @POST("pharmacy/services/update-Customer-Automated-Courtesy-Refill")
  fun automaticCourtesyRefill(@Body request: AutomatedRefillRequest): h<ResponseWrapper<Any>>
  
  
  @POST("digital/account/user-registration")
    fun pushRegister(@Body request: TRegisterPush?): h<ResponseWrapper<Any>>

    @POST("digital/mobile/user-deregister")
    fun pushUnRegister(@Body request: TUnRegisterPush?): h<ResponseWrapper<Any>>
  
    @POST("digital/mobile/medication-add")
    fun addReminder(@Body request: AddUpdateReminderRequest?): h<ResponseWrapper<Any>>

    @POST("digital/mobile/medication-update")
    fun updateReminder(@Body request: AddUpdateReminderRequest?): h<ResponseWrapper<Any>>

  @POST("digital/mobile/medication-delete")
    fun deleteReminder(@Body request: TDeleteReminderRequest?): h<RAResponseWrapper<Any>>

    @POST("digital/mobile/medication-toggle")
    fun toggleAllMedicationReminder(@Body request: TAllReminderToggleRequest?): h<RAResponseWrapper<Any>>

    /**
     * The token is sent here as a JSON body, not as a form field as in getPrescriptionCounts.
     */
    @POST("digital/mobile/medication-list")
    fun getRemindersList(@Body request: ServiceTokenRequest): h<RAResponseWrapper<List<TReminder>>>


    @POST("pharmacy/services/prescription-details/")
    fun getPrescriptionDetails(@Body request: PrescriptionDetailsRequest): h<RAResponseWrapper<PrescriptionDetail>>

    @FormUrlEncoded
    @POST("pharmacy/services/rx-score/")
    fun getRxScoreDetails(@Field("serviceToken") serviceToken: String): h<RAResponseWrapper<RxScoreDetails>>

    /**
     * Retrofit URL-encodes searchText as a query value.
     */
    @GET("pharmacy/services/drugs/name-search")
    fun getDrugsByName(@Query("searchText") searchText: String):
            h<RAResponseWrapper<DrugSearchResult>>

    @POST("pharmacy/services/prescription-transfer")
    fun transferRx(@Body request: TTransferRxRequest):
            h<RAResponseWrapper<TTransferRxResponse>>

    /**
     * This one returns a retrofit2 Call rather than the h type used elsewhere. Callers have to
     * execute or enqueue it themselves.
     */
    @POST("digital/mobile/user-cart")
    fun getCustomerCart(@Body request: CartRequest): Call<RAResponseWrapper<CartData>>

    @POST("pharmacy/services/link-account/")
    fun addNewLinkAccounts(@Body request: TAddLinkAccountRequest): h<ResponseWrapper<Any>>

    @POST("pharmacy/services/delink-account/")
    fun deLinkAccountObservable(@Body request: TDeLinkAccountRequest): h<ResponseWrapper<Any>>

    /**
     * The response is parsed as ApiResponse with no wrapper type.
     */
    @POST("digital/account/search-customer/")
    fun signupFindCustomer(@Body request: SignupFindCustomerRequest):h<ApiResponse>
}
