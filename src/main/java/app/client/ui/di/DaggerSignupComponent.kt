package app.client.ui.di

import app.client.ui.signup.SignupViewModel
import app.di.EldeNexComponent
import cartdata.CartRepositoryImpl
import com.eldenex.android.signup.ExperianQuesActivity
import com.eldenex.android.signup.RxActivity
import com.eldenex.logic.analytics.AnalyticsManager
import com.eldenex.logic.di.ActivityModule
import com.eldenex.logic.di.viewmodel.ViewModelFactory
import com.eldenex.logic.rest.service.RANSignup
import javax.inject.Provider

/**
 * The legacy sign-up screens' component, written by hand in the form Dagger generates (the build runs no Dagger
 * processor): it fills an activity's injected members from the app's component.
 */
class DaggerSignupComponent private constructor(private val appComponent: EldeNexComponent) {

    fun inject(activity: ExperianQuesActivity) {
        activity.mViewModelFactory = viewModelFactory()
        activity.analyticstManager = AnalyticsManager()
    }

    fun inject(activity: RxActivity) {
        activity.mViewModelFactory = viewModelFactory()
        activity.analyticstManager = AnalyticsManager()
    }

    private fun viewModelFactory(): ViewModelFactory<SignupViewModel> {
        val ranSignup = appComponent.signupRetrofitProvider.get().create(RANSignup::class.java)
        val cartRepository = appComponent.sessionStoreProvider.get() as CartRepositoryImpl
        val accountManager = appComponent.accountManagerProvider.get()
        return ViewModelFactory(Provider {
            SignupViewModel(
                ranSignup, cartRepository, accountManager.mobileServices, accountManager, accountManager.sessionStorage,
                accountManager.ioScheduler, accountManager.mainScheduler
            )
        })
    }

    class Builder {
        private var appComponent: EldeNexComponent? = null

        fun appComponent(appComponent: EldeNexComponent): Builder = apply { this.appComponent = appComponent }

        fun activityModule(activityModule: ActivityModule): Builder = this

        fun build(): DaggerSignupComponent = DaggerSignupComponent(checkNotNull(appComponent))
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
