package app.signup

import com.eldenex.core.profile.Settings
import io.reactivex.rxjava3.functions.Consumer

/**
 * After an in-app sign-in, loads the signed-in user's loyalty details for the stored settings.
 */
class UserSettingsConsumer(private val signIn: SignInOrSignUpInApp) : Consumer<Settings> {
    override fun accept(settings: Settings) {
        signIn.accountManager.loadLoyaltyDetail(settings).subscribe(
            {},
            { throwable -> signIn.logger.println("Result : Exception By loadLoyaltyDetail : ${throwable.message}") }
        )
    }
}
