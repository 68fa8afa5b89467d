/*
 * Retrofit endpoints for account sign-in and recovery, pharmacy prescriptions and linked accounts,
 * medication reminders, loyalty points and bonus cash, cart and push registration. Three call
 * styles are mixed: RxJava Observable or Single, where the request runs on subscription; suspend
 * functions returning Response, where the caller checks the status; and suspend functions
 * returning the body itself, where a non-2xx status is thrown as HttpException. Many pharmacy and
 * loyalty calls send the session service token as a form field, which is why those methods are
 * FormUrlEncoded. Most replies are parsed into RAResponseWrapper, but a few come back as
 * ApiResponse or as a bare type.
 */
package com.eldenex.logic.rest.service

import com.eldenex.entity.bonuscash.BonusDetailsDataResponse
import com.eldenex.entity.bonuscash.BonusDetailsRequest
import com.eldenex.entity.bonuscash.BonusSummaryDataResponse
import com.eldenex.entity.bonuscash.BonusSummaryRequest
import com.eldenex.entity.bonuscash.ConvertPointsToBonusCashData
import com.eldenex.entity.bonuscash.EnableDisableAutoConversionRequest
import com.eldenex.entity.bonuscash.EnableDisableAutoConversionResponse
import com.eldenex.entity.bonuscash.EnablePtsConversionAndConvertPointsResponse
import com.eldenex.entity.profile.TLoyaltyDetail
import com.eldenex.entity.profile.TWellnessDetail
import com.eldenex.entity.push.TRegisterPush
import com.eldenex.entity.push.TUnRegisterPush
import com.eldenex.entity.refillPickupCount.RefillPickupData
import com.eldenex.entity.refillPickupCount.ServiceTokenReq
import com.eldenex.entity.reminder.AddUpdateReminderRequest
import com.eldenex.entity.request.AutomatedRefillRequest
import com.eldenex.entity.request.NotificationDisplayedRequest
import com.eldenex.entity.request.RefillPrescriptionsRequest
import com.eldenex.entity.request.RefreshTokenRequest
import com.eldenex.entity.request.RewardsPointsConversionRequest
import com.eldenex.entity.request.SignupFindCustomerRequest
import com.eldenex.entity.request.TAddLinkAccountRequest
import com.eldenex.entity.request.TAllReminderToggleRequest
import com.eldenex.entity.request.TDeLinkAccountRequest
import com.eldenex.entity.request.TDeleteReminderRequest
import com.eldenex.entity.request.TTransferRxRequest
import com.eldenex.entity.request.ValreZoTokenRequest
import com.eldenex.entity.response.PreferencesForOptOutResponse
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.response.RefillPrescriptionsResponse
import com.eldenex.entity.response.RenewTokenResponse
import com.eldenex.entity.response.RewardsPointsConversionResponse
import com.eldenex.entity.response.TStartupDetails
import com.eldenex.entity.response.TTransferRxResponse
import com.eldenex.entity.response.ValreZoTokenResponse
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

import app.pharmacy.rx.MedicineNameResponse

import app.offers.model.OfferResponse

import app.pharmacy.accounts.PharmacyLinkedAccountInfo

import app.account.AccountEntry
import app.account.AccountRecoveryRequest
import app.account.CreateLinkedAccountRequest

import app.account4.PharmacyPersonalInfo

import app.response.ApiResponse

import app.data.model.account.SecurityQuestionResponse

import app.data.model.pharmacy.rxscore.detail.RxScoreDetails

import java.util.List

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import com.eldenex.core.pharmacy.model.ImmuneInfo
import com.eldenex.mvp.pharmacy.model.ImmunizationType

interface RAMobileServices {

    /**
     * The Response wrapper lets the caller read the HTTP status and headers. Header values are
     * sent verbatim, so any scheme prefix must already be part of the Authorization string.
     */
    @POST("digital/account/authenticate/user-secure")
    suspend fun login(@Header("Authorization") header: String,@Header("ep")type: String,@Header("X-acf-sensor-data") deviceInfo:String): Response<RAResponseWrapper<TUser>>

    @FormUrlEncoded
    @POST("digital/account/user-info")
    fun getUserInfo(@Field("casTgt") serviceToken: String): Observable<RAResponseWrapper<TProfile>>

