/*
 * Reads records kept as JSON strings in SharedPreferences under fixed keys and turns them into
 * typed objects with Gson. Most readers work the same way: a missing, empty or malformed value
 * gives null or a newly built default instead of an exception. Two readers also write. getUser
 * stores a migrated user through saveUser, and getUserSettings stores new settings for a supplied
 * user name. Login credentials come from the session manager rather than from preferences, and the
 * auto point conversion switch is derived from the stored startup details.
 */
package app.preferences

import android.content.SharedPreferences
import android.text.TextUtils
import app.datastore.putJson
import app.remote.AppSessionManager
import app.auth.interactor.SubmitRecordInteractor
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.eldenex.core.fingerprint.LoginCred
import com.eldenex.core.localriteaid.Store
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.core.profile.Settings
import com.eldenex.core.signup.Session
import com.eldenex.core.signup.User
import com.eldenex.entity.rx.TProfile
import com.eldenex.entity.signup.TUser
import app.account4.PharmacyPersonalInfo
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import startup.StartUpDetails
import io.reactivex.rxjava3.core.Observable

class PreferenceManager(
    val prefs: SharedPreferences,
    val gson: Gson,
    val apiService: SubmitRecordInteractor,
    val authenticationRepository: AppSessionManager
) {

    /**
     * A stored amount that already ends in ".00" is kept as it is. Any other non-empty value has
     * its dollar signs stripped, is parsed as a number and is rounded to two places, so "12.5"
     * becomes "$12.50" and "$3.456" becomes "$3.46". Null, empty or unparseable values leave
     * "$0.00".
     */
    val bonusCash: String
        get() {
            var value = "$0.00"
            try {
                val stored = prefs.getString(BONUS_CASH, "$0.00")
                if (stored != null && stored.endsWith(".00")) {
                    value = stored
                } else if (stored != null && stored.isNotEmpty()) {
                    value = "$" + String.format("%.2f", stored.replace("$", "").toDouble())
                }
            } catch (e: Exception) {
                // Unparseable amounts fall back to the default
            }
            return value
        }

    companion object {

        private const val BONUS_CASH = "bonus_cash"

        const val FCM_TOKEN = "fcm_token"
    }

    /**
     * Gives an empty string when no token has been stored.
     */
    val fcmToken: String?
        get() = prefs.getString(FCM_TOKEN, "")

    /**
     * Returns null both when nothing is stored and when the JSON can't be parsed, so callers can't
     * tell the two cases apart.
     */
    fun getPharmacyPersonalInfo(): PharmacyPersonalInfo? {
        val value = prefs.getString("PHARMACY_PERSONAL_INFO", "")
        var pharmacyPersonalInfo: PharmacyPersonalInfo? = null
        if (value != null && value.isNotEmpty()) {
            try {
                pharmacyPersonalInfo = gson.fromJson(value, PharmacyPersonalInfo::class.java)
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is treated as absent
            }

        }
        return pharmacyPersonalInfo
    }

    /**
     * Never returns null: a missing or malformed profile becomes an empty TUser.
     */
    fun getUserProfile(): TUser {
            val value = prefs.getString("P_PROFILE_DATA", "")
            var tUser: TUser? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    tUser = gson.fromJson(value, TUser::class.java)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is treated as absent
                }

            }
            return tUser ?: TUser()
        }

   
    /**
     * Uses the same fallback as getUserProfile, under its own key.
     */
    val tProfile: TProfile
        get() {
            val value = prefs.getString("T_PROFILE_DATA", "")
            var tProfile: TProfile? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    tProfile = gson.fromJson(value, TProfile::class.java)
                } catch (e: JsonSyntaxException) {  }
            }
            return tProfile ?: TProfile()
        }

    /**
     * Returns a fresh User when the stored one is missing, fails to parse or has no userName. Any
     * exception in the body, including one from the JSONObject reparse, is printed and replaced by
     * an empty User.
     */
    fun getUser(): User {
            return try {
                var user: User? = null
                val value = prefs.getString("USER", "")
                if (value != null) {
                    if (!value.isEmpty()) {
                        // A null parse result throws here and is caught below, which ends in an
                        // empty User.
                        val storedUser = gson.fromJson(value, User::class.java)!!
                        // Parsed a second time so the presence of individual keys can be checked,
                        // which the Gson object can't show.
                        val jsonObject = JSONObject(value)
                        // Older records only carry the wellness enrollment flag
                        // Only such a record is written back: writing back every read could put back a user read
                        // just before another thread saved a newer one (the sign-in's save on a worker thread).
                        if (!jsonObject.has("enrolledInLoyalty") && jsonObject.has("enrolledInWellness")) {
                            storedUser.enrolledInLoyalty = jsonObject.getBoolean("enrolledInWellness")
                            saveUser(storedUser)
                        }
                        user = storedUser
                    } else {
                        user = User()
                    }
                }
                if (user == null) {
                    user = User()
                }
                if (user.userName == null) {
                    user = User()
                }
                user
            } catch (ex: Exception) {
                ex.printStackTrace()
                User()
            }
        }

    val loyaltyProfile: LoyaltyProfile?
        get() {
            val value = prefs.getString("LOYALTY_PROFILE", "")
            var loyaltyProfile: LoyaltyProfile? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    loyaltyProfile = gson.fromJson(value, LoyaltyProfile::class.java)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is treated as absent
                }

            }
            return loyaltyProfile
        }

    /**
     * Emits the stored session once, or completes without emitting when the session is absent,
     * malformed or lacks a userName. The preference is read when this method is called, not when
     * the Observable is subscribed.
     */
    fun getUserSession(): Observable<Session> {
            val value = prefs.getString("USER_SESSION", "")
            var session: Session? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    session = gson.fromJson(value, Session::class.java)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is treated as absent
                }

            }
            if (session == null || session.userName == null) {
                return Observable.empty()
            }
            return Observable.just(session)
        }

    fun saveUser(user: User) {
        prefs.putJson(gson, "USER", user)
    }

    /**
     * Stored settings that carry a userName are returned as read, whatever name is passed in.
     * Otherwise, a non-empty userName produces a new Settings holding that name, which is saved
     * and returned. A null or empty userName gives an empty Settings and writes nothing.
     */
    fun getUserSettings(userName: String?): Settings {
        val value = prefs.getString("USER_SETTINGS", "")
        var settings: Settings
        settings = if (value != null && value.isNotEmpty()) {
            gson.fromJson(value, Settings::class.java)
        } else
            Settings()
        if (settings.userName == null) {
            if (!TextUtils.isEmpty(userName)) {
                settings = Settings()
                settings.userName = userName
                prefs.putJson(gson, "USER_SETTINGS", settings)
            } else {
                settings = Settings()
            }
        }
        return settings
    }

    val startUpDetails: StartUpDetails?
        get() {
            val value = prefs.getString("START_UP_DETAILS_MOBILE_FEATURES", "")
            var startUpDetails: StartUpDetails? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    startUpDetails = gson.fromJson(value, StartUpDetails::class.java)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is treated as absent
                }

            }
            return startUpDetails
        }

    /**
     * Gives null, not an empty list, when nothing is stored or the JSON is malformed.
     */
    val pickupStores: List<Store>?
        get() {
            val value = prefs.getString("USER_PICKUP_STORE", "")
            var stores: List<Store>? = null
            if (value != null && value.isNotEmpty()) {
                try {
                    stores = gson.fromJson(value, StoreListTypeToken().type)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is treated as absent
                }
            }
            return stores
        }

    // Enabled unless the startup feature flags explicitly say otherwise
    val isAutoPointConvertEnabled: Boolean
        get() {
            // The first flag with exactly this name decides the result. With no startup details,
            // no flag list or no matching flag, the result is true.
            val startUpDetails = startUpDetails
            return startUpDetails?.featureFlags?.find { it.name == "enableAutoPointConvertUI" }?.isEnabled ?: true
        }

    /**
     * Blocks the calling thread until getCartState returns. If it gives null, username and
     * password stay null and shouldUseBiometric is false.
     */
    val loginCred: LoginCred
        get() = runBlocking {
            val basicAuth = authenticationRepository.getCartState()
            val cred = LoginCred()
            cred.username = basicAuth?.username
            cred.password = basicAuth?.password
            cred.shouldUseBiometric = basicAuth?.isBiometricEnabled ?: false
            cred
        }

    /**
     * Subclassing TypeToken keeps the List<Store> element type at runtime, so Gson builds Store
     * objects instead of generic maps.
     */
    class StoreListTypeToken : TypeToken<List<Store>>()
}
