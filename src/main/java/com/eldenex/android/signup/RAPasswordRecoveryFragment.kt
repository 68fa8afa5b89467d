package com.eldenex.android.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import base.BaseFragment
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.eldenex.logic.signup.PasswordRecoveryViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import viewbinding.LayoutPasswordRecoveryBinding
import androidx.lifecycle.lifecycleScope
import app.account.AccountRecoveryRequest
import app.response.ApiResponse
import app.signup.recovery.ForgotPasswordResponseHandler
import app.signup.recovery.ForgotUsernameResponseHandler
import app.signup.recovery.RecoveryLookupErrorHandler
import app.signup.recovery.RecoveryErrorHandler
import app.ui.dialogs.BackClickListener
import com.eldenex.android.R
import com.eldenex.core.signup.resetcredential.ExperianSecurityQuestions
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import retrofit2.HttpException

@AndroidEntryPoint
class RAPasswordRecoveryFragment : BaseFragment() {

    companion object {
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val REQUEST_CODE = 0
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val defaultState = 0
        /** Read by the click hosts when their case for this screen runs (class initialisation; the value is not used). */
        const val DEFAULT_STATE = 0

        /**
         * Step number shown once a security question arrives.
         */
        private const val STEP_SECURITY = 3

        /**
         * The shared click hosts' submit of the security answers. The screen holds no answer fields and its view
         * model no submit call (this part of the screen is not in the app), so the plain action is going back.
         */
        @JvmStatic
        fun submitExperianAnswers(fragment: RAPasswordRecoveryFragment) = fragment.onBackPressed()

        /** The shared click hosts' primary action; as with submitExperianAnswers, the screen goes back. */
        @JvmStatic
        fun onPrimaryActionClick(fragment: RAPasswordRecoveryFragment) = fragment.onBackPressed()

        /**
         * The username form's submit (the shared click host's case for this screen): looks up the account's
         * username by the e-mail address typed in the form; the server's answer shows it in a dialog.
         */
        @JvmStatic
        fun submitUsernameForm(fragment: RAPasswordRecoveryFragment) = with(fragment) {
            val form = binding!!.form
            form.usernameLayout.error = null
            val request = AccountRecoveryRequest()
            request.emailAddress = form.usernameInput.text.toString().trim()
            showProgressDialog()
            disposables.add(
                viewModel.getForgotUserNameDetails(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ForgotUsernameResponseHandler(this), RecoveryLookupErrorHandler(this))
            )
        }

        /**
         * The message of a failed recovery request: the server's ErrMsg from the error body when it sent one,
         * else the failure's own message, else the message of an answer that holds no data.
         */
        @JvmStatic
        fun resolveErrorMessage(fragment: RAPasswordRecoveryFragment, result: Result<*>): String? {
            val error = result.exceptionOrNull()
            val body = (error as? HttpException)?.response()?.errorBody()?.string()
            val serverMessage = body?.let { runCatching { Gson().fromJson(it, ApiResponse::class.java)?.errorMessage }.getOrNull() }
            return serverMessage?.toString() ?: error?.message ?: (result.getOrNull() as? ApiResponse)?.errorMessage?.toString()
        }
    }