    /**
     * The leading slash resolves this path from the host root and drops any path part of the base
     * URL, unlike the relative paths around it.
     */
    @POST("/digital/account/signout/")
    @FormUrlEncoded
    fun signOutUser(@Field("serviceTicket") serviceTicket: String): Observable<RAResponseWrapper<SignOutResponse>>

    /**
     * This is the same GET as getSecurityQuestions below, but the reply is parsed as a wrapper
     * around a list of AccountEntry.
     */
    @GET("digital/account/user-security-questions")
    fun getAllSecurityQuestions(): Observable<RAResponseWrapper<List<AccountEntry>>>

    /**
     * The request is identical to getAllSecurityQuestions, and only the parsed type differs, so
     * pick by the shape the caller reads.
     */
    @GET("digital/account/user-security-questions")
    fun getSecurityQuestions(
    ): Observable<SecurityQuestionResponse>

    /**
     * The reply is a bare ApiResponse with no RAResponseWrapper. It shares its body type with the
     * password reset call below.
     */
    @POST("digital/account/username")
    fun getForgotUserNameDetails(@Body requestBody: AccountRecoveryRequest): Observable<ApiResponse>

    /**
     * Unlike the username call, this one is suspend and carries the same sensor header as login.
     */
    @POST("digital/account/password/reset")
    suspend fun getForgotPasswordDetails(@Header("X-acf-sensor-data") deviceInfo:String, @Body requestBody: AccountRecoveryRequest): Response<ApiResponse>

    /**
     * The token is posted as the form field serviceToken, a pattern shared by several pharmacy and
     * loyalty calls.
     */
    @POST("pharmacy/services/pharmacy-personal-info/")
    @FormUrlEncoded
    fun getPharmacyPersonalInfo(@Field("serviceToken") serviceToken: String): Observable<RAResponseWrapper<PharmacyPersonalInfo>>

    /**
     * The reply is parsed straight into RefillPrescriptionsResponse, with no RAResponseWrapper
     * envelope.
     */
    @POST("pharmacy/services/refill/")
    fun refillPrescriptions(@Body refillPrescriptionsRequest: RefillPrescriptionsRequest): Observable<RefillPrescriptionsResponse>

    /**
     * PrescriptionDetail is nullable inside the wrapper, so a successful envelope can still hold
     * no detail and callers must handle null.
     */
    @POST("pharmacy/services/prescription-details/")
    fun getPrescriptionDetails(@Body prescriptionDetailsRequest: PrescriptionDetailsRequest): Observable<RAResponseWrapper<PrescriptionDetail?>>

    /**
     * The plain history request sends no API_VERSION header.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/history/")
    fun getPrimaryUserPrescriptions(@Field("serviceToken") serviceToken: String): Observable<RAResponseWrapper<PrimaryUserPrescriptions>>

    /**
     * Same path and form field as getPrimaryUserPrescriptions, with the caller's API_VERSION
     * header added. The parsed type does not change.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/history/")
    fun getPrimaryUserPrescriptionsWithACR(@Field("serviceToken") serviceToken: String, @Header("API_VERSION") apiVersion: String): Observable<RAResponseWrapper<PrimaryUserPrescriptions>>

    @POST("pharmacy/services/prescription-transfer")
    fun transferRx(@Body tTranferRxRequest: TTransferRxRequest): Observable<RAResponseWrapper<TTransferRxResponse>>

    /**
     * A Single emits exactly one wrapper or an error, unlike the Observable calls around it.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/prescription-counts")
    fun getPrescriptionCounts(@Field("serviceToken") serviceToken: String): Single<RAResponseWrapper<RefillPickupData>>

    /**
     * The reply is parsed as RenewTokenResponse inside the wrapper.
     */
    @POST("digital/account/refresh-token")
    fun refreshToken(@Body request: RefreshTokenRequest): Observable<RAResponseWrapper<RenewTokenResponse>>

    /**
     * Same path, field and header as the ACR variant below, so only the API_VERSION value passed
     * in changes the request.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/linked-account-info/")
    fun getPharmacyLinkedAccountDetails(@Field("serviceToken") serviceToken: String, @Header("API_VERSION") header: String): Single<RAResponseWrapper<PharmacyLinkedAccountInfo>>

    /**
     * This variant's signature matches the previous method exactly.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/linked-account-info/")
    fun getPharmacyLinkedAccountDetailsWithACR(@Field("serviceToken") serviceToken: String, @Header("API_VERSION") header: String): Single<RAResponseWrapper<PharmacyLinkedAccountInfo>>

    /**
     * With an Any payload the body is left untyped, so callers can rely only on the envelope
     * fields.
     */
    @POST("pharmacy/services/link-account/")
    fun addNewLinkAccounts(@Body tAddLinkAccountRequest: TAddLinkAccountRequest): Observable<RAResponseWrapper<Any>>

