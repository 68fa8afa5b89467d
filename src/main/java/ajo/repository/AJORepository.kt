/*
 * Stores two settings in private shared preferences, a profile-stitching enabled flag and an ECID
 * link status string, and runs remote requests through call on the IO dispatcher. login verifies
 * an ECID, matches the returned status to an EcidLinkStatus and saves it, and getConfig later
 * reads that status back. fetchProfile, changePassword, updateAccount and updateAccountFlagged run
 * inside authenticationRepository.withSession. fetchProfile passes the session's casToken itself,
 * while the other three hand withSession a continuation built with this repository and the
 * caller's identifiers. Every request gets new headers from createHeaders.
 */
package ajo.repository

import android.content.Context
import androidx.core.content.edit
import app.network2.call
import app.push.ChannelDetail
import app.push.EcidLinkStatus
import app.push.FetchPushPreferenceDetails
import app.push.GetEcidResponse
import app.remote.AppSessionManager
import auth.session.AuthService
import auth.session.SessionStore
import com.eldenex.feature.ajo.data.service.AJOEldeNexService
import kotlinx.coroutines.Dispatchers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class AJORepository(
    context: Context,
    internal val service: AJOEldeNexService,
    private val authenticationRepository: AppSessionManager,
    internal val ajoManager: SessionStore
) : AuthService {
    internal val preferences =
        context.getSharedPreferences("eldenex.ajo.sharedPreferences", Context.MODE_PRIVATE)

    /**
     * Each call produces a new random guid prefixed with ANDROID-, so no two requests share one.
     * The map is mutable, so a caller can add entries. The dateTime value is a decimal count of
     * epoch milliseconds, not the formatted text.
     */
    internal fun createHeaders(userRef: String): MutableMap<String, String> {
        return mutableMapOf(
            "User-ref" to userRef,
            "guid" to "ANDROID-${UUID.randomUUID()}",
            "ConsumerApplicationId" to "ANDROID",
            // Current time in GMT, truncated to milliseconds via a format/parse round trip
            "dateTime" to SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.US
            ).apply {
                // Formatting and parsing in the same GMT zone gives a round trip that does not
                // depend on the device zone. The pattern keeps milliseconds, so the parsed value
                // matches the current time to the millisecond.
                timeZone = TimeZone.getTimeZone("GMT")
            }.let { formatter ->
                val targetTime = formatter.format(Date())
                // If parse returns null, the current system time is used instead, so the header is
                // always filled.
                return@let formatter.parse(targetTime)?.time ?: System.currentTimeMillis()
            }.toString()
        )
    }

    /**
     * Returns false until setEnabled has been called once.
     */
    override fun isEnabled(): Boolean =
        preferences.getBoolean(PROFILE_STITCHING_STATUS, false)

    override fun setEnabled(enabled: Boolean) {
        preferences.edit { putBoolean(PROFILE_STITCHING_STATUS, enabled) }
    }

    override fun getConfig(): EcidLinkStatus? {
        // The default is the enum's toString, but matching uses value. Any stored string that
        // matches no case, including the text null written by saveLinkStatus, ends up as
        // DEFAULT_USER.
        return preferences.getString(LINK_STATUS, EcidLinkStatus.DEFAULT_USER.toString())
            ?.let {
                // This return exits getConfig directly with the matched constant.
                return when (it) {
                    EcidLinkStatus.ALREADY_LINKED.value -> EcidLinkStatus.ALREADY_LINKED
                    EcidLinkStatus.LINKED_TO_DIFF_USER.value -> EcidLinkStatus.LINKED_TO_DIFF_USER
                    EcidLinkStatus.NO_LINK_FOUND.value -> EcidLinkStatus.NO_LINK_FOUND
                    EcidLinkStatus.LINKED_TO_INACTIVE_USER.value -> EcidLinkStatus.LINKED_TO_INACTIVE_USER
                    else -> EcidLinkStatus.DEFAULT_USER
                }
            }
    }

    override suspend fun fetchProfile(userId: String): Result<FetchPushPreferenceDetails> {
        return call(Dispatchers.IO) {
            // Runs inside an authenticated session so casToken is available; login does not,
            // and sends no CAS token.
            authenticationRepository.withSession {
                service.fetchPushPreference(
                    headers = createHeaders(userId),
                    serviceToken = it.casToken
                )
                    .dataOrThrow.let {
                        // If retrieveConsentsResp is missing, the result carries null fields
                        // rather than failing.
                        FetchPushPreferenceDetails(
                            channelDetail = ChannelDetail(
                                pushOptInIndicator = it.retrieveConsentsResp?.channelDetail?.pushOptInIndicator
                            ),
                            messageType = it.retrieveConsentsResp?.messageType
                        )
                    }
            }
        }
    }

    override suspend fun login(
        ecid: String?,
        userName: String,
        userId: String
    ): Result<GetEcidResponse> {
        return call(Dispatchers.IO) {
            val headers = createHeaders(userId)
            // When no EcidLinkStatus value equals ecidStatus, find yields null. The text null is
            // then saved, getConfig reads it as DEFAULT_USER, and the response's ecidStatusType is
            // null.
            service.verifyECID(headers, ecid, userName, "android").dataOrThrow.let { result ->
                EcidLinkStatus.values().find { it.value == result.checkECIDStatusResp.ecidStatus }
                    .also {
                        saveLinkStatus(it?.value)
                    }.run {
                        // return@let makes this GetEcidResponse the value of the let, and so the
                        // value of the call block.
                        return@let GetEcidResponse(
                            ecidStatusType = this,
                            displayErrorMessage = result.checkECIDStatusResp.displayMessage
                        )
                    }
            }
        }
    }

    fun saveLinkStatus(status: String?) {
        // A null status is stored as the four-letter string null, not removed.
        preferences.edit { putString(LINK_STATUS, status.toString()) }
    }

    override suspend fun changePassword(
        ecid: String,
        pushToken: String,
        userName: String,
        userId: String
    ): Result<Any?> {
        return call(Dispatchers.IO) {
            // Whatever withSession returns for this continuation is the value of the call block.
            authenticationRepository.withSession(
                ProfileStitchingContinuation(this@AJORepository, userId, pushToken, userName, ecid)
            )
        }
    }

    override suspend fun updateAccount(
        ecid: String,
        pushToken: String,
        userName: String?,
        userId: String,
        isDeletedUser: Boolean?
    ): Result<Any?> {
        return call(Dispatchers.IO) {
            // userName and isDeletedUser may be null and are passed to the continuation unchanged.
            authenticationRepository.withSession(
                ProfileUnStitchingContinuation(
                    this@AJORepository,
                    userId,
                    pushToken,
                    userName,
                    ecid,
                    isDeletedUser
                )
            )
        }
    }

    override suspend fun updateAccountFlagged(
        ecid: String?,
        pushToken: String,
        userName: String,
        userId: String,
        optIn: Boolean
    ): Result<Any?> {
        return call(Dispatchers.IO) {
            // Unlike the other continuations, this one takes optIn before pushToken, so argument
            // order matters here.
            authenticationRepository.withSession(
                UpdateProfileStitchingContinuation(
                    this@AJORepository,
                    userId,
                    optIn,
                    pushToken,
                    userName,
                    ecid
                )
            )
        }
    }

    companion object {
        /**
         * Both keys share the preferences file's name as a prefix.
         */
        private const val LINK_STATUS = "eldenex.ajo.sharedPreferences.status"
        private const val PROFILE_STITCHING_STATUS =
            "eldenex.ajo.sharedPreferences.profileStitchingStatus"
    }
}
