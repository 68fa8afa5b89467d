package app.remote

import account.auth.AuthIntent
import account.auth.BiometricCredentials
import account.auth.Credentials
import account.auth.Session2
import kotlinx.coroutines.flow.SharedFlow

/**
 * The flows give observable state, while the plain getters give the value at the moment of
 * reading.
 */
interface AppSessionManager {
    // === Auth state ===
    fun getCurrentUserFlow(): SharedFlow<Session2?>

    // === Session lifecycle ===
    fun isLoggedIn(): Boolean
    fun isSessionValid(): Boolean
    fun clearSession()
    fun setLoginState(biometricCredentials: BiometricCredentials)
    suspend fun performRequest(credentials: Credentials): Result<Session2>

    fun setCartState(event: AuthIntent)

    /**
     * As a SharedFlow this holds no current value; late subscribers only see later emissions.
     */
    fun getSessionScope(): SharedFlow<AuthIntent>
    fun getUserFlow(): SharedFlow<BiometricCredentials?>
    fun getCartState(): BiometricCredentials?


    // === User info / tokens ===
    fun getCurrentUser(): Session2?

    /**
     * The signed-in member's username, else the phone number a guest signed in with for coupons; null for neither.
     */
    fun getUsername(): String?
    fun setCurrentUser(session: Session2?)

    /**
     * This is null when no token is held, so callers must check it before authenticated calls.
     */
    fun getAccessToken(): String?

    fun getSessionState(): SharedFlow<String?>

    // === Remember me flag ===
    fun setRememberMe(rememberMe: Boolean)

    /**
     * Both helpers hand a Session2 to the block and return whatever the block returns.
     */
    suspend fun <T> withSession(block: suspend (Session2) -> T): T
    suspend fun <T> withSessionAsync(block: suspend (Session2) -> T): T
    suspend fun refreshToken(): Result<Session2?>
    suspend fun loadProfile(): Result<String?>
    suspend fun saveAddress(smartZip: String): Result<Unit>

    fun setDeviceId(deviceId: String?)
}
