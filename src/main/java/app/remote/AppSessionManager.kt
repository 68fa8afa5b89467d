package app.remote

import account.auth.AuthIntent
import account.auth.BiometricCredentials
import account.auth.Credentials
import account.auth.Session2
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The flows give observable state, while the plain properties give the value at the moment of
 * reading.
 */
interface AppSessionManager {
    // === Auth state ===
    val currentUserFlow: StateFlow<Session2?>

    // === Session lifecycle ===
    fun isLoggedIn(): Boolean
    fun isSessionValid(): Boolean
    fun clearSession()
    fun setLoginState(state: Credentials)
    fun performRequest(credentials: BiometricCredentials)

    /**
     * This is the only suspending setter here, unlike setLoginState and setCurrentUser.
     */
    suspend fun setCartState(props: AuthIntent)

    /**
     * As a SharedFlow this holds no current value; late subscribers only see later emissions.
     */
    val sessionScope:SharedFlow<Credentials>
    val userFlow:StateFlow<BiometricCredentials?>
    val cartState: BiometricCredentials?


    // === User info / tokens ===
    val currentUser: Session2?
    fun setCurrentUser(user: Session2)

    /**
     * This is null when no token is held, so callers must check it before authenticated calls.
     */
    val accessToken: String?

    val sessionState: StateFlow<AppSessionState>

    // === Remember me flag ===
    fun setRememberMe(value: Boolean)

    /**
     * Both helpers hand a Session2 to the block and return whatever the block returns.
     */
    suspend fun <T> withSession(block: suspend (Session2) -> T): T
    suspend fun <T> withSessionAsync(block: suspend (Session2) -> T): T
    suspend fun fetchCartDetails():Result<Session2>
    suspend fun loadProfile(): Result<String>
    suspend fun saveAddress(email: String): Result<Unit>

    fun setDeviceId(deviceId: String)
}
