/*
 * Runs an identity check during signup by asking the user two multiple-choice security questions.
 * onCreate reads the user's details from the launching intent, fetches the questions, and shows
 * them with five choices each. The two radio handlers store each picked position in
 * experianAnswer, and submitAnswers sends those answers with the same details for verification. On
 * success, or on a back press while a success or important message is visible, the activity
 * returns RESULT_OK with the signup email and password as extras. A failed question fetch shows a
 * blocking dialog whose button ends the activity with RESULT_CANCELED.
 */
package com.eldenex.android.signup

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.eldenex.logic.analytics.AnalyticsManager
import com.eldenex.logic.di.ActivityModule
import com.eldenex.logic.di.viewmodel.ViewModelFactory
import app.client.ui.databinding.ActivitySignupExperianquesBinding
import app.client.ui.databinding.AlertDialogBinding
import app.client.ui.di.DaggerSignupComponent
import app.di.EldeNexComponent
import app.client.ui.signup.SignupViewModel

import com.eldenex.android.R
import com.eldenex.android.RAApplication
import com.eldenex.entity.request.NExperianAnswer
import com.eldenex.entity.request.NExperianQuesRequest

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

class ExperianQuesActivity : AppCompatActivity() {

    private lateinit var experianViewBinding: ActivitySignupExperianquesBinding

    @Inject
    lateinit var mViewModelFactory: ViewModelFactory<SignupViewModel>

    @Inject
    lateinit var analyticstManager: AnalyticsManager
    /**
     * The one dialog that the question-fetch error handler builds; it is dismissed before a new
     * one replaces it, so only one is shown at a time.
     */
    private var alertDialog: Dialog? = null

    private var selectedFirstRadio: RadioButton? = null
    private var selectedSecondRadio: RadioButton? = null

    private var viewModel: SignupViewModel? = null
    private val selectedQuestionIds = ArrayList<String>()

    private var defaultText = ""
    /**
     * Collects the one-based positions chosen in the two radio groups; it is sent unchanged in the
     * verification request, so both handlers must have run before submitAnswers.
     */
    var experianAnswer = NExperianAnswer()

    private var firstName: String? = null
    private var lastName: String? = null
    private var emailAddress: String? = null
    private var streetAddress1: String? = null
    private var streetAddress2: String? = null
    private var city: String? = null
    private var state: String? = null
    private var zipCode: String? = null
    private var phoneNumber: String? = null
    private var dateOfBirth: String? = null
    private var password: String? = null
    private var userType = ""
    private var pendingValue: String? = null
    /**
     * Set to true once verification starts and back to false only by the question-fetch error
     * handler; while it is true, onBackPressed ignores the back key.
     */
    private var answersSubmitted: Boolean = false
    private var serviceToken: String? = null
    /**
     * Chooses between the token-based and password-based verification request, and whether cart
     * data is cleared when a result is returned.
     */
    private var isOnlyWellnessUser = false

    @SuppressLint("CheckResult")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        experianViewBinding = ActivitySignupExperianquesBinding.inflate(layoutInflater)

        setContentView(experianViewBinding.root)

        // Assumes the application object is an RAApplication whose generated component is an
        // EldeNexComponent; both casts throw otherwise.
        val rAGraph = (this.application as RAApplication).generatedComponent() as EldeNexComponent

