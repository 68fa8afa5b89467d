/*
 * Declares the Retrofit calls behind account creation, verification, sign-in, pharmacy and family
 * linking, password reset, a loyalty token lookup and token refresh. Each call is a suspend
 * function whose body and header values come from the caller. The interface keeps no state and
 * enforces no order between calls. Several calls share request types or endpoints, so a change to
 * one model or path can affect more than one method.
 */
package com.eldenex.feature.authentication.data.service

import app.passwordreset.AddRewardsRequest
import app.passwordreset.AddRewardsResponse
import app.passwordreset.CodeVerificationResponse
import app.passwordreset.CreateAccountRequest
import app.passwordreset.GetVerificationOptionsRequest
import app.passwordreset.GetVerificationOptionsResponse
import app.passwordreset.InitiateVerificationRequest
import app.passwordreset.InitiateVerificationResponse
import app.passwordreset.LinkAdultAccountRequest
import app.passwordreset.LinkFamilyAccountResponse
import app.passwordreset.LinkMinorAccountRequest
import app.passwordreset.LinkMinorAccountResponse
import app.passwordreset.ValreZoTokenRequest
import app.passwordreset.ValreZoTokenResponse
import app.passwordreset.LoginResponse
import app.passwordreset.PasswordResetOptionsRequest
import app.passwordreset.PrescriptionLabelRequest
import app.passwordreset.PrescriptionLabelResponse
import app.passwordreset.RefreshTokenBody
import app.passwordreset.RefreshTokenResponse
import app.passwordreset.ResetPasswordRequest
import app.passwordreset.ResetPasswordResponse
import app.passwordreset.SubmitPasswordResetResponse
import api.response.EldeNexResponse
import auth.response.AuthenticatedUserResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit service for sign-in, sign-up, verification and token refresh. Most calls wrap their
 * result in EldeNexResponse; getVerificationOptions returns its response type directly.
 */
interface AuthenticationService {

    /**
     * Shares InitiateVerificationRequest with initiateVerification, but here the caller's string
     * goes out as the API_VERSION header.
     */
    @POST("digital/account/verification")
    suspend fun completeVerification(
        @Body request: InitiateVerificationRequest,
        @Header("API_VERSION") source: String
    ): EldeNexResponse<CodeVerificationResponse>

    /**
     * Same request type as completeVerification, with the string sent as the add-hash header
     * instead.
     */
    @POST("digital/account/verification/initiation")
    suspend fun initiateVerification(
        @Body request: InitiateVerificationRequest,
        @Header("add-hash") source: String
    ): EldeNexResponse<InitiateVerificationResponse>

    @POST("digital/account/basic/signup")
    suspend fun createAccount(
        @Body request: CreateAccountRequest
    ): EldeNexResponse<AuthenticatedUserResponse>

    /**
     * Posts the label request to the pharmacy signup path and sends the caller's value as the
     * accept-version header.
     */
    @POST("digital/account/pharmacy/signup")
    suspend fun prescriptionLabel(
        @Header("accept-version") acceptVersion: String,
        @Body prescriptionLabelRequest: PrescriptionLabelRequest
    ): EldeNexResponse<PrescriptionLabelResponse>

    /**
     * Like initiateVerification, this call carries its string in the add-hash header.
     */
    @POST("digital/account/pharmacy/signup/verification-options")
    suspend fun getConnectPharmacyVerificationOptions(
        @Body getVerificationOptionsRequest: GetVerificationOptionsRequest,
        @Header("add-hash") addHash: String
    ): EldeNexResponse<GetVerificationOptionsResponse>

    @POST("digital/account/basic/signup/wellness")
    suspend fun addRewardsAccount(
        @Body addRewardsRequest: AddRewardsRequest
    ): EldeNexResponse<AddRewardsResponse>

    /**
     * Posts to the same URL with the same request type as linkMinorAccount. The only difference is
     * that the reply is decoded as LinkFamilyAccountResponse instead of LinkMinorAccountResponse.
     */
    @POST("digital/account/dependent-management/link-minor-account")
    suspend fun linkMinorAccountViaPrescription(
        @Body linkMinorAccountRequest: LinkMinorAccountRequest
    ): EldeNexResponse<LinkFamilyAccountResponse>

    @POST("digital/account/dependent-management/link-minor-account")
    suspend fun linkMinorAccount(
        @Body linkMinorAccountRequest: LinkMinorAccountRequest
    ): EldeNexResponse<LinkMinorAccountResponse>

    /**
     * Has no body, so everything the server gets comes from the three headers. A null
     * acfSensorData makes Retrofit drop the X-acf-sensor-data header.
     */
    @POST("digital/account/authenticate/user-secure")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Header("ep") ep: String,
        @Header("X-acf-sensor-data") acfSensorData: String?
    ): EldeNexResponse<LoginResponse>

    /**
     * Decodes into the same LinkFamilyAccountResponse type as linkMinorAccountViaPrescription.
     */
    @POST("digital/account/dependent-management/link-adult-account")
    suspend fun linkAdultAccount(
        @Body linkAdultAccountRequest: LinkAdultAccountRequest
    ): EldeNexResponse<LinkFamilyAccountResponse>

    @POST("digital/account/password/reset/verification-options")
    suspend fun getVerificationOptions(
        @Body passwordResetOptionsRequest: PasswordResetOptionsRequest
    ): SubmitPasswordResetResponse

    /**
     * Unlike login, the X-acf-sensor-data value here is non-null, so the header is always sent.
     */
    @POST("digital/account/password/reset")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest,
        @Header("X-acf-sensor-data") source: String
    ): EldeNexResponse<ResetPasswordResponse>

    /**
     * This is the only path here under loyalty rather than digital/account.
     */
    @POST("loyalty/digital-offers/vendor-token/phone-number")
    suspend fun getValreZoTokenByPhoneNumber(
        @Body valreZoTokenRequest: ValreZoTokenRequest
    ): EldeNexResponse<ValreZoTokenResponse>

    /**
     * Returns a EldeNexResponse like the other calls.
     */
    @POST("digital/account/refresh-token")
    suspend fun refreshToken(
        @Body refreshTokenRequest: RefreshTokenBody
    ): EldeNexResponse<RefreshTokenResponse>
}
