package auth.session

import app.push.EcidLinkStatus
import app.push.FetchPushPreferenceDetails
import app.push.GetEcidResponse

interface AuthService {
    suspend fun login(
        username: String,
        password: String,
        deviceId: String?
    ): Result<GetEcidResponse?>
    /**
     * Both login and fetchProfile take a nullable device id; a null result inside a successful
     * Result means no body.
     */
    suspend fun fetchProfile(deviceId: String?): Result<FetchPushPreferenceDetails?>

    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)

    fun getConfig(): EcidLinkStatus?

    suspend fun changePassword(
        tokenId: String,
        oldPassword: String,
        tempToken: String,
        newPassword: String
    ): Result<Any>

    /**
     * Unlike updateAccount, subscribe here is required and cannot be null.
     */
    suspend fun updateAccountFlagged(
        tokenId: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        subscribe: Boolean
    ): Result<Any?>

    /**
     * flag is nullable, so callers may omit it.
     */
    suspend fun updateAccount(
        tokenId: String,
        firstName: String?,
        lastName: String?,
        email: String?,
        flag: Boolean?
    ): Result<Any?>
}