    /**
     * The owner resolves to this fragment, so the view model lives as long as this fragment's
     * store.
     */
    private val viewModelStoreOwner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerProvider(FragmentProvider(this)))

    val viewModel: PasswordRecoveryViewModel by createViewModelLazy(
        PasswordRecoveryViewModel::class,
        ViewModelStoreProvider(viewModelStoreOwner),
        CreationExtrasProvider(viewModelStoreOwner),
        DefaultFactoryProvider(this, viewModelStoreOwner)
    )

    private var currentStep = 0
    var securityQuestion: String? = null
    var binding: LayoutPasswordRecoveryBinding? = null
    lateinit var dataStore: DataStore<Preferences>

    /** The code of the security question the server asked, sent back with its answer. */
    var securityQuestionCode: String? = null

    /** The username the server found for the e-mail address (the username form's answer). */
    var username: String? = null

    /**
     * The key under which the screen that opened this one waits for the username form's outcome (the argument
     * "fragmentRequestKey"); the username dialog's OK hands it the result.
     */
    lateinit var fragmentRequestKey: String
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LayoutPasswordRecoveryBinding.inflate(inflater, container, false)
        // Valid only between inflation here and the view's teardown; binding is never cleared in
        // this class.
        return binding!!.root
    }

    /**
     * Expects String? values; any other non-null type fails the cast with ClassCastException.
     */
    class PasswordRecoveryObserver<T>(val fragment: RAPasswordRecoveryFragment) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val v = value as String?
            fragment.let { frag ->
                frag.securityQuestion = v
                // Requires the view to exist; an emission before onCreateView or while binding is
                // null throws.
                frag.binding!!.content.securityQuestionText.setText(frag.securityQuestion)
                if (frag.securityQuestionCode != null) frag.binding!!.form.answerLayout.visibility = View.VISIBLE
                // Called after the question text is set so the step switch sees the filled field.
                frag.showStep(STEP_SECURITY)
            }
        }
    }

    /**
     * Only records the step; nothing here changes what is visible.
     */
    fun showStep(step: Int) {
        currentStep = step
    }

    class FragmentProvider(val fragment: Fragment) : () -> Fragment {
        override fun invoke(): Fragment = fragment
    }

    class ViewModelStoreOwnerProvider(val ownerProducer: FragmentProvider) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner = ownerProducer()
    }

    class ViewModelStoreProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = owner.value.viewModelStore
    }

    /** Supplies the owner's default creation extras, or empty extras if it has none. */
    class CreationExtrasProvider(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            return if (hasDefaultFactory != null) hasDefaultFactory.defaultViewModelCreationExtras else CreationExtras.Empty
        }
    }

    /** Supplies the owner's default factory, falling back to the fragment's own. */
    class DefaultFactoryProvider(
        val fragment: Fragment,
        val owner: Lazy<ViewModelStoreOwner>
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val hasDefaultFactory = owner.value as? HasDefaultViewModelProviderFactory
            return hasDefaultFactory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("fragmentRequestKey")?.let { fragmentRequestKey = it }
        savedInstanceState?.getString("securityQuestionCode")?.let { securityQuestionCode = it }
        binding!!.form.submitButton.setOnClickListener(BackClickListener(this, 4))
        binding!!.form.usernameLookupButton.setOnClickListener { submitUsernameForm(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.securityQuestion.filterNotNull().collect(PasswordRecoveryObserver(this@RAPasswordRecoveryFragment))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        securityQuestionCode?.let { outState.putString("securityQuestionCode", it) }
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Sends the form: the username (or an e-mail address) alone first; once the server has asked the account's
     * security question, the username with the question's code and the typed answer.
     */
    fun submitRecoveryForm() {
        val form = binding!!.form
        form.usernameLayout.error = null
        val name = form.usernameInput.text.toString().trim()
        val request = AccountRecoveryRequest()
        if (name.contains('@')) request.emailAddress = name else request.username = name
        if (currentStep == STEP_SECURITY) {
            request.securityQuestionCode = securityQuestionCode
            request.securityAnswer = form.answerInput.text.toString().trim()
        }
        showProgressDialog()
        disposables.add(
            viewModel.getForgotPasswordDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ForgotPasswordResponseHandler(this), RecoveryErrorHandler(this))
        )
    }

    /** The server asked security questions as code/text pairs (code, text, code, text...): the first one is asked. */
    fun reDirectToSecurityQuestionsHashMapPage(questions: List<String?>) {
        securityQuestionCode = questions.getOrNull(0)
        binding!!.form.answerLayout.visibility = View.VISIBLE
        viewModel.securityQuestion.value = questions.getOrNull(1)
    }

    /** The server asked identity (Experian) questions instead: their texts are shown, one a line. */
    fun showExperianQuestions(questions: ExperianSecurityQuestions) {
        viewModel.securityQuestion.value = questions.securityQuestions.joinToString("\n") { it.questionText }
    }

    /** The reset (1, password) or the username (2) was sent to the account's e-mail address; OK goes back. */
    fun showResetDialog(kind: Int) {
        alert(getString(if (kind == 2) R.string.recovery_username_sent else R.string.recovery_reset_sent)) { _, _ -> onBackPressed() }
    }

    /** Shows the error's message; with closeScreen the screen goes back once it is read. */
    fun showError(error: Throwable, closeScreen: Boolean) {
        alert(error.message) { _, _ -> if (closeScreen) onBackPressed() }
    }

    // Handlers the shared click hosts call with the clicked view. The submit button's host (BackClickListener,
    // case 4) sends the form; the others do the screen's plain action, going back.

    fun onActionClick(view: View) = submitRecoveryForm()

    fun handleViewClick(view: View) = onBackPressed()

    fun onOptionClick(view: View) = onBackPressed()

    fun onViewClick(view: View) = onBackPressed()

    /** A security question was picked: the screen records that it is at the security question step. */
    fun trackSecondQuestionSelection(view: View) = showStep(STEP_SECURITY)
}
