package auth.session

import app.push.EcidLinkStatus
import app.push.FetchPushPreferenceDetails
import app.push.GetEcidResponse

interface AuthService {
    suspend fun login(
        ecid: String?,
        userName: String,
        userId: String
    ): Result<GetEcidResponse>
    /**
     * Both login and fetchProfile send the user id as the caller's user reference header.
     */
    suspend fun fetchProfile(userId: String): Result<FetchPushPreferenceDetails>

    fun isEnabled(): Boolean
    fun setEnabled(enabled: Boolean)

    fun getConfig(): EcidLinkStatus?

    suspend fun changePassword(
        ecid: String,
        pushToken: String,
        userName: String,
        userId: String
    ): Result<Any?>

    /**
     * Unlike updateAccount, optIn here is required and cannot be null.
     */
    suspend fun updateAccountFlagged(
        ecid: String?,
        pushToken: String,
        userName: String,
        userId: String,
        optIn: Boolean
    ): Result<Any?>

    /**
     * isDeletedUser is nullable, so callers may omit it.
     */
    suspend fun updateAccount(
        ecid: String,
        pushToken: String,
        userName: String?,
        userId: String,
        isDeletedUser: Boolean?
    ): Result<Any?>
}
