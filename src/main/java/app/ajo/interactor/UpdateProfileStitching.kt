package app.ajo.interactor

import app.analytics.bridge.AnalyticsEventForwarder
import app.dialog.DialogUtils
import app.errors.ProfileStitchingError
import app.preferences.PreferenceManager
import auth.session.AuthService
import core.usecase.SuspendableAction

class UpdateProfileStitching(
    private val ajoRepository: AuthService,
    private val reporter: AnalyticsEventForwarder
) :
    SuspendableAction<UpdateProfileStitching.Param, Any?> {
    data class Param(
        val ecid: String?,
        val pushToken: String,
        val userName: String,
        val userId: String,
        val optInConsentValue: Boolean,
    )

    /**
     * The push settings' switch: [token] is this device's ECID (SessionStore.fetchToken, as in the settings' stitching).
     * The request has no field for [consentText].
     */
    data class UpdateProfileStitchingParam(
        val token: String,
        val userName: String,
        val userId: String,
        val consentText: String,
        val optInConsent: Boolean,
    )

    /** Gives the FCM push token (fcmToken) that the switch's request sends; without it the token is empty. */
    private var preferences: PreferenceManager? = null

    constructor(ajoRepository: AuthService, reporter: AnalyticsEventForwarder, preferences: PreferenceManager) :
        this(ajoRepository, reporter) {
        this.preferences = preferences
    }

    suspend operator fun invoke(input: UpdateProfileStitchingParam): Result<Any?> =
        invoke(Param(input.token, preferences?.fcmToken.orEmpty(), input.userName, input.userId, input.optInConsent))

    /**
     * optInConsentValue is passed last, after the identity values. ecid may be null.
     */
    override suspend fun invoke(input: Param): Result<Any?> {
        return ajoRepository.updateAccountFlagged(
            input.ecid,
            input.pushToken,
            input.userName,
            input.userId,
            input.optInConsentValue
        ).onFailure {
            // This uses the same ProfileStitchingError as ProfileStitching, so reports from both
            // actions share one error type.
            DialogUtils.invokeWith(reporter, ProfileStitchingError(it))
        }
    }
}
