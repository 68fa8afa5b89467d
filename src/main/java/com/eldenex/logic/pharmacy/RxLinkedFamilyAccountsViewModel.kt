/*
 * Holds LiveData for the family account linking screen, namely loading, error text, the
 * failed-account result and the raw error, and turns a failure into text the screen can show.
 * parseErrorMessage is the only method and does not write any LiveData itself.
 */
package com.eldenex.logic.pharmacy

import androidx.lifecycle.MutableLiveData
import app.account2.AccountManager
import app.account4.AddNewAccountFailed
import app.analytics.bridge.AepEventForwarder
import app.core.AppInfo
import toolbar.MessageStore
import com.eldenex.entity.response.TEldeNexResponse
import com.eldenex.logic.BaseViewModel
import app.errors.ApiException
import java.net.UnknownHostException
import retrofit2.HttpException

class RxLinkedFamilyAccountsViewModel(
    private val accountManager: AccountManager,
    appInfo: AppInfo,
    private val toolbarStatusStream: MessageStore,
    private val analyticsTracker: AepEventForwarder
) : BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState = loadingLiveData
    val errorMessageLiveData = MutableLiveData<String?>()
    val familyAccountsLiveData = MutableLiveData<AddNewAccountFailed?>()
    val errorLiveData = MutableLiveData<Throwable?>()
    val errorState = errorLiveData

    /**
     * For example, an HTTP 409 with a JSON body yields that body's message; a 404 yields fixed
     * text; a 403 yields the raw body; an UnknownHostException yields the no-network text; an
     * ApiException yields its own message; any other error yields null. If reading or parsing
     * fails, for instance on a missing body or bad JSON, the stack trace is printed and the method
     * returns whatever message was set before the failure.
     */
    fun parseErrorMessage(e: Throwable): String? {
        var message: String? = null
        try {
            if (e is HttpException) {

                val body = e.response()!!.errorBody()
                message = body!!.string()
                // For these codes the body is parsed as a TEldeNexResponse and its message
                // replaces the raw text. Any other code except 404 returns the raw body string.
                if (e.code() == 500 || e.code() == 400 || e.code() == 410 || e.code() == 409) {
                    val gson = com.google.gson.GsonBuilder().create()
                    val error =
                        gson.fromJson(message, TEldeNexResponse::class.java)
                    message = error.message
                } else if (e.code() == 404) {
                    message = "Resource not found on server"
                }
            } else if (e is UnknownHostException) {
                message = "No network connection."
            } else if (e is ApiException) {
                message = e.message
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return message
    }

}