    /**
     * Returns a Single, while adding and creating linked accounts return Observables.
     */
    @POST("pharmacy/services/delink-account/")
    fun deLinkAccountObservable(@Body tAddLinkAccountRequest: TDeLinkAccountRequest): Single<RAResponseWrapper<Any>>

    @POST("pharmacy/services/create-linked-account/")
    fun createLinkedAccount(@Body tAddLinkAccountRequest: CreateLinkedAccountRequest): Observable<RAResponseWrapper<Any>>

    /**
     * Each reminder call gets back an untyped Any payload in the wrapper.
     */
    @POST("digital/mobile/medication-delete")
    fun deleteReminder(@Body deleteReminderRequest: TDeleteReminderRequest): Observable<RAResponseWrapper<Any>>

    @POST("digital/mobile/medication-toggle")
    fun toggleAllMedicationReminder(@Body deleteReminderRequest: TAllReminderToggleRequest): Observable<RAResponseWrapper<Any>>


    /**
     * Adding and updating share AddUpdateReminderRequest and differ only by path.
     */
    @POST("digital/mobile/medication-add")
    fun addReminder(@Body addUpdateReminderRequest: AddUpdateReminderRequest): Observable<RAResponseWrapper<Any>>

    @POST("digital/mobile/medication-update")
    fun updateReminder(@Body addUpdateReminderRequest: AddUpdateReminderRequest): Observable<RAResponseWrapper<Any>>

    /**
     * The request body holds the service token instead of sending it as a form field.
     */
    @POST("digital/mobile/medication-list")
    fun getRemindersList(@Body serviceTokenRequest: ServiceTokenRequest): Observable<RAResponseWrapper<List<TReminder>>>

    /**
     * Retrofit URL-encodes the searchText value before putting it in the query string.
     */
    @GET("pharmacy/services/drugs/name-search")
    fun getDrugsByName(@Query("searchText") searchText: String): Observable<RAResponseWrapper<MedicineNameResponse>>


    /**
     * The reply payload is untyped (Any).
     */
    @POST("pharmacy/services/update-Customer-Automated-Courtesy-Refill")
    fun automaticCourtesyRefill(@Body automatedRefillRequest: AutomatedRefillRequest): Observable<RAResponseWrapper<Any>>

    /**
     * This sends the same form POST as wellnessDetails below, but the reply is parsed as
     * TLoyaltyDetail.
     */
    @FormUrlEncoded
    @POST("loyalty/digital/dashboard-detail/getDashboardDetails")
    fun loyaltyDetails(@Field("serviceToken") serviceToken: String): Observable<RAResponseWrapper<TLoyaltyDetail>>

    /**
     * The leading slash resolves from the host root. Both auth headers and the UPC are supplied on
     * each call.
     */
    @GET("/loyalty/digital-offers/products/offers")
    fun getUpcOfferDetails(@Header("x-appId") header: String, @Header("x-auth-token") header1: String, @Query("upc") upcNumber: String): Observable<RAResponseWrapper<OfferResponse>>

    /**
     * Suspend functions returning Response leave status handling to the caller instead of
     * throwing.
     */
    @POST("loyalty/rewards/points/conversion")
    suspend fun setConversionFlag(@Body request: RewardsPointsConversionRequest): Response<RAResponseWrapper<RewardsPointsConversionResponse>>

    /**
     * Shares its body type with enableConversionAndConvertPoints, but the path and the parsed
     * result type differ.
     */
    @POST("loyalty/digital/wellness/points/preferences")
    suspend fun enableDisableAutoConversion(@Body request: EnableDisableAutoConversionRequest): Response<RAResponseWrapper<EnableDisableAutoConversionResponse>>

    @POST("loyalty/digital/wellness/points/conversions")
    suspend fun enableConversionAndConvertPoints(@Body request: EnableDisableAutoConversionRequest): Response<RAResponseWrapper<EnablePtsConversionAndConvertPointsResponse>>

