/*
 * Collects the details printed on a prescription label (name, prescription number, fill date, date
 * of birth) and, for some users, four security answers, validates them, and submits them through
 * SignupViewModel's ranSignup service with RxJava. Network work runs on io threads, and results
 * come back on the main thread where they update the views. onCreate reads the signup data passed
 * in the intent, wires the listeners and injects dependencies; when isPharmacyUser is set it first
 * loads the security questions into four parallel id/text lists and their dropdowns. validateForm
 * and onValidationSucceeded pick between submitWithoutSecurityAnswers and
 * submitWithSecurityAnswers using isPharmacyUser and registrationStatus; the first can chain into
 * a security-question lookup or a wellness-only signup. The shared dialog field, the isLoading
 * flag that blocks Back, and the disposables holding the barcode subscription tie the flows
 * together, and results reach the caller through setResult.
 */
package com.eldenex.android.signup

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.eldenex.android.R
import com.eldenex.android.RAApplication
import app.barcode.scanner.BarcodeCameraController
import com.eldenex.android.databinding.FragmentSignupRxlabelBinding
import com.eldenex.android.databinding.LayoutLoadingDialogBinding
import app.binding.AlertOkButtonBinding
import app.client.ui.di.DaggerSignupComponent
import permission.PermissionManager
import com.eldenex.android.util.AgeValidator
import com.eldenex.android.util.KeyboardUtils
import app.response.ApiResponse
import com.eldenex.core.signup.BarCodeDisplayData
import app.data.model.account.SecurityQuestionResponse
import com.eldenex.entity.request.NExperianQuesRequest
import com.eldenex.entity.request.NRxLabelSecuritySendRequest
import com.eldenex.entity.request.NRxLabelWithoutQuesRequest
import com.eldenex.entity.request.NSignupWellnessUserRequest
import com.eldenex.entity.signup.PharmacyUser
import com.eldenex.logic.analytics.AnalyticsManager
import app.refill.BarcodeParser
import com.eldenex.logic.common.DateUtils
import com.eldenex.logic.di.ActivityModule
import com.eldenex.logic.di.viewmodel.ViewModelFactory
import com.eldenex.logic.exception.AppException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern
import javax.inject.Inject
import app.client.ui.signup.SignupViewModel
import app.di.EldeNexComponent
import com.dynatrace.android.callback.Callback
import lib.ui.common.util.dialog

/**
 * Implements Validator.ValidationListener so a Saripaar Validator bound to this activity reports
 * back through onValidationFailed and onValidationSucceeded.
 */
