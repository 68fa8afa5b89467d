/*
 * Handles a profile response during sign-up. With status SUCCESS and non-null data, it turns the
 * form into a pharmacy-enrollment form, logs a form-start analytics event and prefills the fields
 * from the TProfile. Any other response shows its error message. Every view change goes through
 * the activity's signupViewBinding, and isAgeChecked and consentAnswer are also set on the
 * activity.
 */
package com.eldenex.android.signup

import app.data.remote.api.SignupService
import com.google.gson.Gson
import com.eldenex.android.R
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import q2.b.a.e.b

class SignUpProfileConsumer<T> : b<Any?> {
    private val activity: SignUpActivity

    constructor(signupService: SignupService, activity: SignUpActivity, str: String) {
        this.activity = activity
    }

    override fun accept(response: Any?) {
        val raResponseWrapper = response as RAResponseWrapper
        // Runs before the branch, so loading is hidden on both success and error.
        activity.hideLoading()
        Gson().h(raResponseWrapper)
        // A SUCCESS status with null data goes to the error branch.
        if (raResponseWrapper.status == "SUCCESS" && raResponseWrapper.data != null) {
            val binding = activity.signupViewBinding
            // 8 is View.GONE and 0 is View.VISIBLE, so the password row, wellnessCommunication and
            // the email tooltip hide while rlWellnessCommunication shows.
            binding.includeSignUpForm.rlSignUpPassword.setVisibility(8)
            binding.includeSignUpForm.wellnessCommunication.setVisibility(8)
            binding.includeSignUpForm.rlWellnessCommunication.setVisibility(0)
            binding.includeSignUpForm.icEmailToolTip.setVisibility(8)
            activity.isAgeChecked = true

            binding.signUpHeader.tvTitleSignup.setVisibility(8)
            binding.signUpHeader.toRideAidAccount.text = activity.applicationContext.resources.getString(R.string.pharmacy_account_text)

            // The button's enabled state follows wellnessCommunication2 as it stands when the
            // response arrives.
            if (binding.includeSignUpForm.wellnessCommunication2.isChecked) {
                binding.includeSignUpForm.txtSignUp.apply {
                    isEnabled = true
                    isClickable = true
                    background = activity.getDrawable(R.drawable.button_bg_rounded_corners_primarygreen)
                    setTextColor(activity.getColor(R.color.app_white))
                }
            } else {
                binding.includeSignUpForm.txtSignUp.apply {
                    isEnabled = false
                    isClickable = false
                    background = activity.getDrawable(R.drawable.button_bg_rounded_corner_state_disable)
                    setTextColor(activity.getColor(R.color.mid_gray_2))
                }
            }

            binding.includeSignUpForm.txtSignUp.text = activity.applicationContext.resources.getString(R.string.add_pharmacy)

            val map = HashMap<String, String>()
            // Keys and values are fixed strings that mark the start of the pharmacy registration
            // form.
            map["riteapp.pagetitle"] = "app:pharmacy:enrollment"
            map["riteapp.formname"] = "app:form:pharmacy registration"
            map["action"] = "formstart"
            activity.analyticstManager.trackEvent(map)

            activity.consentAnswer = "Yes"

            // Each field casts data to TProfile?; a null property passes null to setText, which
            // TextView shows as empty text.
            binding.includeSignUpForm.signupFirstName.setText((raResponseWrapper.data as TProfile?)?.firstName)
            binding.includeSignUpForm.signupLastName.setText((raResponseWrapper.data as TProfile?)?.lastName)
            binding.includeSignUpForm.signupPhone.setText((raResponseWrapper.data as TProfile?)?.phoneNumber)
            binding.includeSignUpForm.signupAddress.setText((raResponseWrapper.data as TProfile?)?.address1)
            binding.includeSignUpForm.signupCity.setText((raResponseWrapper.data as TProfile?)?.city)
            activity.selectState((raResponseWrapper.data as TProfile?)?.state)
            binding.includeSignUpForm.signupZipCode.setText((raResponseWrapper.data as TProfile?)?.zipCodePrefix)
            binding.includeSignUpForm.signupEmail.setText((raResponseWrapper.data as TProfile?)?.emailAddress)
            // The email field is locked after prefilling, and the same address is also copied to
            // emailInput.
            binding.includeSignUpForm.signupEmail.isEnabled = false
            binding.emailInput.setText((raResponseWrapper.data as TProfile?)?.emailAddress)
        } else {
            // Reached for any status other than SUCCESS, or when data is missing.
            activity.showErrorDialog(raResponseWrapper.errorMessage.toString())
        }
    }
}
