/*
 * Turns each authentication event from the main fragment's view model into a navigation step or
 * dialog on that fragment. observe collects the channel with collectLatest, so a new event cancels
 * work still suspended for the previous one; only the wellness branch suspends inline. The
 * create-account and pharmacy branches launch their navigation with launchWhenStarted on the
 * fragment's lifecycle scope, so it runs in its own coroutine once the fragment is started.
 */
package app.fragments.support

import account.auth.AuthIntent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import com.eldenex.android.R
import com.eldenex.android.home.MainFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import signin.state.SignInMode

/**
 * Collects the authentication events of the main view model and navigates to the matching screen.
 */
internal class AuthEventObserver(private val fragment: MainFragment) {

    /**
     * Suspends for as long as the channel is collected, so the caller must run it in a coroutine
     * whose cancellation also stops observing.
     */
    suspend fun observe() {
        // receiveAsFlow hands each event to a single collector; with collectLatest, an event
        // arriving while the wellness branch waits cancels that wait and its navigation.
        fragment.viewModel.authenticateEvents.receiveAsFlow().collectLatest { event ->
            when (event) {
                AuthIntent.SHOW_LOGIN -> {
                    MainFragment.navigateToSignIn(
                        fragment,
                        showBiometrics = event.isBiometric,
                        signinIntention = event.userIntention,
                    )
                }

                AuthIntent.SHOW_CREATE_ACCOUNT -> {
                    val shouldPerformBiometrics = event.isBiometric
                    val intention = event.userIntention
                    // The launched block waits until the fragment is at least started and is not
                    // cancelled by collectLatest when the next event arrives.
                    fragment.lifecycleScope.launchWhenStarted {
                        fragment.navController?.navigate(
                            R.id.authentication_fragment,
                            bundleOf(
                                "AUTHENTICATION_TYPE" to SignInMode.CREATE_ACCOUNT,
                                "SHOW_BIOMETRICS" to shouldPerformBiometrics,
                                "SIGNIN_INTENTION" to intention,
                            ),
                            navOptions {
                                // Reuses the authentication screen if it is already on top instead
                                // of pushing a second copy.
                                launchSingleTop = true
                            },
                        )
                    }
                }

                AuthIntent.SHOW_WELLNESS_SIGNUP -> {
                    val updateUserProfile = event.updateUserProfile
                    // Closing the sign-in sheet pops every dialog above it, and a sign-in's own request for this
                    // sheet (AddRewardsAccount.callAddRewards) may come before the sign-in sheet has closed: the
                    // sheet opens once that one is gone, so it stays.
                    fragment.navController?.currentBackStackEntryFlow?.first { it.destination.id != R.id.authentication_fragment }

                    fragment.navController?.navigate(
                        R.id.connectRewards_fragment,
                        Bundle.EMPTY,
                        null,
                    )

                    // Runs after the rewards screen is pushed; with a null navController the wait
                    // and navigation are skipped but this call still happens.
                    if (updateUserProfile) {
                        fragment.startAuthentication(0, true)
                    }
                }

                AuthIntent.SHOW_PHARMACY_SIGNUP -> {
                    fragment.lifecycleScope.launchWhenStarted {
                        val phoneNumber = fragment.viewModel.storage.loyaltyProfile?.phoneNumber
                        val bundle = Bundle()
                        // Adds the phone number only when a stored, non-empty one exists;
                        // otherwise the pharmacy screen gets no such key.
                        if (!phoneNumber.isNullOrEmpty()) {
                            bundle.putString("sign_user_phone_number", phoneNumber)
                        }

                        fragment.navController?.navigate(R.id.connectPharmacy_fragment, bundle, null)
                    }
                }

                AuthIntent.SHOW_SIGN_IN_OPTIONS -> {
                    fragment.navController?.navigate(
                        R.id.signInOption_fragment,
                        Bundle.EMPTY,
                        null,
                    )
                }

                AuthIntent.LINK_FAMILY_MEMBER -> {
                    fragment.navController?.navigate(
                        R.id.linkFamily_fragment,
                        Bundle.EMPTY,
                        null,
                    )
                }

                // An elevated-token expiry asks for the password, while a standard-token expiry
                // shows the re-authenticate dialog instead.
                AuthIntent.ELEVATED_SESSION_TOKEN_EXPIRY -> {
                    MainFragment.showPasswordDialog(fragment)
                }

                AuthIntent.STANDARD_SESSION_TOKEN_EXPIRY -> {
                    fragment.showReAuthenticateDialog()
                }

                else -> Unit
            }
        }
    }
}
