package app.signup

import io.reactivex.functions.Consumer

/** Logs errors raised while updating push notifications. */
class PushNotificationErrorHandler(
    private val owner: SignInOrSignUpInApp
) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // Errors without a message are not logged.
        t?.message?.let { owner.logger.logFormatted("UpdatePushNotification", arrayOf(it)) }
    }
}