        // Injection must finish here before the next line reads the lateinit mViewModelFactory, or
        // that read throws.
        DaggerSignupComponent.builder().appComponent(rAGraph)
            .activityModule(ActivityModule(this, R.id.container)).build().inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory).get(SignupViewModel::class.java)
        // Starting state: the question form stays hidden and the account-found message shows until
        // the question response arrives.
        experianViewBinding.includeExperianQuesForm.llPharmacyUserSignUp.visibility = View.GONE
        experianViewBinding.signUpAccntFoundMessage.root.visibility = View.VISIBLE

        if (intent != null) {
            if (intent.extras != null) {
                intent.extras?.getString("wellnessaccountfound")
                password = intent.extras?.getString("password")
                firstName = intent.extras?.getString("firstName")
                lastName = intent.extras?.getString("lastName")
                emailAddress = intent.extras?.getString("emailAddress")
                phoneNumber = intent.extras?.getString("phoneNumber")
                streetAddress1 = intent.extras?.getString("streetAddress1")
                streetAddress2 = intent.extras?.getString("streetAddress2")
                city = intent.extras?.getString("city")
                state = intent.extras?.getString("state")
                zipCode = intent.extras?.getString("zipcode")
                // The user type is always "W" on this screen, whatever the extras contain.
                userType = "W"
                dateOfBirth = intent.extras?.getString("dob")
                serviceToken = intent.extras?.getString("service_token")
                // getBoolean gives false for a missing key, and the elvis covers a null extras
                // bundle, so this flag defaults to false.
                isOnlyWellnessUser = intent.extras?.getBoolean("isOnlyWellnessUser") ?: false
            }
        }
        viewModel?.run {
            // The first request carries only the personal details; password, user type, answers
            // and token are left out because it only asks for questions.
            val request = NExperianQuesRequest(
                firstName,
                lastName,
                null,
                phoneNumber,
                streetAddress1,
                streetAddress2,
                city,
                state,
                zipCode,
                dateOfBirth,
                emailAddress
            )
            // The network call runs on the IO scheduler and results come back on the main thread,
            // so the handlers below may touch views directly.
            ranSignup.getExperianSecurityQuestions(request).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread())
                .map { experianQuesResponse -> experianQuesResponse }.subscribe({
                // Hides the waiting message for every response, whatever its status.
                experianViewBinding.signUpAccntFoundMessage.root.visibility = View.GONE
                // Questions are shown only for status "SUCCESS" with a non-null question set; the
                // code then expects at least two questions, each with at least five choices.
                if (it?.status == "SUCCESS" && !(it.data?.questionSet == null)) {
                    experianViewBinding.includeExperianQuesForm.llPharmacyUserSignUp.visibility = View.VISIBLE
                    // Only the first question's select entry is recorded here.
                    selectedQuestionIds.add(it.data!!.questionSet[0].questionSelect.toString())
                    experianViewBinding.includeExperianQuesForm.textView1.text =
                        it.data!!.questionSet[0].questionText
                    experianViewBinding.includeExperianQuesForm.textView2.text =
                        it.data!!.questionSet[1].questionText
                    // Radio buttons 1 to 5 take the first question's choices in order, and buttons
                    // 6 to 10 take the second question's; the handlers later turn a picked
                    // position into the answer number.
                    experianViewBinding.includeExperianQuesForm.radioButton1.text =
                        it.data!!.questionSet[0].questionSelect!!.questionChoice[0]
                    experianViewBinding.includeExperianQuesForm.radioButton2.text =
                        it.data!!.questionSet[0].questionSelect!!.questionChoice[1]
                    experianViewBinding.includeExperianQuesForm.radioButton3.text =
                        it.data!!.questionSet[0].questionSelect!!.questionChoice[2]
                    experianViewBinding.includeExperianQuesForm.radioButton4.text =
                        it.data!!.questionSet[0].questionSelect!!.questionChoice[3]
                    experianViewBinding.includeExperianQuesForm.radioButton5.text =
                        it.data!!.questionSet[0].questionSelect!!.questionChoice[4]
                    experianViewBinding.includeExperianQuesForm.radioButton6.text =
                        it.data!!.questionSet[1].questionSelect!!.questionChoice[0]
                    experianViewBinding.includeExperianQuesForm.radioButton7.text =
                        it.data!!.questionSet[1].questionSelect!!.questionChoice[1]
                    experianViewBinding.includeExperianQuesForm.radioButton8.text =
                        it.data!!.questionSet[1].questionSelect!!.questionChoice[2]
                    experianViewBinding.includeExperianQuesForm.radioButton9.text =
                        it.data!!.questionSet[1].questionSelect!!.questionChoice[3]
                    experianViewBinding.includeExperianQuesForm.radioButton10.text =
                        it.data!!.questionSet[1].questionSelect!!.questionChoice[4]
                } else if (it?.status == "ERROR") {
                }
            }, {
                // Any earlier dialog is closed and the spinner hidden so the error dialog is the
                // only thing showing.
                alertDialog?.dismiss()
                experianViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                // Resets the flag so that back presses work again after the error.
                answersSubmitted = false
                val alertDialogBinding = AlertDialogBinding.inflate(LayoutInflater.from(this@ExperianQuesActivity))
                alertDialog = Dialog(this@ExperianQuesActivity)
                alertDialog?.setContentView(alertDialogBinding.root)
                // The dialog cannot be dismissed by touching outside it; its OK button is the only
                // way out, and that ends the activity.
                alertDialog?.setCancelable(false)
                alertDialogBinding.alertBtnPositive.text = "OK"
                alertDialogBinding.alertTitle.text = "Error"
                alertDialogBinding.alertMessage.text = it.message.toString()
                alertDialogBinding.alertBtnPositive.setOnClickListener {
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }
                // Shows the dialog only if it is not already on screen.
                if (alertDialog != null && !(alertDialog as Dialog).isShowing) {
                    (alertDialog as Dialog).show()
                }
            })
        }
        experianViewBinding.includeExperianQuesForm.sendAnswers.setOnClickListener {
            submitAnswers()
        }
        experianViewBinding.includeExperianQuesForm.imageBackExperian.setOnClickListener {
            onBackPressed()
        }
        experianViewBinding.signUpImpMessage.backButton.setOnClickListener {
            onBackPressed()
        }
        experianViewBinding.signUpSuccessMessage.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Runs on every resume, so returning to this screen logs the page state again.
     */
    override fun onResume() {
        super.onResume()
        val omniturePageProperties = HashMap<String, String>()
        val pageLabel = "app:pharmacy:Experian"
        omniturePageProperties["riteapp.pagetitle"] = pageLabel
        omniturePageProperties["riteapp.formname"] = pageLabel
        // Marks this page as form step 2 with a form-start action in the analytics properties.
        omniturePageProperties["riteapp.formstep"] = "step2"
        omniturePageProperties["action"] = "formstart"
        analyticstManager.trackState(pageLabel, omniturePageProperties)
    }

    private fun submitAnswers() {

        // A checkedRadioButtonId of -1 means nothing is selected in that group; both questions
        // must be answered before anything is sent.
        if (experianViewBinding.includeExperianQuesForm.rgFirst.checkedRadioButtonId == -1 || experianViewBinding.includeExperianQuesForm.rgSecond.checkedRadioButtonId == -1) {
            val errorMessage = getString(R.string.error_msg_enter_experian_ans)
            val build = AlertDialog.Builder(this@ExperianQuesActivity)
            build.setMessage(errorMessage)
            build.setNegativeButton(this@ExperianQuesActivity.getString(R.string.startup_ok), { dialog, id -> dialog.cancel() })
            build.create()
            build.show()
        } else {
            // Setting answersSubmitted before the call blocks back navigation while verification
            // is in flight.
            userType = "W"
            answersSubmitted = true
            // Swaps the form for the progress spinner until the verification result arrives.
            experianViewBinding.includeExperianQuesForm.llPharmacyUserSignUp.visibility = View.GONE
            experianViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.VISIBLE
            experianViewBinding.includeSearchLayout.txtProgress.text = "Confirming your identity"
            viewModel?.run {
                // Wellness-only users are verified with the service token and no password;
                // everyone else sends the password and no token. Both requests carry the same
                // details, user type and answers.
                val request = if (isOnlyWellnessUser) {
                    NExperianQuesRequest(
                        firstName,
                        lastName,
                        null,
                        phoneNumber,
                        streetAddress1,
                        streetAddress2,
                        city,
                        state,
                        zipCode,
                        dateOfBirth,
                        emailAddress,
                        null,
                        userType,
                        experianAnswer,
                        serviceToken
                    )
                } else {
                    NExperianQuesRequest(
                        firstName,
                        lastName,
                        null,
                        phoneNumber,
                        streetAddress1,
                        streetAddress2,
                        city,
                        state,
                        zipCode,
                        dateOfBirth,
                        emailAddress,
                        password,
                        userType,
                        experianAnswer,
                        null
                    )
                }
                ranSignup.verifyExperianSecurityques(
                    request
                ).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread())
                    .map { experianQuesResponse -> experianQuesResponse }.subscribe({
                    // "SUCCESS" finishes with the result; otherwise the error type is matched by
                    // substring, with "INT" checked first, so a type containing both goes to the
                    // service-unavailable dialog.
                    if (it?.status == "SUCCESS") {
                        finishWithResult()
                    } else {
                        it?.errorDetail?.errorType?.let { it1 ->
                            if (it1.contains("INT")) {
                                showServiceUnavailableDialog(this@ExperianQuesActivity)
                            } else if (it1.contains("EXPRN")) {
                                // For this error type the spinner is hidden and the server's
                                // response message is shown as a long toast.
                                experianViewBinding.includeSearchLayout.rlLoadingprogressbar.visibility = View.GONE
                                Toast.makeText(
                                    this@ExperianQuesActivity,
                                    it.errorDetail?.responseMessage,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }, {
                    // Any stream failure during verification, such as a network error, goes to the
                    // service-unavailable dialog.
                    showServiceUnavailableDialog(this@ExperianQuesActivity)
                })
            }
        }
    }

    /**
     * Reads the first group's current selection rather than the passed view, which is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun radioButtonClickHandler(v: View) {

        val radioSelectedId = experianViewBinding.includeExperianQuesForm.rgFirst.checkedRadioButtonId
        selectedFirstRadio = findViewById<View>(radioSelectedId) as RadioButton
        // indexOfChild is zero-based, so adding 1 gives a one-based answer: the third child, at
        // index 2, is stored as "3".
        val radioId = experianViewBinding.includeExperianQuesForm.rgFirst.indexOfChild(selectedFirstRadio) + 1

        // The answer is stored only when the group reports a checked button.
        if (radioSelectedId != -1) {
            experianAnswer.outWalletAnswer1 = radioId.toString()
        }
    }

    /**
     * Works the same way as radioButtonClickHandler, but for the second group and
     * outWalletAnswer2.
     */
    @Suppress("UNUSED_PARAMETER")
    fun radioButtonClickHandler1(v: View) {

        val radioSelectedId = experianViewBinding.includeExperianQuesForm.rgSecond.checkedRadioButtonId
        selectedSecondRadio = findViewById<View>(radioSelectedId) as RadioButton
        // Example: picking the first button in the second group gives index 0 + 1, so "1" is
        // stored.
        val radioId = experianViewBinding.includeExperianQuesForm.rgSecond.indexOfChild(selectedSecondRadio) + 1

        if (radioSelectedId != -1) {
            experianAnswer.outWalletAnswer2 = radioId.toString()
        }
    }

    /**
     * While answers are being verified, back presses are ignored completely.
     */
    override fun onBackPressed() {
        if (!answersSubmitted) {
            // If either the success or the important-message panel is visible, leaving counts as a
            // completed signup and returns the same extras as finishWithResult; otherwise back
            // behaves as usual.
            if (experianViewBinding.signUpSuccessMessage.root.visibility == View.VISIBLE || experianViewBinding.signUpImpMessage.root.visibility == View.VISIBLE) {
                if (isOnlyWellnessUser) {
                    viewModel?.clearCartData()
                }
                // The caller gets the email and password again under the signup_email and
                // signup_password keys.
                intent.putExtra("signup_email", emailAddress)
                intent.putExtra("signup_password", password)
                setResult(RESULT_OK, intent)
                super.onBackPressed()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Called only after a "SUCCESS" verification response; for wellness-only users it clears cart
     * data first, then returns RESULT_OK with the credentials and closes the activity.
     */
    private fun finishWithResult() {
        if (isOnlyWellnessUser) {
            viewModel?.clearCartData()
        }
        intent.putExtra("signup_email", emailAddress)
        intent.putExtra("signup_password", password)
        setResult(RESULT_OK, intent)
        finish()
    }
}