class RxActivity : AppCompatActivity(), Validator.ValidationListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned first in onCreate; every UI method reads it, so calling any of them before onCreate
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var rxViewBinding: FragmentSignupRxlabelBinding
    /**
     * Shared error path for failed loads: hides the spinner, replaces the shared dialog with a
     * non-cancelable OK dialog showing the throwable's message, and makes the signup form visible
     * again when that dialog is shown.
     */
    internal fun handelError(e: Throwable?) {
        rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
        dialog = Dialog(this)
        // Use the view binding
        val dialogBinding = AlertOkButtonBinding.inflate(LayoutInflater.from(this))
        dialog?.setContentView(dialogBinding.root)
        dialog?.setCancelable(false)
        dialogBinding.positiveButton.text = "OK"
        dialogBinding.title.text = "Error"
        dialogBinding.message.text = e?.message

        dialogBinding.positiveButton.setOnClickListener(HandelErrorOkClickListener(this))

        if((dialog != null) && !dialog!!.isShowing){
            dialog?.show()
            rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
        }
    }

    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * Created in onCreate with this activity as its listener.
     */
    var validator: Validator? = null
    /**
     * Each questionIdsN list pairs index by index with questionOptionsN: the text at position i
     * belongs to the id at position i. handleSuccessGetAllSecurityQuestions fills both lists, and
     * submitWithSecurityAnswers maps the chosen text back to its id through findIndex. The pairing
     * holds only while every question carries both an id and a text, because each value is added
     * separately when it is non-null.
     */
    val questionIds1 = ArrayList<String>()
    val questionIds2 = ArrayList<String>()
    val questionIds3 = ArrayList<String>()
    val questionIds4 = ArrayList<String>()
    /**
     * Dropdown texts for group 1; the same list object is handed to the ArrayAdapter for
     * SecurityQuestion1.
     */
    val questionOptions1 = ArrayList<String>()
    val questionOptions2 = ArrayList<String>()
    val questionOptions3 = ArrayList<String>()
    val questionOptions4 = ArrayList<String>()
    /**
     * Filled from intent extras in onCreate and forwarded in the signup requests, the result
     * intent and the bundle for ExperianQuesActivity.
     */
    var password: String? = null
    var firstName: String? = null
    var lastName: String? = null
    /**
     * Names as typed on the label form, captured at submit time; when the account already exists
     * they also overwrite firstName and lastName.
     */
    var rxFirstName: String? = null
    var rxLastName: String? = null
    var emailAddress: String? = null
    var phoneNumber: String? = null
    var rxPrescriptionNumber: String? = null
    var rxDateFilled: String? = null
    var streetAddress1: String? = null
    var streetAddress2: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    /**
     * Sent as-is in both the security-answer request and the wellness signup request.
     */
    var genderCode: String = "W"
    /**
     * Starts empty and is overwritten at submit time with the toIsoDate result for the
     * date-of-birth field; it is not read from the intent extras.
     */
    var dateOfBirth: String? = ""
    var emailOptIn: Boolean = true
    /**
     * Sent only in the wellness-only variant of the security-answer request and forwarded to
     * ExperianQuesActivity.
     */
    var serviceToken: String? = null
    /**
     * String form of the response's accountCreated value; submitWellnessSignup compares it with
     * "true" and "false", so a null value becomes "null" and matches neither.
     */
    var accountCreatedFlag : String=""
    /**
     * Every use goes through a null check or a safe call, so the scan, flash and close handlers do
     * nothing with the camera while this is null.
     */
    var barcodeScanner: BarcodeCameraController? = null
    var pendingFlag: Boolean = false
    /**
     * Holds the barcode subscription; the close button, onPause and the barcode handler itself all
     * clear it.
     */
    var disposables = CompositeDisposable()
    var accountId: String? = null
    /**
     * Set from the response of submitWithoutSecurityAnswers. "alreadyRegistered" or "Yes" here
     * switches later submits to the security-answer path and changes the analytics step in
     * onResume; the initial "" matches neither value.
     */
    var registrationStatus: String? = ""
    var pendingToken: String? = null
    var lastError: String? = ""
    /**
     * Read from the "isPharmacyUser" extra (false when absent). When true, onCreate loads the
     * security questions and every submit takes the security-answer path.
     */
    var isPharmacyUser: Boolean = false
    /**
     * Set when a submit starts and cleared in the completion branches; while true, onBackPressed
     * does nothing.
     */
    var isLoading: Boolean = false
    /**
     * Read from the "isOnlyWellnessUser" extra. It chooses serviceToken instead of password in the
     * security-answer request, decides whether a "No" registration status creates a wellness
     * account or shows a no-account message, and becomes the IsPharmacyRegistration result flag.
     */
    var isOnlyWellnessUser: Boolean = false
    lateinit var permissionsRequestManager: PermissionManager

    /**
     * Pads single digits to two characters: 7 gives "07", 12 gives "12".
     */
    internal fun padTwoDigits(i: Int): String {
        return if (i > 9) "$i" else "0$i"
    }
    /**
     * Hides the form behind the "Searching" spinner, reads the label fields, turns each chosen
     * dropdown text into its question id, collects the four trimmed answers and posts them in one
     * request. Success goes to ResponseHandler together with the ids and answers. A failure clears
     * isLoading and shows an OK dialog with the error message.
     */
    fun submitWithSecurityAnswers() {
        isLoading = true
        rxViewBinding.llPharmacyUserSignUp.visibility = View.GONE
        rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.VISIBLE
        rxViewBinding.includeSearchLayout.txtProgress.text = "Searching"
        // The predicate trims every leading and trailing character at or below a space, control
        // characters included, which matches Java's String.trim.
        rxFirstName = rxViewBinding.includeRxLableForm.firstNameOnRxLabel.text.toString().trim { it <= ' ' }
        rxLastName = rxViewBinding.includeRxLableForm.lastNameOnRxLabel.text.toString().trim { it <= ' ' }
        rxPrescriptionNumber = rxViewBinding.includeRxLableForm.prescriptionNumber.text.toString().trim { it <= ' ' }
        // Dates are converted by toIsoDate before being sent; a ParseException yields "" instead
        // of a date.
        rxDateFilled = toIsoDate(rxViewBinding.includeRxLableForm.dateFilled.text.toString().trim())
        dateOfBirth = toIsoDate(rxViewBinding.includeRxLableForm.dateOfBirth.text.toString().trim())

        val q1 = rxViewBinding.includeSecurityForm.SecurityQuestion1.text.toString()
        val q2 = rxViewBinding.includeSecurityForm.SecurityQuestion2.text.toString()
        val q3 = rxViewBinding.includeSecurityForm.SecurityQuestion3.text.toString()
        val q4 = rxViewBinding.includeSecurityForm.SecurityQuestion4.text.toString()

        // findIndex returns null when the field text is not exactly one of the loaded options, for
        // example typed free text, and that id is then left out. qIds can therefore hold fewer
        // than four ids while answers always holds four, and positions after a missing id no
        // longer line up.
        val qId1 = findIndex(questionOptions1, q1)?.let { questionIds1[it] }
        val qId2 = findIndex(questionOptions2, q2)?.let { questionIds2[it] }
        val qId3 = findIndex(questionOptions3, q3)?.let { questionIds3[it] }
        val qId4 = findIndex(questionOptions4, q4)?.let { questionIds4[it] }

        val qIds = ArrayList<String>()
        qIds.clear()
        val answers = ArrayList<String>()
        answers.clear()

        qId1?.let { qIds.add(it) }
        qId2?.let { qIds.add(it) }
        qId3?.let { qIds.add(it) }
        qId4?.let { qIds.add(it) }

        answers.add(rxViewBinding.includeSecurityForm.securityAnswer1.text.toString().trim { it <= ' ' })
        answers.add(rxViewBinding.includeSecurityForm.securityAnswer2.text.toString().trim { it <= ' ' })
        answers.add(rxViewBinding.includeSecurityForm.securityAnswer3.text.toString().trim { it <= ' ' })
        answers.add(rxViewBinding.includeSecurityForm.securityAnswer4.text.toString().trim { it <= ' ' })

        // If viewModel is still null nothing is sent, and the spinner and isLoading set above stay
        // as they are.
        viewModel?.let {
                // The constructor is positional, so argument order matters. The wellness-only
                // variant leaves the password null and sends serviceToken; the other variant sends
                // the password and leaves the token null.
                val nSignupRequest = if (isOnlyWellnessUser) {
                    NRxLabelSecuritySendRequest(
                        null,
                        firstName, lastName, rxFirstName, rxLastName, null,
                        emailAddress, phoneNumber, rxPrescriptionNumber, rxDateFilled,
                        streetAddress1, streetAddress2, city, state, zipCode,
                        genderCode, emailOptIn, qIds, answers, dateOfBirth,
                        serviceToken
                    )
                } else {
                    NRxLabelSecuritySendRequest(
                       password, firstName, lastName, rxFirstName, rxLastName, null,
                        emailAddress, phoneNumber, rxPrescriptionNumber, rxDateFilled,
                        streetAddress1, streetAddress2, city, state, zipCode,
                        genderCode, emailOptIn, qIds, answers, dateOfBirth,
                        null
                    )
                }

                // subscribeOn moves the network call to an io thread, and observeOn brings both
                // handlers back to the main thread, where views may be changed.
                it.ranSignup.SendAnsRxLabelDetails(nSignupRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { signUpResultResponse -> signUpResultResponse }
                    .subscribe(ResponseHandler(this, qIds, answers), { t ->
                isLoading = false
                rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                dialog = Dialog(this)
                // Use the view binding
                val dialogBinding = AlertOkButtonBinding.inflate(LayoutInflater.from(this))
                dialog?.setContentView(dialogBinding.root)
                dialog?.setCancelable(false)
                dialogBinding.positiveButton.text = "OK"
                dialogBinding.title.text = "Error"
                dialogBinding.message.text = t.message

                dialogBinding.positiveButton.setOnClickListener(SecurityAnswersErrorOkClickListener(this))

                if((dialog != null) && !dialog!!.isShowing){
                    dialog?.show()
                }
            })
        }
    }
    /**
     * First-step lookup using only the label data: prescription number, fill date, names and date
     * of birth. The response decides what comes next. An existing registration leads to a
     * security-question request for the built PharmacyUser; "No" for a regular user creates a
     * wellness account; a wellness-only user gets a message. Network failures go to handelError.
     */
    fun submitWithoutSecurityAnswers() {
        isLoading = true
        rxViewBinding.llPharmacyUserSignUp.visibility = View.GONE
        rxViewBinding.includeSearchLayout.txtProgress.text = "Searching"
        rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.VISIBLE
        rxFirstName = rxViewBinding.includeRxLableForm.firstNameOnRxLabel.text.toString().trim { it <= ' ' }
        rxLastName = rxViewBinding.includeRxLableForm.lastNameOnRxLabel.text.toString().trim { it <= ' ' }
        rxPrescriptionNumber = rxViewBinding.includeRxLableForm.prescriptionNumber.text.toString().trim { it <= ' ' }
        rxDateFilled = toIsoDate(rxViewBinding.includeRxLableForm.dateFilled.text.toString().trim { it <= ' ' })
        dateOfBirth = toIsoDate(rxViewBinding.includeRxLableForm.dateOfBirth.text.toString().trim { it <= ' ' })


        viewModel?.let {
            val nSignupRequest = NRxLabelWithoutQuesRequest(
                rxPrescriptionNumber,
                rxDateFilled, rxFirstName, rxLastName, dateOfBirth
            )
            // Uses the view model's own ioScheduler and mainScheduler rather than the static
            // Schedulers used by the other calls.
            it.ranSignup.SendRxLabelDetailswithoutAns(nSignupRequest)
                .subscribeOn(it.ioScheduler)
                .observeOn(it.mainScheduler)
                .map { signUpResultResponse -> signUpResultResponse }
                .subscribe({ response ->
                    Gson().toJson(response)
                    // Success requires both a non-null data block and a status of exactly
                    // "SUCCESS", compared case-sensitively.
                    if (response?.data != null && response.status.equals("SUCCESS")) {
                        this.accountId = response.data?.accountId
                        // Stored so that the routing in validateForm, onValidationSucceeded and
                        // onResume sends the next submit down the security-answer path when the
                        // account exists.
                        this.registrationStatus = response.data?.registrationStatus
                        // Either value, compared ignoring case, means a pharmacy registration
                        // exists, so the user is sent on to identity questions.
                        if (this.registrationStatus.equals("alreadyRegistered", true) || this.registrationStatus.equals("Yes", true)) {
                            this.firstName = rxFirstName
                            this.lastName = rxLastName
                            // Each field goes through Kotlin's toString on a nullable value, so a
                            // missing value such as streetAddress2 becomes the text "null" rather
                            // than an empty string.
                            val user = PharmacyUser(this.firstName.toString()).apply {
                                lastName = this@RxActivity.lastName.toString()
                                zipCodePrefix = this@RxActivity.zipCode.toString()
                                streetAddress1 = this@RxActivity.streetAddress1.toString()
                                city = this@RxActivity.city.toString()
                                state = this@RxActivity.state.toString()
                                phoneNumber = this@RxActivity.phoneNumber.toString()
                                dateOfBirth = this@RxActivity.dateOfBirth.toString()
                                emailAddress = this@RxActivity.emailAddress.toString()
                                middleInitial = ""
                                streetAddress2 = this@RxActivity.streetAddress2.toString()
                            }

                            // Build the Experian request from the pharmacy user
                            viewModel?.let { vm ->
                                val request = NExperianQuesRequest()
                                request.firstName = user.firstName
                                request.lastName = user.lastName
                                request.middleInitial = user.middleInitial
                                request.emailAddress = user.emailAddress
                                request.streetAddress1 = user.streetAddress1
                                request.streetAddress2 = user.streetAddress2
                                request.city = user.city
                                request.state = user.state
                                request.zipCodePrefix = user.zipCodePrefix
                                request.phoneNumber = user.phoneNumber
                                request.dateOfBirth = user.dateOfBirth
                                vm.ranSignup.getExperianSecurityQuestions(request)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map { experianQuesResponse -> experianQuesResponse }
                                    .subscribe(ExperianQuesSuccessConsumer(this, user), ExperianQuesErrorConsumer(this, user))
                            }
                        } else {
                            // Only a "No" status (ignoring case) from a regular user creates the
                            // wellness account. A wellness-only user gets a no-pharmacy-account
                            // message instead. Any other status takes neither branch and leaves
                            // the spinner showing.
                            if (!isOnlyWellnessUser && this.registrationStatus.equals("No", true)) {
                                submitWellnessSignup()
                            } else if (isOnlyWellnessUser) {
                                val dialogMessage = this.getString(R.string.error_msg_no_pharmacy_acc_found)
                                dialog(this, "", dialogMessage, "", null)
                            }
                        }
                    } else if (response?.status.equals("ERROR")) {
                        // Shows the server's message and code on an OK dialog tied to the signup
                        // form container.
                        val dialogMessage = this.buildErrorMessage(response)
                        dialog(this, "Error", dialogMessage, "OK", this.rxViewBinding.llPharmacyUserSignUp)
                    }
                }, { err ->
                    handelError(err)
                })
        }
    }

    /**
     * Shown when the date of birth fails isValidDateFormat, which covers both a malformed date and
     * the AgeValidator check. OK only dismisses the dialog, and this dialog is not stored in the
     * shared dialog field.
     */
    fun showAgeRestrictionDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setPositiveButton("OK") { _, _ ->
        }
        val dialog = builder.create()
        dialog.setTitle("Age Restriction")
        val message = this.resources.getString(R.string.age_restriction_message)
        dialog.setMessage(message)
        dialog.show()
    }

    /**
     * The EditText must sit two levels inside a TextInputLayout, as a TextInputEditText does
     * inside its frame; otherwise the cast throws. A null text also throws at the cast, and once
     * the cast succeeds Kotlin treats text as non-null for the next call.
     */
    fun attachErrorClearer(text: EditText?) {
        val parent = text?.parent?.parent as TextInputLayout
        text.addTextChangedListener(ClearErrorWatcher(parent))
    }

    /**
     * Same layout requirement as attachErrorClearer; DateFormatWatcher receives both the layout
     * and the field.
     */
    fun attachDateMask(text: EditText?) {
        val parent = text?.parent?.parent as TextInputLayout
        text.addTextChangedListener(DateFormatWatcher(parent, text))
    }
    /**
     * Creates a wellness account from the stored profile fields, passed positionally with several
     * set to null. In the shown code it is called only from submitWithoutSecurityAnswers, so the
     * spinner from that step is still on screen. Transport failures clear isLoading and show an OK
     * dialog whose button runs WellnessSignupErrorOkClickListener.
     */
    fun submitWellnessSignup() {
        viewModel?.let {
            val nSignupRequest = NSignupWellnessUserRequest(
                firstName, lastName,
                null, emailOptIn, phoneNumber, genderCode,
                streetAddress1, null, city, state, zipCode,
                null, emailAddress, password
            )
            it.ranSignup.nWellnessSignup(nSignupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { signUpResultResponse -> signUpResultResponse }
                .subscribe({ response ->
                    if (response?.data != null) {
                        // A null accountCreated becomes the text "null".
                        this.accountCreatedFlag = response.data?.accountCreated.toString()
                        response.data?.accountStatus.toString()
                        response.data?.accountCreated.toString()
                        // Runs for every response that has a data block, before the status checks.
                        trackWellnessForm()
                        // "false" shows the error over the form, "true" the message; any other value leaves
                        // the spinner on screen.
                        if (response.status == "SUCCESS" && this.accountCreatedFlag=="false") {
                            isLoading = false
                            rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                            rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
                            val dialogMessage = this.buildErrorMessage(response)
                            dialog(this, "Error", dialogMessage, "OK", rxViewBinding.llPharmacyUserSignUp)
                        }
                        // The account exists, so the form stays hidden and the important-message
                        // panel replaces the spinner. Its continue button and Back then return the
                        // credentials to the caller.
                        if (response.status == "SUCCESS" && this.accountCreatedFlag=="true") {
                            isLoading = false
                            rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                            rxViewBinding.signUpImpMessage.root.visibility = View.VISIBLE
                            rxViewBinding.signUpImpMessage.txtImp1.text ="Your Brightleaf account has been successfully created."
                            rxViewBinding.signUpImpMessage.txtImp2.text = "However ,there was a problem adding your pharmacy data. You can add prescription management features later. Contact customer care for help. "
                        }
                    } else if (response?.status == "ERROR") {
                            isLoading = false
                            rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                            rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
                            val dialogMessage = this.buildErrorMessage(response)
                            dialog(this, "Error", dialogMessage, "OK", rxViewBinding.llPharmacyUserSignUp)
                        }
                }, { t ->
                    isLoading = false
                    rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                    dialog = Dialog(this)
                    // Use the view binding
                    val dialogBinding = AlertOkButtonBinding.inflate(LayoutInflater.from(this))
                    dialog?.setContentView(dialogBinding.root)
                    dialog?.setCancelable(false)
                    dialogBinding.positiveButton.text = "OK"
                    dialogBinding.title.text = "Error"
                    dialogBinding.message.text = t.message

                    dialogBinding.positiveButton.setOnClickListener(WellnessSignupErrorOkClickListener(this))

                    if((dialog != null) && !dialog!!.isShowing){
                        dialog?.show()
                    }
                })

        }

    }

    /**
     * Reparses a typed date and formats it for the request. It returns null when parse gives null
     * and "" when parse throws, for example on an empty string; the stack trace is printed and not
     * rethrown.
     */
    fun toIsoDate(s: String): String? {
        val input = SimpleDateFormat("mm/dd/yyyy", Locale.US)
        val output = SimpleDateFormat("yyyy-mm-dd", Locale.US)
        try {
            val oneWayTripDate = input.parse(s)
            return if (oneWayTripDate != null) output.format(oneWayTripDate) else null
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Returns false for null or empty input, for text that does not match the pattern, and for
     * dates that AgeValidator.isAdult rejects. Callers treat false as an age restriction. The
     * pattern accepts month 01-12, day 01-31 and years 1900-2099, separated by '-', ' ', '/' or
     * '.'. For example "07/04/1990" reaches isAdult, while "13/04/1990" fails the pattern.
     */
    fun isValidDateFormat(date: String?): Boolean {
        if (TextUtils.isEmpty(date)) {
            return false
        }
        val expression = Pattern.compile("^\$|^(0[1-9]|1[012])[- /.](0[1-9]|[12][0-9]|3[01])[- /.](19|20)\\d\\d\$")
        val matcher = expression.matcher(date!!)

        if (matcher.matches()) {
            return AgeValidator.isAdult(date)
        }
        return false
    }
/**
 * Reuses the launching intent to carry the email and password back. setResult(-1) is
 * Activity.RESULT_OK, and the activity finishes right after.
 */
fun returnSignupResult() {
    val intent = this.intent
    intent.putExtra("signup_email", this.emailAddress)
    intent.putExtra("signup_password", this.password)
    if (this.isOnlyWellnessUser) {
        intent.putExtra("IsPharmacyRegistration", true)
    } else {
        intent.putExtra("IsPharmacyRegistration", false)
    }
    setResult(-1, intent)
    finish()
}
    /**
     * The close icon on the scan view stops the camera, disposes the barcode subscription and
     * brings back the signup layout. Callback.onClick_EXIT sits in finally so it runs even if stop
     * throws.
     */
    fun setupCancelButton() {
        this.rxViewBinding.viewFragmentRefill.ivClose.setOnClickListener { view ->
            Callback.onClick_ENTER(view)
            try {
                if (barcodeScanner != null) {
                    barcodeScanner?.stop()
                    disposables.clear()
                }
                rxViewBinding.viewFragmentRefill.root.visibility = View.GONE
                rxViewBinding.rlSignUpLayout.visibility = View.VISIBLE
            } finally {
                Callback.onClick_EXIT()
            }
        }
    }
    /**
     * Joins message and code with two spaces: errorMessage "Invalid data" with errorCode "E12"
     * gives "Invalid data  (E12)". A null response gives "null  (null)".
     */
    fun buildErrorMessage(response: ApiResponse?): String {
        val code = response?.errorCode
        val desc = response?.errorMessage
        return "$desc  ($code)"
    }
    /**
     * Exact, case-sensitive match through equals. For options ["A", "B"], "B" gives 1, while "b",
     * "C" or null give null.
     */
    fun findIndex(searchList: ArrayList<String>, value: String?): Int? {
        val index = searchList.indexOf(value)
        return if (index != -1) index else null
    }
    /**
     * Fetches the security question catalogue; success fills the dropdowns and failure goes to
     * handelError. Without a viewModel nothing is requested.
     */
    fun loadSecurityQuestions() {
        viewModel?.let {
         it.raMobileService.getSecurityQuestions()
             .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { securityQuestionResponse -> securityQuestionResponse }
                .subscribe(this::handleSuccessGetAllSecurityQuestions, this::handelError)

        }

    }
    /**
     * Shows the form and the security section before checking the result, then either fills the
     * four dropdowns or hides the section again and shows the server message in an error dialog.
     * The lists are cleared first so a repeated load does not append duplicates.
     */
    fun handleSuccessGetAllSecurityQuestions(response: SecurityQuestionResponse?) {
           rxViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
           rxViewBinding.llPharmacyUserSignUp.visibility = View.VISIBLE
           rxViewBinding.includeSecurityForm.llSecurityQ.visibility = View.VISIBLE
                    Gson().toJson(response)
                    when {
                        response?.questions != null && response.status == "SUCCESS" -> {
                        questionIds1.clear()
                        questionIds2.clear()
                        questionIds3.clear()
                        questionIds4.clear()
                        questionOptions1.clear()
                        questionOptions2.clear()
                        questionOptions3.clear()
                        questionOptions4.clear()

                        val questions = response.questions
                        val safeQuestions = questions ?: return

                        // Each question belongs to one of four groups, one group per dropdown
                        for (i in safeQuestions.indices) {
                            // Null entries in the list are skipped.
                            val currentQuestion = safeQuestions.getOrNull(i) ?: continue
                            // Groups other than 1 to 4 are ignored. Questions keep the order in
                            // which they arrive within each group.
                            when (currentQuestion.group) {
                                1 -> {
                                    safeQuestions[i].questionId?.let { questionIds1.add(it) }
                                    safeQuestions[i].question?.let { questionOptions1.add(it) }
                                    }
                                2 -> {
                                    safeQuestions[i].questionId?.let { questionIds2.add(it) }
                                    safeQuestions[i].question?.let { questionOptions2.add(it) }
                                    }
                                3 -> {
                                    safeQuestions[i].questionId?.let { questionIds3.add(it) }
                                    safeQuestions[i].question?.let { questionOptions3.add(it) }
                                    }
                                4 -> {
                                    safeQuestions[i].questionId?.let { questionIds4.add(it) }
                                    safeQuestions[i].question?.let { questionOptions4.add(it) }
                                    }
                            }
                        }

                        // A new adapter is bound to each dropdown after its lists are complete.
                        bindQuestionAdapter(questionOptions1, rxViewBinding.includeSecurityForm.SecurityQuestion1)
                        bindQuestionAdapter(questionOptions2, rxViewBinding.includeSecurityForm.SecurityQuestion2)
                        bindQuestionAdapter(questionOptions3, rxViewBinding.includeSecurityForm.SecurityQuestion3)
                        bindQuestionAdapter(questionOptions4, rxViewBinding.includeSecurityForm.SecurityQuestion4)
                    }
                        else -> {
                            // Reached for a null response, null questions or any status other than
                            // "SUCCESS"; a missing message becomes the text "null".
                            rxViewBinding.includeSecurityForm.llSecurityQ.visibility = View.GONE
                            val dialogMessage = response?.message.toString()
                            dialog(
                                this,
                                "Error",
                                dialogMessage,
                                "OK",
                                rxViewBinding.llPharmacyUserSignUp
                            )
                        }
                    }
    }
    /**
     * The trimmed prescription number must be exactly 12 characters; null fails.
     */
    fun isValidPrescriptionNumber(value: String?): Boolean =
        value?.let { it.length == 12 } ?: false

    /**
     * Checks only for emptiness; callers trim first, so an answer of only spaces counts as blank.
     */
    fun isNotBlank(value: String?) =
        value?.let { it.isNotEmpty() } ?: false

    /**
     * Inclusive 2..30 character check. validateForm also uses it as a presence check for the date
     * fields: "07/04/1990" has 10 characters and passes, while "" fails.
     */
    fun isValidNameLength(value: String?): Boolean =
        value?.let { it.length in 2..30 } ?: false

    /**
     * Hands the stored profile to ExperianQuesActivity under the same keys onCreate reads, plus
     * the given status text, and finishes this screen. dob carries the date already converted by
     * toIsoDate. FLAG_ACTIVITY_FORWARD_RESULT makes the next activity's result go to this
     * activity's caller, which is why finishing here loses no result.
     */
    fun openExperianQuestions(isApproveTxt: String)
    {

        val bundle = Bundle()
        bundle.putString("wellnessaccountfound",isApproveTxt)
        bundle.putString("password",password)
        bundle.putString("firstName", firstName)
        bundle.putString("lastName", lastName)
        bundle.putString("emailAddress", emailAddress)
        bundle.putString("phoneNumber", phoneNumber)
        bundle.putString("streetAddress1", streetAddress1)
        bundle.putString("streetAddress2", streetAddress2)
        bundle.putString("city", city)
        bundle.putString("state", state)
        bundle.putString("zipcode", zipCode)
        bundle.putString("dob", dateOfBirth)
        bundle.putString("service_token", serviceToken)
        bundle.putBoolean("isOnlyWellnessUser", isOnlyWellnessUser)
        val intent = Intent(this, ExperianQuesActivity::class.java)
        intent.putExtras(bundle)
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(intent)
        finish()
    }
    /**
     * Fills an AutoCompleteTextView dropdown with the given texts using the signup spinner row
     * layout.
     */
    fun bindQuestionAdapter(questions: List<String>, view: AutoCompleteTextView) {
        val adapter = ArrayAdapter(
            this@RxActivity,
            R.layout.signup_spinner_text_layout,
            questions
        )
        view.setAdapter(adapter)
    }

    /**
     * Requires the same EditText-inside-TextInputLayout nesting as attachErrorClearer; the error
     * is cleared and then set to the new message.
     */
    fun showFieldError(input: EditText, message: String?) {
        val layout = input.parent.parent as TextInputLayout
        layout.error = null
        layout.error = message
    }

    /**
     * Checks every field without stopping at the first failure, so all errors show at once, and a
     * Snackbar summarises a failed form. Names need 2 to 30 characters. Each date needs some text,
     * a valid format from DateUtils and no future value. The prescription number needs exactly 12
     * characters. Security answers are checked only while their section is visible. A valid form
     * goes to the age check and then to one of the two submit paths.
     */
    fun validateForm() {
        var isFormValid = true

        val rxFirstName = rxViewBinding.includeRxLableForm.firstNameOnRxLabel.text.toString().trim { it <= ' ' }
        if (!isValidNameLength(rxFirstName)) {
            showFieldError(rxViewBinding.includeRxLableForm.firstNameOnRxLabel, getString(R.string.invalid_first_name))
            isFormValid = false
        }
        val rxLastName = rxViewBinding.includeRxLableForm.lastNameOnRxLabel.text.toString().trim { it <= ' ' }
        if (!isValidNameLength(rxLastName)) {
            showFieldError(rxViewBinding.includeRxLableForm.lastNameOnRxLabel, getString(R.string.invalid_last_name))
            isFormValid = false
        }
        val rxDateFilled = rxViewBinding.includeRxLableForm.dateFilled.text.toString().trim { it <= ' ' }
        if (!isValidNameLength(rxDateFilled)) {
            showFieldError(rxViewBinding.includeRxLableForm.dateFilled, getString(R.string.invalid_filled_date))
            DateUtils.isValidDate(rxViewBinding.includeRxLableForm.dateFilled.text.toString()).toString()
            isFormValid = false
        } else if (!DateUtils.isValidDate(rxViewBinding.includeRxLableForm.dateFilled.text.toString())) {
            showFieldError(rxViewBinding.includeRxLableForm.dateFilled, getString(R.string.invalid_date_format))
            isFormValid = false
        } else if (!DateUtils.isNotFutureDate(rxViewBinding.includeRxLableForm.dateFilled.text.toString())) {
            showFieldError(rxViewBinding.includeRxLableForm.dateFilled, getString(R.string.invalid_filled_date_future))
            isFormValid = false
        }
        val inputDOB = rxViewBinding.includeRxLableForm.dateOfBirth.text.toString().trim { it <= ' ' }
        if (!isValidNameLength(inputDOB)) {
            showFieldError(rxViewBinding.includeRxLableForm.dateOfBirth, getString(R.string.invalid_dob))
            isFormValid = false
        } else if (!DateUtils.isValidDate(rxViewBinding.includeRxLableForm.dateOfBirth.text.toString())) {
            showFieldError(rxViewBinding.includeRxLableForm.dateOfBirth, getString(R.string.invalid_date_format))
            isFormValid = false
        }
        else if (!DateUtils.isNotFutureDate(rxViewBinding.includeRxLableForm.dateOfBirth.text.toString())) {
            if(DateUtils.isValidDate(rxViewBinding.includeRxLableForm.dateOfBirth.text.toString())){
                showFieldError(rxViewBinding.includeRxLableForm.dateOfBirth, getString(R.string.invalid_dob_future))
                isFormValid = false
            }


        }
        val prescriptionNumber = rxViewBinding.includeRxLableForm.prescriptionNumber.text.toString().trim { it <= ' ' }
        if (!isValidPrescriptionNumber(prescriptionNumber)) {
            showFieldError(rxViewBinding.includeRxLableForm.prescriptionNumber, getString(R.string.invalid_prescription_number))
            isFormValid = false
        }

        // Answers must be non-empty and all different.
        if (rxViewBinding.includeSecurityForm.llSecurityQ.visibility == View.VISIBLE) {
            val answers = ArrayList<String?>()
            answers.add(rxViewBinding.includeSecurityForm.securityAnswer1.text.toString().trim { it <= ' ' })
            answers.add(rxViewBinding.includeSecurityForm.securityAnswer2.text.toString().trim { it <= ' ' })
            answers.add(rxViewBinding.includeSecurityForm.securityAnswer3.text.toString().trim { it <= ' ' })
            answers.add(rxViewBinding.includeSecurityForm.securityAnswer4.text.toString().trim { it <= ' ' })

            if (!isNotBlank(answers[0])) {
                showFieldError(rxViewBinding.includeSecurityForm.securityAnswer1, getString(R.string.invalid_security_answer))
                isFormValid = false
            }
            if (!isNotBlank(answers[1])) {
                showFieldError(rxViewBinding.includeSecurityForm.securityAnswer2, getString(R.string.invalid_security_answer))
                isFormValid = false
            }
            if (!isNotBlank(answers[2])) {
                showFieldError(rxViewBinding.includeSecurityForm.securityAnswer3, getString(R.string.invalid_security_answer))
                isFormValid = false
            }
            if (!isNotBlank(answers[3])) {
                showFieldError(rxViewBinding.includeSecurityForm.securityAnswer4, getString(R.string.invalid_security_answer))
                isFormValid = false
            }

            // Compares each of the six pairs. If answers 1 and 3 are both "blue", both fields get
            // the same-answer error; "Blue" and "blue" differ. Two empty answers also match, so
            // this message replaces their blank-answer error.
            for (i in 0..3) {
                for (j in (i + 1)..3) {
                    if (answers[i] == answers[j]) {
                        showFieldError(
                            when (i) {
                                0 -> rxViewBinding.includeSecurityForm.securityAnswer1
                                1 -> rxViewBinding.includeSecurityForm.securityAnswer2
                                2 -> rxViewBinding.includeSecurityForm.securityAnswer3
                                else -> rxViewBinding.includeSecurityForm.securityAnswer4
                            },
                            getString(R.string.invalid_same_security_answer)
                        )
                        showFieldError(
                            when (j) {
                                0 -> rxViewBinding.includeSecurityForm.securityAnswer1
                                1 -> rxViewBinding.includeSecurityForm.securityAnswer2
                                2 -> rxViewBinding.includeSecurityForm.securityAnswer3
                                else -> rxViewBinding.includeSecurityForm.securityAnswer4
                            },
                            getString(R.string.invalid_same_security_answer)
                        )

                        isFormValid = false
                    }
                }
            }
        }

        // Same routing as onValidationSucceeded. Here registrationStatus is compared
        // case-sensitively, unlike the ignore-case check made when it was stored.
        if (isFormValid) {
            val dobText = rxViewBinding.includeRxLableForm.dateOfBirth.text.toString().trim { it <= ' ' }
            if (!isValidDateFormat(dobText)) {
                showAgeRestrictionDialog()
            } else if (!isPharmacyUser && !registrationStatus.equals("alreadyRegistered") && !registrationStatus.equals("Yes")) {
                submitWithoutSecurityAnswers()
            } else {
                submitWithSecurityAnswers()
            }
        } else {
            // The Snackbar is anchored to the continue button and uses the brand colour with white
            // text.
            val snackbar = Snackbar.make(rxViewBinding.includeSecurityFormBtn.btnContinue, R.string.snackbar_error_validation, Snackbar.LENGTH_LONG)
            snackbar.setBackgroundTint(this.getColor(R.color.brand_blue))
            snackbar.setTextColor(Color.WHITE)
            snackbar.show()
        }
    }

    /**
     * Subscribes to the scanner's barcode stream when both scanner and stream exist. For a barcode
     * it shows a non-cancelable loading dialog and parses the raw value with BarcodeParser. An
     * empty prescription number becomes an AppException with errorType 2; otherwise the number,
     * store number and formatted fill date go into a BarCodeDisplayData. Both outcomes reach
     * BarcodeDataConsumer or BarcodeErrorConsumer synchronously.
     */
    fun startBarcodeScan() {
        val scanner = this.barcodeScanner
        val barcodes = scanner?.barcodeSubject
        val disposable = if (scanner != null && barcodes != null) {
            barcodes.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { barcode ->
                    setupFlashToggle()
                    dialog = Dialog(this)
                    // Use the view binding
                    val dialogBinding = LayoutLoadingDialogBinding.inflate(LayoutInflater.from(this))
                    dialog?.setContentView(dialogBinding.root)
                    dialog?.setCancelable(false)
                    dialog?.show()

                        viewModel?.let {
                            val rawValue = barcode.rawValue
                            val barCodeDisplayData = BarCodeDisplayData()
                            val rxNumber = rawValue?.let { value -> BarcodeParser.getPrescriptionNumber(value) }
                            val observable: Observable<BarCodeDisplayData> = if ("" == rxNumber) {
                                val exception = AppException("Barcode is invalid")
                                exception.errorType = 2
                                Observable.error(exception)
                            } else {
                                val storeNumber = rawValue?.let { value -> BarcodeParser.getPrefixSection(value) }
                                val month = rawValue?.let { value -> BarcodeParser.parseRxPrefix(value) }
                                val day = rawValue?.let { value -> BarcodeParser.parseRxSuffix(value) }
                                val year = rawValue?.let { value -> BarcodeParser.parseRxCounter(value) }

                                // month, day and year are force-unwrapped, so this branch needs a
                                // non-null rawValue.
                                val dateStr = DateUtils.formatDate(month!!, day!!, year!!)
                                barCodeDisplayData.prescriptionNumber = rxNumber
                                barCodeDisplayData.storeNumber = storeNumber
                                barCodeDisplayData.dateFilled = dateStr
                                barCodeDisplayData.message = null
                                Observable.just(barCodeDisplayData)
                            }
                            observable.subscribe(BarcodeDataConsumer(this), BarcodeErrorConsumer(this))
                        }

                    // Clearing disposables disposes this same subscription, so only the first
                    // barcode of a scan is handled.
                    this.barcodeScanner?.stop()
                    disposables.clear()
                }
        } else {
            null
        }
        // Kept in disposables so that the close button and onPause can end the subscription.
        disposable?.let { disposables.add(it) }
    }
    /**
     * Replaces the flash icon's click listener. The torch toggles only when a scanner exists and
     * the device reports the camera flash feature (the PackageManager.FEATURE_CAMERA_FLASH
     * string).
     */
    fun setupFlashToggle() {
        this.rxViewBinding.viewFragmentRefill.ivFlash.setOnClickListener { view ->
                Callback.onClick_ENTER(view)
                try {
                    val hasFlash = if (this.applicationContext != null) this.applicationContext.packageManager.hasSystemFeature("android.hardware.camera.flash") else false
                    if (this.barcodeScanner != null && hasFlash) {
                        barcodeScanner?.toggleFlash()
                    }
                } finally {
                    Callback.onClick_EXIT()
                }

        }
    }
    /**
     * Sends a form-complete event with the email as the second argument; a null email is sent as
     * the text "null".
     */
    fun trackWellnessForm() {
        val s = HashMap<String, String>()
        s["riteapp.pagetitle"] = "app:wellness:enrollment"
        s["riteapp.formname"] = "app:form:wellness plus registration"
        s["action"] = "formcomplete"
        this.analyticstManager.trackEvent(s, this.emailAddress.toString())
    }
    /**
     * Passes every activity result on to the permission manager together with its request code.
     */
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        permissionsRequestManager.onActivityResult(this, requestCode)
    }
    /**
     * Shared by the error handlers and the barcode flow; each new dialog replaces the reference
     * without dismissing the previous one here.
     */
    var dialog: Dialog? = null
    /**
     * Back is ignored while a request is loading. When either result panel is visible, Back
     * returns RESULT_OK with the same extras as returnSignupResult before closing; otherwise it
     * closes without setting a result here.
     */
    override fun onBackPressed() {
        if (!isLoading) {
            if(rxViewBinding.signUpSuccessMessage.root.visibility==View.VISIBLE || rxViewBinding.signUpImpMessage.root.visibility==View.VISIBLE){
                val intent = this.intent
                intent.putExtra("signup_email", this.emailAddress)
                intent.putExtra("signup_password", this.password)
                intent.putExtra("IsPharmacyRegistration", this.isOnlyWellnessUser)
                setResult(-1, intent)
                super.onBackPressed()


            }else{
                super.onBackPressed()
            }

        }
    }
    /**
     * Filled by the Dagger inject call in onCreate, which has to run before ViewModelProvider
     * reads it.
     */
    @Inject
    lateinit var mViewModelFactory: ViewModelFactory<SignupViewModel>
    @Inject
    lateinit var analyticstManager: AnalyticsManager
    /**
     * Null until onCreate; every network method uses a safe let on it and skips the request while
     * it is null.
     */
    var viewModel: SignupViewModel? = null
    /**
     * The order matters: the binding must exist before any listener or field access, the injection
     * before the ViewModelProvider call, and viewModel before loadSecurityQuestions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rxViewBinding = FragmentSignupRxlabelBinding.inflate(layoutInflater)
        this.setContentView(rxViewBinding.root)
        permissionsRequestManager = PermissionManager()

        rxViewBinding.includeRxLableForm.firstNameOnRxLabel.requestFocus()
        attachErrorClearer(rxViewBinding.includeRxLableForm.firstNameOnRxLabel)
        attachErrorClearer(rxViewBinding.includeRxLableForm.lastNameOnRxLabel)
        attachErrorClearer(rxViewBinding.includeRxLableForm.prescriptionNumber)
        attachDateMask(rxViewBinding.includeRxLableForm.dateFilled)
        attachDateMask(rxViewBinding.includeRxLableForm.dateOfBirth)

        val app = this.application as RAApplication
        DaggerSignupComponent.builder()
            .appComponent(app.generatedComponent() as EldeNexComponent)
            .activityModule(ActivityModule(this, R.id.container))
            .build()
            .inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory).get(SignupViewModel::class.java)
        validator = Validator(this)
        validator!!.setValidationListener(this)

        val extra = intent
        // Extras are copied into fields under the keys that openExperianQuestions also writes; a
        // missing boolean reads as false and a missing string as null.
        if (extra != null && extra.extras != null) {
            val extras = this.intent.extras
            if (extras != null) {
                val isPharmacyUser = extras.getBoolean("isPharmacyUser")
                this.isPharmacyUser = isPharmacyUser
            }
            this.intent.extras?.getString("wellnessaccountfound")
            this.password = this.intent.extras?.getString("password")
            this.firstName = this.intent.extras?.getString("firstName")
            this.lastName = this.intent.extras?.getString("lastName")
            this.emailAddress = this.intent.extras?.getString("emailAddress")
            this.phoneNumber = this.intent.extras?.getString("phoneNumber")
            this.streetAddress1 = this.intent.extras?.getString("streetAddress1")
            this.streetAddress2 = this.intent.extras?.getString("streetAddress2")
            this.city = this.intent.extras?.getString("city")
            this.state = this.intent.extras?.getString("state")
            this.zipCode = this.intent.extras?.getString("zipcode")
            this.serviceToken = this.intent.extras?.getString("service_token")
            this.isOnlyWellnessUser = this.intent.extras?.getBoolean("isOnlyWellnessUser") ?: false

        }

        // Pharmacy users see the security questions from the start, so the question lists are
        // loaded as soon as the screen opens.
        if (isPharmacyUser) {
            loadSecurityQuestions()
        }
        // Wellness-only users do not get the txt4 view.
        if (this.isOnlyWellnessUser) {
            this.rxViewBinding.txt4.visibility = View.GONE
        }

        rxViewBinding.includeSecurityFormBtn.btnContinue.setOnClickListener(TrackedClickListener(0, this))
        rxViewBinding.includeRxLableForm.tilPrescriptionNumber.setEndIconOnClickListener(PrescriptionEndIconClickListener(this))

        rxViewBinding.includeRxLableForm.dateOfBirth.setOnFocusChangeListener(DateOfBirthFocusListener(this))
        rxViewBinding.includeRxLableForm.dateOfBirth.setOnClickListener(DateOfBirthClickListener(this))
        rxViewBinding.txt4.setOnClickListener(Txt4ClickListener(this))
        rxViewBinding.includeSecurityFormBtn.btnCancel.setOnClickListener(SecurityFormCancelClickListener(this))
        rxViewBinding.includeRxLableForm.dateFilled.setOnClickListener(DateFilledClickListener(this))
        rxViewBinding.includeRxLableForm.dateFilled.setOnClickListener(DateFilledPickerClickListener(this))
        rxViewBinding.includeRxLableForm.icInfoQuestionPrescription.setOnClickListener(PrescriptionInfoClickListener(this))
        setupFlashToggle()
        setupCancelButton()

        rxViewBinding.includeSecurityForm.btnSecurityHelp.setOnClickListener(SecurityFormHelpClickListener(this))
        rxViewBinding.signUpImpMessage.btnContinue.setOnClickListener(TrackedClickListener(1, this))
        rxViewBinding.signUpSuccessMessage.btnContinue.setOnClickListener(TrackedClickListener(2, this))
    }
    /**
     * Pauses the camera and disposes the barcode subscription whenever the screen leaves the
     * foreground; any exception is printed and not rethrown.
     */
    public override fun onPause() {
        super.onPause()
        try {
            this.barcodeScanner?.pause()
            disposables.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Forwards permission results to the permission manager after the base class has handled them.
     */
    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionsRequestManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
    /**
     * Reports the page state for analytics, using the same condition as the submit routing: step3
     * before a registration is known and step4 for the security-answer form. It then focuses the
     * first-name field and opens the keyboard. requestFocus returns a Boolean, so the null check
     * passes whenever the layout has an EditText.
     */
    public override fun onResume() {
        super.onResume()
        val data = HashMap<String, String>()
        if (!isPharmacyUser && !registrationStatus.equals("alreadyRegistered") && !registrationStatus.equals("Yes")) {
            data["riteapp.pagetitle"] = "app:pharmacy:RXdetails"
            data["riteapp.formname"] = "app:pharmacy:RXdetails"
            data["riteapp.formstep"] = "step3"
            data["action"] = "formstart"
        } else {
            data["riteapp.pagetitle"] = "app:pharmacy:RXdetailsWithSecurityQuestions"
            data["riteapp.formname"] = "app:pharmacy:RXdetailsWithSecurityQuestions"
            data["riteapp.formstep"] = "step4"
            data["action"] = "formstart"
        }
        this.analyticstManager.trackState("app:pharmacy:RXdetails", data)

        if (this.rxViewBinding.includeRxLableForm.txlFirstNameOnRxLabel.editText?.requestFocus() != null) {
            this.rxViewBinding.includeRxLableForm.txlFirstNameOnRxLabel.editText?.let { it1 ->
                KeyboardUtils.showKeyboard(it1)
            }
        }
    }
    /**
     * For each failing view, only the message of its first failed rule is shown, on the enclosing
     * TextInputLayout; views that are not EditTexts are skipped.
     */
    override fun onValidationFailed(errors: List<ValidationError>) {
        for (error in errors) {
        val view = error.view
        val message = error.failedRules[0].getMessage(applicationContext)
        if (view is EditText) {
            val layout =
                view.parent.parent as TextInputLayout
            layout.error = message
        }

    }
}
    /**
     * Runs the age check on the date of birth and then picks a submit path: the label-only lookup
     * before a registration is known, and the security-answer submit for pharmacy users or known
     * registrations.
     */
    override fun onValidationSucceeded() {

        val dobText = rxViewBinding.includeRxLableForm.dateOfBirth.text.toString().trim { it <= ' ' }
        if (!isValidDateFormat(dobText)) {
            showAgeRestrictionDialog()
        } else if (!isPharmacyUser && !registrationStatus.equals("alreadyRegistered") && !registrationStatus.equals("Yes")) {
            submitWithoutSecurityAnswers()
        } else {
            submitWithSecurityAnswers()
        }
    }
    public override fun onDestroy() {
      super.onDestroy()
    }
    public override fun onPostCreate(savedInstanceState: Bundle?) {
      super.onPostCreate(savedInstanceState)
    }
    public override fun onPostResume() {
      super.onPostResume()
    }
    public override fun onRestart() {
      super.onRestart()
    }
    public override fun onStart() {
      super.onStart()
    }
    public override fun onStop() {
      super.onStop()
    }
}
