/*
 * Keeps the signed-in session, a coupon token, a guest username, biometric credentials and a
 * remember-me flag in one private SharedPreferences file, and mirrors changes to them through
 * replaying shared flows. Each flow getter emits the stored value when a subscriber joins, so
 * collectors start from the persisted state, and setCurrentUser, setDeviceId, setLoginState and
 * clearSession emit later updates. Network work (token refresh, phone-number token lookup, user
 * info, authentication) runs through call on Dispatchers.IO and writes its results back into the
 * same preferences. withSession and withSessionAsync check the stored expiry times before running
 * a block, and refresh or clear the session as needed.
 */
package app.authentication

import android.content.Context
import androidx.core.content.edit
import app.apierror.ApiException
import app.contract.Labeled
import app.featureflag.FeatureFlagRepository
import app.network2.NetworkErrorType
import app.network2.call
import app.passwordreset.ValreZoTokenRequest
import app.passwordreset.RefreshTokenBody
import app.remote.AppSessionManager
import com.google.gson.Gson
import com.eldenex.feature.authentication.data.service.AuthenticationService
import com.eldenex.feature.authentication.data.service.UserService
import account.auth.AuthIntent
import account.auth.BiometricCredentials
import account.auth.Credentials
import account.auth.Session2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription

class EldeNexAuthenticationRepository(
    context: Context,
    private val authenticationService: AuthenticationService,
    private val userService: UserService,
    private val featureFlagRepository: FeatureFlagRepository,
    private val akamaiManager: Labeled
) : AppSessionManager {

    /**
     * Every value lives under a key in this one file, so setCurrentUser's single edit can replace
     * the session and clear the guest username together.
     */
    private val sharedPreferences =
        context.getSharedPreferences(
            "eldenex.authentication.sharedPreferences",
            Context.MODE_PRIVATE
        )

    private fun getStoredSession(): Session2? {
        val jsonString = sharedPreferences.getString("eldenex.authentication.sharedPreferences.session", null)
        // Returns null when no session is stored; the JSON read here is written by setCurrentUser
        // with the same Gson mapping.
        return jsonString?.let { Gson().fromJson(it, Session2::class.java) }
    }

    private fun getStoredCouponToken(): String? {
        return sharedPreferences.getString(
            "eldenex.authentication.sharedPreferences.coupon.token",
            null
        )
    }

    /**
     * replay = 1 keeps only the latest value for subscribers that join later.
     */
    private val eventFlow = MutableSharedFlow<AuthIntent>(replay = 1)
    private val sessionFlow = MutableSharedFlow<Session2?>(replay = 1)
    private val couponTokenFlow = MutableSharedFlow<String?>(replay = 1)
    private val biometricCredentialsFlow = MutableSharedFlow<BiometricCredentials?>(replay = 1)

    override fun setCartState(event: AuthIntent) {
        // Emits without suspending; the newest event replaces the one replayed to later collectors
        // of getSessionScope.
        eventFlow.tryEmit(event)
    }

    /**
     * Hands out the mutable flow itself, so callers can both collect events and emit new ones.
     */
    override fun getSessionScope(): MutableSharedFlow<AuthIntent> {
        return eventFlow
    }

    override fun getCartState(): BiometricCredentials? {
        val jsonString =
            sharedPreferences.getString("eldenex.authentication.biometric.credentials.", null)
        return jsonString?.let { Gson().fromJson(it, BiometricCredentials::class.java) }
    }

    override fun getCurrentUserFlow(): SharedFlow<Session2?> {
        // Each subscriber first gets the session read from storage at subscribe time, then
        // whatever setCurrentUser emits afterwards.
        return sessionFlow.onSubscription { emit(getStoredSession()) }
    }

    override fun getCurrentUser(): Session2? {
        return getStoredSession()
    }

    /**
     * A stored session's username wins; otherwise the phone number saved by saveAddress is
     * returned, or null if neither exists.
     */
    override fun getUsername(): String? =
        getStoredSession()?.username ?: sharedPreferences.getString("eldenex.authentication.sharedPreferences.guest.username", null)

    private fun storeCouponToken(deviceId: String?) {
        sharedPreferences.edit {
            putString("eldenex.authentication.sharedPreferences.coupon.token", deviceId)
        }
    }

    override fun getUserFlow(): SharedFlow<BiometricCredentials?> {
        // Starts each subscriber from the persisted credentials, then follows setLoginState and
        // clearSession.
        return biometricCredentialsFlow.onSubscription { emit(getCartState()) }
    }

    override fun getSessionState(): SharedFlow<String?> {
        return couponTokenFlow.onSubscription { emit(getStoredCouponToken()) }
    }

    override fun getAccessToken(): String? {
        return getStoredCouponToken()
    }

    /**
     * Reads the flag written by setRememberMe; it is false when never set.
     */
    override fun isSessionValid(): Boolean {
        return sharedPreferences.getBoolean(
            "eldenex.authentication.sharedPreferences.rememberMeLoggedIn.",
            false
        )
    }

    override fun isLoggedIn(): Boolean {
        return getStoredSession() != null
    }

    override fun setRememberMe(rememberMe: Boolean) {
        sharedPreferences.edit {
            putBoolean("eldenex.authentication.sharedPreferences.rememberMeLoggedIn.", rememberMe)
        }
    }

    /**
     * Persists the token before emitting it, so getAccessToken and getSessionState subscribers
     * agree; a null removes the stored token.
     */
    override fun setDeviceId(deviceId: String?) {
        storeCouponToken(deviceId)
        couponTokenFlow.tryEmit(deviceId)
    }

    override fun setLoginState(biometricCredentials: BiometricCredentials) {
        sharedPreferences.edit {
            putString(
                "eldenex.authentication.biometric.credentials.",
                Gson().toJson(biometricCredentials)
            )
        }
        biometricCredentialsFlow.tryEmit(biometricCredentials)
    }

    /**
     * Only the biometric credentials are removed, because putString with null deletes the key; the
     * stored session is left untouched.
     */
    override fun clearSession() {
        sharedPreferences.edit {
            putString(
                "eldenex.authentication.biometric.credentials.",
                null
            )
        }
        biometricCredentialsFlow.tryEmit(null)
    }

    /**
     * With no stored session the block yields null and no request is made.
     */
    override suspend fun refreshToken(): Result<Session2?> {
        return call(Dispatchers.IO) {
            getStoredSession()?.let { oldSession ->
                val authenticationResponse = authenticationService.refreshToken(RefreshTokenBody(oldSession.casToken))
                // Only the token and expiry change; every other field is copied from the old
                // session.
                val newSession = oldSession.copy(
                    casToken = authenticationResponse.dataOrThrow.token,
                    expiration = SessionExpiration(authenticationResponse.dataOrThrow.expiration)
                )
                // setCurrentUser also clears the coupon token and guest username, so after a
                // refresh getAccessToken returns null.
                setCurrentUser(newSession)
                newSession
            }
        }
    }

    override suspend fun saveAddress(smartZip: String): Result<Unit> {
        return call(Dispatchers.IO) {
            val valreZoTokenResponse = authenticationService.getValreZoTokenByPhoneNumber(ValreZoTokenRequest(smartZip))
            storeCouponToken(valreZoTokenResponse.dataOrThrow.load2CardToken)
            // The phone number stays as the guest's username until the next session change.
            sharedPreferences.edit { putString("eldenex.authentication.sharedPreferences.guest.username", smartZip) }
            // Re-reads the token just stored and passes it to setDeviceId, which stores it again
            // and emits it on the token flow.
            setDeviceId(getStoredCouponToken())
        }
    }

    override suspend fun loadProfile(): Result<String?> {
        val couponToken = getStoredCouponToken()
        // A stored token short-circuits the lookup, so no user-info request is made until
        // setCurrentUser or setDeviceId(null) clears it.
        if (couponToken != null) return Result.success(couponToken)

        val currentSession = getStoredSession()
            ?: return Result.failure(
                ApiException(
                    NetworkErrorType.FAILURE,
                    IllegalStateException("User isn't authenticated")
                )
            )
        // Both precondition failures return an ApiException result directly, without going through
        // call.
        if (!currentSession.isEnrolledInWellness) {
            return Result.failure(
                ApiException(
                    NetworkErrorType.FAILURE,
                    IllegalStateException("User isn't enrolled in wellness")
                )
            )
        }

        return call(Dispatchers.IO) {
            val userInfoResponse = userService.getUserInfo(currentSession.casToken)
            if (userInfoResponse.isSuccess) {
                val newCouponToken = userInfoResponse.dataOrThrow.load2cardToken
                storeCouponToken(newCouponToken)
                setDeviceId(getStoredCouponToken())
                newCouponToken
            } else {
                // An unsuccessful user-info response leaves the stored token unchanged and makes
                // the block yield null.
                null
            }
        }
    }

    override suspend fun performRequest(credentials: Credentials): Result<Session2> {
        return call(Dispatchers.IO) {
            // A header from akamaiManager is passed to authenticate only when one exists.
            withHeaderIfExists(akamaiManager) {
                authenticationService.authenticate(credentials, it)
            }
        }
    }

    /**
     * Example with standardRenewable 100 and standard 200: now 250 clears the session, emits
     * STANDARD_SESSION_TOKEN_EXPIRY and throws; now 50 runs block with the stored session; now
     * 150, or exactly 100 or 200 since the range is inclusive, refreshes first and runs block with
     * the refreshed session.
     */
    override suspend fun <T> withSession(block: suspend (Session2) -> T): T {
        val session = getStoredSession() ?: error("User isn't authenticated")
        val now = getNow()
        // A null result from the block, or a refresh that yields no session, counts as unauthenticated
        return when {
            now > session.expiration.standard -> {
                // Clearing comes first, so the stored session is already gone when the expiry
                // intent is emitted.
                setCurrentUser(null)
                setCartState(AuthIntent.STANDARD_SESSION_TOKEN_EXPIRY)
                error("Session expired, please login again!")
            }
            now !in session.expiration.standardRenewable..session.expiration.standard -> block(session)
            else -> {
                // Any refresh failure thrown by getOrThrow logs the user out the same way as a
                // hard expiry.
                val refreshedSession = try {
                    refreshToken().getOrThrow()
                } catch (e: Exception) {
                    setCurrentUser(null)
                    setCartState(AuthIntent.STANDARD_SESSION_TOKEN_EXPIRY)
                    error("Session expired, please login again!")
                }
                refreshedSession?.let { block(it) }
            }
        } ?: error("User isn't authenticated")
    }

    /**
     * Follows the withSession steps on the elevated times; when the session has no elevated expiry
     * or no elevated renewable time, block runs with the stored session and no refresh is tried.
     */
    override suspend fun <T> withSessionAsync(block: suspend (Session2) -> T): T {
        val session = getStoredSession() ?: error("User isn't authenticated")
        val now = getNow()
        val elevated = session.expiration.elevated
        val elevatedRenewable = session.expiration.elevatedRenewable
        // A null result from the block, or a refresh that yields no session, counts as unauthenticated
        return when {
            elevated != null && now > elevated -> {
                setCurrentUser(null)
                setCartState(AuthIntent.ELEVATED_SESSION_TOKEN_EXPIRY)
                error("Session expired, please login again!")
            }
            // Example with elevatedRenewable 100 and elevated 200: now 50 runs block directly, now
            // 150 refreshes first, and now 201 has already taken the branch above.
            elevated == null || elevatedRenewable == null || now !in elevatedRenewable..elevated -> block(session)
            else -> {
                val refreshedSession = try {
                    refreshToken().getOrThrow()
                } catch (e: Exception) {
                    setCurrentUser(null)
                    setCartState(AuthIntent.ELEVATED_SESSION_TOKEN_EXPIRY)
                    // Unlike withSession, the thrown exception carries the refresh failure's
                    // message instead of the fixed expiry text.
                    throw IllegalStateException(e.message)
                }
                refreshedSession?.let { block(it) }
            }
        } ?: error("User isn't authenticated")
    }

    override fun setCurrentUser(session: Session2?) {
        // commit = true writes synchronously, so getStoredSession sees the new value as soon as
        // this returns; a null session removes the key and makes isLoggedIn false.
        sharedPreferences.edit(commit = true) {
            putString(
                "eldenex.authentication.sharedPreferences.session",
                session?.let { Gson().toJson(it) }
            )
            putString("eldenex.authentication.sharedPreferences.guest.username", null)
        }
        // Every session change, whether login, logout or refresh, drops the coupon token, so
        // loadProfile has to fetch it again.
        storeCouponToken(null)
        setDeviceId(getStoredCouponToken())
        // Emitted last, after the preferences and the token flow are updated.
        sessionFlow.tryEmit(session)
    }
}
