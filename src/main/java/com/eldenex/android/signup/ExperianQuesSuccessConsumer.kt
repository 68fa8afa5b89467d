package com.eldenex.android.signup

import android.view.View
import com.eldenex.entity.response.NExperianQuesResponse
import com.eldenex.entity.signup.PharmacyUser
import io.reactivex.rxjava3.functions.Consumer
import lib.ui.common.util.dialog

/**
 * The identity questions of an already registered label holder ([user]) came back: with questions the identity
 * screen opens; otherwise the form comes back with the service's message.
 */
class ExperianQuesSuccessConsumer(private val activity: RxActivity, user: PharmacyUser) : Consumer<NExperianQuesResponse> {
    override fun accept(response: NExperianQuesResponse) {
        if (response.status == "SUCCESS" && response.data?.questionSet != null) {
            activity.openExperianQuestions(activity.registrationStatus.toString())
        } else {
            activity.isLoading = false
            activity.rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
            activity.rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
            dialog(activity, "Error", "${response.errMsg}  (${response.errCde})", "OK", activity.rxViewBinding.llPharmacyUserSignUp)
        }
    }
}
