package app.splash

import app.account2.GetGuestUserInfo
import app.account2.NoOpErrorConsumer
import app.account2.RenewTokenMapper
import app.account2.SaveTokenConsumer
import com.eldenex.android.onboarding.splash.SplashViewModel
import com.eldenex.entity.request.RefreshTokenRequest

internal class GuestSessionRefresh(private val viewModel: SplashViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        // Only a user with a stored username gets a token refresh.
        if (viewModel.accountManager.hasUsername()) {
            viewModel.accountManager.apply {
                // A missing guest session id falls back to her phone sign-in's coupon token or an empty string, so the refresh request
                // is still sent.
                sessionStorage.prefs.getString("guest_session_id", authenticationRepository.getAccessToken() ?: "")?.let {
                    // Refreshes the token, renews it, then fetches guest info before saving, all
                    // off the main thread.
                    mobileServices.refreshToken(
                        RefreshTokenRequest().apply { serviceToken = it },
                    ).flatMap(RenewTokenMapper(this)).flatMap(GetGuestUserInfo(this))
                        .subscribeOn(ioScheduler)
                        .observeOn(mainScheduler)
                        .subscribe(SaveTokenConsumer(this), NoOpErrorConsumer)
                }
            }
        }
    }
}