    /**
     * The ServiceTokenReq body is parsed back into ConvertPointsToBonusCashData.
     */
    @POST("loyalty/digital/wellness/points/conversion/status")
    suspend fun conversionStatus(@Body request: ServiceTokenReq): Response<RAResponseWrapper<ConvertPointsToBonusCashData>>

    /**
     * Returns the wrapper directly, so a non-2xx status is thrown as HttpException rather than
     * returned for inspection.
     */
    @POST("digital/mobile/user-cart")
    suspend fun getCustomerCart(@Body request: CartRequest): RAResponseWrapper<CartData>

    /**
     * Like the cart call, a failed status is thrown rather than returned.
     */
    @POST("digital/account/dependent-management/notification-displayed")
    suspend fun submitNotificationDisplayedStatus(@Body request: NotificationDisplayedRequest): RAResponseWrapper<String>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "digital/account/web", hasBody = true)
    suspend fun deleteDigitalAccount(@Field("serviceToken") serviceToken: String): Response<RAResponseWrapper<Any>>

    /**
     * Both values travel as query parameters on a GET.
     */
    @GET("digital/mobile/startup-details")
    fun startupDetails(
        @Query("appIdentifier") appIdentifier: Int,
        @Query("versionNumber") versionNumber: String
    ): Observable<RAResponseWrapper<TStartupDetails>>

    /**
     * Both vendor-token calls take ValreZoTokenRequest, and only the path chooses which identifier
     * the lookup uses.
     */
    @POST("loyalty/digital-offers/vendor-token/phone-number")
    fun getValreZoTokenByPhoneNumber(@Body valreZoTokenRequest: ValreZoTokenRequest): Observable<RAResponseWrapper<ValreZoTokenResponse>>

    @POST("loyalty/digital-offers/vendor-token/wellness-id")
    fun getValreZoTokenByWellnessNumber(@Body valreZoTokenRequest: ValreZoTokenRequest): Observable<RAResponseWrapper<ValreZoTokenResponse>>

    /**
     * Registration and deregistration both return an untyped wrapper.
     */
    @POST("digital/account/user-registration")
    fun pushRegister(@Body request: TRegisterPush?): Observable<RAResponseWrapper<Any>>

    @POST("digital/mobile/user-deregister")
    fun pushUnRegister(@Body request: TUnRegisterPush?): Observable<RAResponseWrapper<Any>>

    /**
     * Identical request to loyaltyDetails, parsed as TWellnessDetail.
     */
    @FormUrlEncoded
    @POST("loyalty/digital/dashboard-detail/getDashboardDetails")
    fun wellnessDetails(@Field("serviceToken") serviceToken: String): Observable<RAResponseWrapper<TWellnessDetail>>

    /**
     * The guid goes in the query string of a GET.
     */
    @GET("digital/account/customer-preference/getPreferencesForOptOut")
    fun getPreferencesForOptOut(@Query("guid") guid:String):Observable<RAResponseWrapper<PreferencesForOptOutResponse>>

    /**
     * Details and summary use separate request types and separate result types.
     */
    @POST("loyalty/digital/bonuscash-details")
    fun getBonusCashDetails(@Body bonusDetailsRequest: BonusDetailsRequest):Observable<RAResponseWrapper<BonusDetailsDataResponse>>

    @POST("loyalty/digital/bonuscash-summary")
    fun getBonusCashSummary(@Body request: BonusSummaryRequest):Observable<RAResponseWrapper<BonusSummaryDataResponse>>

    /**
     * The token is posted as the serviceToken form field.
     */
    @FormUrlEncoded
    @POST("pharmacy/services/rx-score/")
    fun getRxScoreDetails(@Field("serviceToken") serviceToken: String): Observable<RAResponseWrapper<RxScoreDetails>>

    /**
     * The reply is a bare ApiResponse, not wrapped.
     */
    @POST("digital/account/search-customer/")
    fun signupFindCustomer(@Body request: SignupFindCustomerRequest):Observable<ApiResponse>

    /** The vaccines a pharmacy gives, for the immunization request screen. */
    @GET("pharmacy/services/immunization-types")
    fun getImmunizationTypes(): Single<RAResponseWrapper<kotlin.collections.List<ImmunizationType>>>

    /** Asks a store's pharmacy for an immunization appointment. */
    @POST("pharmacy/services/immunization-request")
    fun requestImmunization(@Body immuneInfo: ImmuneInfo): Single<RAResponseWrapper<Any>>
}
