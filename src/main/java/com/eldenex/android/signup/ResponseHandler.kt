/*
 * Handles a sign-up response by updating the RxActivity's screen, analytics and stored session.
 * For a SUCCESS response with data, it branches on two flags copied into the activity as strings.
 * If both are true, it shows the success panel, tracks the form, and saves a new session and user.
 * If only the wellness flag is true, it shows a partial-success panel. If the wellness flag is
 * false, it shows an error dialog. An ERROR status shows an error dialog, and other flag
 * combinations or statuses do nothing.
 */
package com.eldenex.android.signup

import android.view.View

import lib.ui.common.util.dialog
import app.preferences.PreferenceManager
import app.preferences.PutUserSessionAction
import app.main.data.session.SessionFactory
import app.response.ApiResponse
import com.google.gson.Gson
import com.eldenex.core.signup.Session
import com.eldenex.core.signup.User
import com.eldenex.entity.signup.TUser.Expiration
import com.eldenex.entity.response.RenewTokenResponse

import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList
import java.util.HashMap

import app.datastore.putJson

class ResponseHandler internal constructor(
    private val activity: RxActivity, list: ArrayList<*>?,
    list1: ArrayList<*>?
) : Consumer<Any> {
    override fun accept(o: Any) {
        val responseData = o as ApiResponse?
        val gson = Gson()
        var expiration: Expiration? = null
        var renewTokenResponse: RenewTokenResponse? = null
        var session: Session? = null
        val jsonStr = gson.toJson(responseData)
        // The SUCCESS check ignores case, but the ERROR check further down needs an exact match.
        if (responseData?.data != null && responseData.status.equals("SUCCESS", false)) {
            // Because the flags are turned into strings, a null flag becomes the text null, and
            // that matches none of the branches below.
            activity.pendingToken = responseData.data?.enrolledInWellness.toString()
            activity.lastError = responseData.data?.enrolledInPharmacy.toString()
            val token = responseData.data?.enrolledInWellness.toString()
            val error = responseData.data?.enrolledInPharmacy.toString()
            if (activity.pendingToken == "true" && activity.lastError == "true") {
                activity.isLoading = false
                run { activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.GONE) }
                val pharmacyData = HashMap<String, String>()
                pharmacyData["riteapp.pagetitle"] = "app:pharmacy:enrollment"
                pharmacyData["riteapp.formname"] = "app:form:pharmacy registration"
                pharmacyData["action"] = "formcomplete"
                // Analytics are sent only when both flags are true.
                activity.analyticstManager.trackAction(
                    "app:pharmacy:enrollment",
                    pharmacyData
                )
                activity.rxViewBinding.signUpSuccessMessage.root.setVisibility(View.VISIBLE)
                activity.rxViewBinding.signUpSuccessMessage.aboutSuccess.setText("You have signed up successfully for a Crestview Account with prescription  management and linked your  existing wellness+ rewards profile .")
                if (activity.viewModel != null) {
                    val tokenExpiration = responseData.data?.expiration
                    val accessExpiry = tokenExpiration?.accessTokenExpiry
                    val refreshExpiry = tokenExpiration?.refreshTokenExpiry
                    // An Expiration is built only when both expiry values are present. Otherwise
                    // null goes into the token response.
                    expiration = if (accessExpiry != null && refreshExpiry != null) {
                        Expiration().apply { standard = accessExpiry; elevated = refreshExpiry }
                    } else {
                        null
                    }
                    val email = activity.viewModel!!.sessionManager.getUser().userName
                    // Without a user name, no session is built, and session stays null for the two
                    // writes that follow.
                    if (email != null) {
                        renewTokenResponse = RenewTokenResponse(
                            responseData.data?.token, expiration
                        )
                        session = SessionFactory.createSession(email, renewTokenResponse)
                    }
                    // The session is written as JSON under USER_SESSION. It is then passed to
                    // PutUserSessionAction, which is created and invoked on the same line.
                    activity.viewModel!!.userRepository.prefs.putJson(gson, "USER_SESSION", session)
                    PutUserSessionAction(true, session, activity.viewModel!!.userRepository)()
                    var user: User? = null
                    // The stored user is read back, updated with whichever enrollment flags the
                    // response carries, and saved. getUser must return a user, or the !! below
                    // throws.
                    user = activity.viewModel!!.userRepository.getUser()
                    val appSession: PreferenceManager = activity.viewModel!!.userRepository
                    if (responseData.data != null && responseData.data!!.enrolledInPharmacy != null) {
                        user!!.enrolledInPharmacy = responseData.data!!.enrolledInPharmacy!!
                    }
                    if (responseData.data != null && responseData.data!!.enrolledInWellness != null) {
                        user!!.enrolledInLoyalty = responseData.data!!.enrolledInWellness!!
                    }
                    appSession.saveUser(user!!)
                    if (responseData.data != null && responseData.data!!.enrolledInPharmacy != null) {
                        // The pharmacy flag is also given to the session manager, so the saved
                        // user and the session manager hold the same value.
                        activity.viewModel!!.sessionManager.setPharmacyEnrolled(responseData.data!!.enrolledInPharmacy!!)
                    }
                }
            } else if (activity.pendingToken == "true" && activity.lastError == "false") {
                activity.isLoading = false
                run { activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.GONE) }
                activity.rxViewBinding.signUpImpMessage.root.setVisibility(View.VISIBLE)
                activity.rxViewBinding.signUpImpMessage.txtImp1.setText("Your Crestview account has been successfully created.")
                activity.rxViewBinding.signUpImpMessage.txtImp2.setText("However ,there was a problem adding your pharmacy data. You can add prescription management features later. Contact customer care for help. ")
                activity.trackWellnessForm()
            } else if (activity.pendingToken == "false") {
                activity.isLoading = false
                run { activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.GONE) }
                // buildErrorMessage builds the dialog text from the response, and the dialog is
                // tied to the form layout.
                dialog(
                    activity, "Error", activity.buildErrorMessage(responseData),
                    "OK", activity.rxViewBinding.formLayout
                )
            }
        } else if (responseData?.status == "ERROR") {
            // Hides loading the same way as the success branches before showing the error.
            activity.isLoading = false
            run { activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.setVisibility(View.GONE) }
            val errorString = activity.buildErrorMessage(responseData)
            dialog(
                activity, "Error", errorString,
                "OK", activity.rxViewBinding.formLayout
            )
        }
    }
}
