package com.eldenex.logic.pharmacy

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import androidx.lifecycle.MutableLiveData
import app.auth.interactor.LogoutInteractor
import onboarding.LocalDataCache
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.RAMobileServices
import featureflag.FeatureFlagSource
import app.auth2.FingerprintCredentialStore
import com.eldenex.core.fingerprint.LoginCred
import com.eldenex.core.signup.Session
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.account4.OnLoginSuccess
import app.core.AuthMethod
import pharmacy.rx.LoyaltyErrorConsumer
import pharmacy.rx.ReauthenticationConsumer
import pharmacy.rx.SignInRequestMapper
import pharmacy.rx.SignOutMapper
import signup.SignupFlow
import app.preferences.PreferenceManager
import retrofit2.HttpException
import toolbar.MessageStore

/*
* A View Model class for Password
*/
open class PasswordViewModel(
    val accountManager: AccountManager,
    val preferenceStore: AepEventForwarder,
    protected val syncManager: LocalDataCache,
    protected val fingerprintManager: FingerprintCredentialStore,
    preferenceManager: PreferenceManager,
    val mobileServices: RAMobileServices,
    private val toolbarStatusStream: MessageStore,
    appConfig: FeatureFlagSource,
    private val passwordService: SignupFlow,
    private val sessionRepository: LogoutInteractor,
) : BaseViewModel() {

    val loadingState: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val resultLive: MutableLiveData<OnLoginSuccess> = MutableLiveData()
    val failure: MutableLiveData<Throwable> = MutableLiveData()
    val messageLive: MutableLiveData<String> = MutableLiveData()
    val successLive: MutableLiveData<Boolean> = MutableLiveData()

    protected val exceptionLive: MutableLiveData<Throwable> = MutableLiveData()
    /**
     * Public read side of exceptionLive; both names refer to the same object.
     */
    val exceptionEvent: MutableLiveData<Throwable> = exceptionLive

    /**
     * Read once at construction; later changes to the stored id are not seen here.
     */
    private var deviceID: String? = accountManager.sessionStorage.prefs.getString("device_id", "")

    /**
     * Signs the member in again with the typed password (the pharmacy password screen): the stored session is signed
     * out on the server and the password signs in anew (SignOutMapper, SignInRequestMapper); success posts to resultLive
     * (ReauthenticationConsumer), a refused password or a failed call goes to exceptionEvent (LoyaltyErrorConsumer).
     * With [forBiometrics] (the app settings' fingerprint switch) the checked password is saved for biometric sign-in.
     */
    fun signInUser(password: String, forBiometrics: Boolean) {
        loadingState.postValue(true)
        val userName = accountManager.getUser().userName.orEmpty()
        // With no stored session SignOutMapper meets a session without id and fails, so the spinner stops with its message.
        accountManager.sessionStorage.getUserSession()
            .switchIfEmpty(Observable.just(Session()))
            .flatMap(SignOutMapper(this))
            .flatMap(SignInRequestMapper(this, userName, password))
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (forBiometrics) {
                    fingerprintManager.saveCredential(LoginCred().apply {
                        this.username = userName
                        this.password = password
                        this.isKeepMeLogin = accountManager.authenticationRepository.isSessionValid()
                        this.shouldUseBiometric = true
                    })
                }
            }
            .subscribe(ReauthenticationConsumer(this, userName, AuthMethod.PASSWORD), LoyaltyErrorConsumer(this, userName, password))
    }

    fun updatePassword(msg: String) {
        loadingState.postValue(true)
        // Local credentials are cleared only after the server sign-out answers.
        accountManager.signOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadingState.postValue(false)
                // Clears account, caches and stored fingerprint credentials in the same order as
                // the 500 branch.
                accountManager.clear()
                syncManager.clearCaches()
                fingerprintManager.clear()
                // The message is posted only after local state is gone, so observers can navigate
                // away safely.
                messageLive.postValue(msg)
            }, { error ->
                loadingState.postValue(false)
                // An HTTP 500 is still treated as signed out and clears local state; any other
                // error leaves the user signed in and posts no message.
                if( error is HttpException && error.code() == 500 ) {
                    // Repeats the post above; loading is already false here.
                    loadingState.postValue(false)
                    accountManager.clear()
                    syncManager.clearCaches()
                    fingerprintManager.clear()
                    messageLive.postValue(msg)
                }
            })
    }
}
