package com.eldenex.logic.signup

import com.google.gson.Gson
import com.eldenex.core.signup.resetcredential.ExperianSecurityQuestions
import com.eldenex.core.signup.resetcredential.EldeNexSecurityQuestions
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import app.repository.LoginRepository
import app.response.ApiResponse
import toolbar.MessageStore
import app.account.AccountRecoveryRequest
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx3.rxSingle
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Both service dependencies are nullable, so nothing in this class may assume a network client or
 * repository is present.
 */
class PasswordRecoveryViewModel(
    val mobileServices: RAMobileServices?,
    val recoveryGateway: LoginRepository?,
    val toolbarStatusStream: MessageStore
) : BaseViewModel() {

    companion object {
        // Round-trips the response payload through JSON to map it onto the question model.
        @JvmStatic
        fun parseExperianQuestions(experianQuestionData: ApiResponse): ExperianSecurityQuestions {
            val gson = Gson()
            return gson.fromJson(
                gson.toJson(experianQuestionData.data),
                ExperianSecurityQuestions::class.java,
            )
        }

        /**
         * Same JSON round trip as the Experian parser, mapped onto the Rite Aid question model
         * instead.
         */
        @JvmStatic
        fun parseEldeNexQuestions(eldeNexQuestionsData: ApiResponse): EldeNexSecurityQuestions {
            // A fresh Gson instance per call keeps the parser free of shared state between calls.
            val gson = Gson()
            return gson.fromJson(
                gson.toJson(eldeNexQuestionsData.data),
                EldeNexSecurityQuestions::class.java,
            )
        }
    }


    /** The security question the server asks of the account, once the username is sent (null before). */
    val securityQuestion = MutableStateFlow<String?>(null)

    /**
     * Sends the recovery request (digital/account/password/reset) and hands the screen its outcome as one value:
     * the server's answer, or the failure.
     */
    fun getForgotPasswordDetails(request: AccountRecoveryRequest): Single<Result<ApiResponse>> =
        rxSingle { recoveryGateway!!.userResetPassword(request) }

    /**
     * Looks up the account's username by its e-mail address (digital/account/username); the server's answer comes
     * as it is, without the usual wrapper.
     */
    fun getForgotUserNameDetails(request: AccountRecoveryRequest): Observable<ApiResponse> =
        mobileServices!!.getForgotUserNameDetails(request).subscribeOn(Schedulers.io())
}
