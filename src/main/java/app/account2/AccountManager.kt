package app.account2

import crash.CrashLogger
import akamai.isAkamaiError
import auth.session.AuthService
import android.content.Context
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.rx3.rxSingle
import startup.StartUpDetails
import app.errors.ApiException
import app.remote.AppSessionManager
import cart.SetCartId
import com.eldenex.android.R
import com.eldenex.core.profile.LoyaltyDetail
import com.eldenex.core.profile.LoyaltyProfile
import com.eldenex.core.profile.Settings
import com.eldenex.core.signup.Session
import com.eldenex.core.signup.User
import com.eldenex.entity.profile.TokenType
import com.eldenex.entity.profile.TokenValidity
import com.eldenex.entity.request.RefreshTokenRequest
import com.eldenex.entity.response.RAResponseWrapper
import com.eldenex.entity.rx.TProfile
import com.eldenex.entity.signout.SignOutResponse
import com.eldenex.entity.signup.TUser
import com.eldenex.logic.rest.service.RAMobileServices
import app.core.DebugLog
import app.datastore.putJson
import app.analytics.edge.DeviceDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.rxSingle
import app.mapper.StoreDataMappers.getElevatedHalfwayTimeStamp
import app.mapper.StoreDataMappers.getHalfwayTimeStamp
import app.mapper.StoreDataMappers.toLoyaltyProfile
import app.account4.PharmacyPersonalInfo
import app.preferences.ActivityTracker
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.repository.LoginRepository
import app.startup.GetStartUpDetails
import usecase.invokeWithInput
import app.email.DateFormats
import app.email.JsonUtils
import app.email.Resource
import app.email.ResourceProvider
import app.preferences.PutUserSessionAction

/**
 * Class to manage current active user session for the mobile app.
 */
class AccountManager @Inject constructor(
  context: Context,
  val tokenStore: InMartTokenStore,
  val mobileServices: RAMobileServices,
  val sessionStorage: PreferenceManager,
  val ioScheduler: Scheduler,
  val mainScheduler: Scheduler,
  private val resourcesProvider: ResourceProvider,
  appStateManager: ActivityTracker,
  private val appLifecycle: LoginRepository,
  private val ticketProvider: GetStartUpDetails,
  private val dataStore: SetCartId,
  val authenticationRepository: AppSessionManager,
  private val ajoRepository: AuthService,
) {

  var pharmacyLoggedIn = false
    private set
  var isRenewing: Boolean = false
  private var sharedSession: Observable<Session>? = null

  /**
   * Credentials of the user session
   */
  var credentials: DeviceDetails = DeviceDetails("", "")
    set(value) {
      field = value
    }
  internal val logger = DebugLog()
  val elevatedSessionEvent = MutableLiveData<Resource<Boolean>>()
  val standardSessionEvent = MutableLiveData<Resource<Boolean>>()
  val errorMessageEvent = MutableLiveData<Resource<String>>()

  /** Posted when the stored card number was removed: the session is gone and the password is asked again. */
  val cardNumberDeletedEvent = MutableLiveData<ConsumableEvent<Boolean>>()

  /** Loads the start-up details again (the cached copy when there is one), as an Observable for the screens. */
  fun refreshStartUpDetails(): Observable<StartUpDetails> =
    rxSingle { ticketProvider.execute().getOrThrow() }.toObservable()

  init {
    // Whenever the app leaves the foreground, the pharmacy login flag drops back to false, so
    // pharmacy access has to be re-established after the app returns.
    appStateManager.foregroundState.hide().subscribe {
      logger.println("app is visible :${it}, $pharmacyLoggedIn")
      if (!it) {
        setPharmacyLoggedIn(false)
      }
    }
  }

  /**
   * A token is renewable whenever the current time falls outside the window from session start to
   * the adjusted halfway stamp. It is expired once the current time reaches the full expiration
   * stamp. For example, with start 1000, halfway 5000 and expiry 9000, time 3000 is neither
   * renewable nor expired, time 6000 is renewable but not expired, and time 9000 is expired. A
   * null stamp leaves that flag at its default.
   */
  private fun getTokenValidity(session: Session, type: TokenType): TokenValidity {
    val tokenValidity = TokenValidity()

    if (type == TokenType.STANDARD) {
      if (session.adjustedExpirationTimeStamp != null) {
        val halfWayTimeStamp = session.adjustedExpirationTimeStamp!!.toLong()
        val currentTime = System.currentTimeMillis()
        tokenValidity.isTokenRenewable =
          !(session.startTime <= currentTime && currentTime <= halfWayTimeStamp)
      }
      if (session.expirationTimeStamp != null) {
        val timeStamp = session.expirationTimeStamp!!.toLong()
        tokenValidity.isTokenExpire = System.currentTimeMillis() >= timeStamp
      }
    } else {
      if (session.adjustedElevatedExpirationTimeStamp != null) {
        val halfGoneTimeStamp =
          session.adjustedElevatedExpirationTimeStamp!!.toLong()
        val currentTime = System.currentTimeMillis()
        tokenValidity.isTokenRenewable =
          !(session.startTime <= currentTime && currentTime <= halfGoneTimeStamp)
      }
      if (session.elevatedExpirationTimeStamp != null) {
        val timeStamp = session.elevatedExpirationTimeStamp!!.toLong()
        tokenValidity.isTokenExpire = System.currentTimeMillis() >= timeStamp
      }
    }


    return tokenValidity
  }

  /**
   * This returns null when the session has no id, so callers can tell "cannot refresh" apart from
   * a refresh that emits nothing. The steps run in order: renew the token, fetch user info, save
   * the coupons token, then reset and reload. Each step has its own error hook.
   */
  private fun refreshSession(session: Session): Observable<Session>? =
    session.sessionId?.let { sessionId ->
      val refreshTokenRequest =
        RefreshTokenRequest().also { it.serviceToken = sessionId }
      mobileServices.refreshToken(refreshTokenRequest)
        .flatMap(SessionRenewer(this, session))
        .doOnError(RefreshErrorHandler(this))
        .flatMap(FetchUserInfoForSession(this))
        .doOnError(UserInfoErrorHandler(this))
        .flatMap(SaveCouponsTokenMapper(this))
        .doOnError(ResetLoadingErrorConsumer(this))
        .flatMap(ResetAndReloadMapper(this))
        .doOnError(ResetLoadingOnFailure(this))
    }

  @Suppress("UNCHECKED_CAST")
  internal fun saveProfile(tProfileRAResponseWrapper: RAResponseWrapper<*>) {
    // Loyalty and pharmacy updates are independent, so a user enrolled in both gets both. The
    // loyalty profile is stored whenever the response data is a non-null TProfile.
    if (isLoyaltyEnrolled()) {
      val tProfile = tProfileRAResponseWrapper.data as TProfile?
      val token = tProfile?.load2cardToken
      tokenStore.saveInMartToken(token)
      authenticationRepository.setDeviceId(token)
      val user = sessionStorage.getUser()
      user.customerNumber = tProfile?.wellnessOriginalCardNumber
      sessionStorage.saveUser(user)
    }
    if (isPharmacyEnrolled()) {
      val profile = sessionStorage.getUserProfile()
      val tProfile = tProfileRAResponseWrapper.data as TProfile?
      profile.emailAddress = tProfile?.emailAddress
      profile.firstName = tProfile?.firstName
      profile.lastName = tProfile?.lastName
      sessionStorage.prefs.putJson(sessionStorage.gson, "P_PROFILE_DATA", profile)
    }
    val loyaltyProfile = (tProfileRAResponseWrapper.data as TProfile?)?.let { toLoyaltyProfile(it) }
    loyaltyProfile?.let {
      sessionStorage.prefs.putJson(sessionStorage.gson, "LOYALTY_PROFILE", it)
    }
  }

  internal fun loadLoyaltyDetail(settings: Settings): Observable<LoyaltyDetail> {
    return if (isLoyaltyEnrolled()) {
      // A load failure is mapped to a value by HttpErrorMapper instead of failing the chain. Users
      // not enrolled in loyalty get a detail holding only their username.
      getLoyaltyDetail().onErrorReturn(HttpErrorMapper(this))
    } else {
      val userName = settings.userName
      val loyaltyDetail = LoyaltyDetail()
      loyaltyDetail.userName = userName
      Observable.just(loyaltyDetail)
    }
  }

  /** The stored sessions whose expiry was told, with the token's kind. */
  private val toldExpiries: MutableSet<String> = java.util.Collections.synchronizedSet(HashSet())

  private fun notifyTokenExpired(type: TokenType) {
    // One prompt an expiry: the calls still made with the expired session don't tell it again; the session of the
    // next sign-in is a new one.
    if (!toldExpiries.add(type.name + sessionStorage.prefs.getString("USER_SESSION", ""))) return
    if (type == TokenType.STANDARD) {
      standardSessionEvent.postValue(Resource(true))
    } else {
      elevatedSessionEvent.postValue(Resource(true))
    }
  }

  // Reports a failed login with the error message and code of the response
  private fun reportLoginError(response: RAResponseWrapper<*>?) {
    CrashLogger.logError("login", ApiException(ApiException.messageWithCode(response?.errorMessage, response?.errorCode)))
  }

  /**
   * Clear the current user session. Resets the values of the session.
   */
  fun clear() {
    // Logging out overwrites each stored key with an empty object instead of removing it, so later
    // reads still find a value of the expected type.
    val session = Session()

    sessionStorage.prefs.putJson(sessionStorage.gson, "USER_SESSION", session)
    runBlocking {
      PutUserSessionAction(true, session, sessionStorage)()
    }
    sessionStorage.apiService.map(null)
    sessionStorage.prefs.putJson(
      sessionStorage.gson,
      "WELLNESS_DETAIL",
      LoyaltyDetail()
    )
    sessionStorage.prefs.putJson(
      sessionStorage.gson,
      "LOYALTY_PROFILE",
      LoyaltyProfile()
    )
    sessionStorage.prefs.putJson(
      sessionStorage.gson,
      "PHARMACY_PERSONAL_INFO",
      PharmacyPersonalInfo()
    )
    sessionStorage.prefs.putJson(sessionStorage.gson, "USER_SETTINGS", Settings())
    sessionStorage.saveUser(User())

    sessionStorage.prefs.putJson(
      sessionStorage.gson, "T_PROFILE_DATA",
      TProfile()
    )
    tokenStore.saveInMartToken("")
    // The cart id is reset to null asynchronously. clear() returns without waiting for it.
    rxSingle { dataStore.invokeWithInput(null) }.subscribe()

    ajoRepository.setEnabled(false)
  }

  /**
   * Clears the user's account (clear), except a guest's: signed in with her phone number only, she has a username but
   * no session, and keeps her guest sign-in for its refresh at the next start.
   */
  fun clearUser() {
    if (authenticationRepository.isLoggedIn() || !hasUsername()) clear()
  }

  /** The device id last given to the session manager's setDeviceId, or null when none was. */
  val deviceId: String?
    get() = runBlocking { authenticationRepository.getSessionState().first() }

  /**
   * Gets the current standard session of the user
   *
   * @return Current user standard session.
   */
  fun getStandardSession(): Observable<Session>? {
    // While a renewal is in flight, callers get the existing shared observable instead of starting
    // a second refresh with the same session id. sharedSession is also shared with
    // getElevatedSession, so a renewal started by either method serves both.
    if (!isRenewing) {
      sharedSession = sessionStorage.getUserSession()
        .flatMap {
          val session = it as Session
          val tokenValidity = getTokenValidity(session, TokenType.STANDARD)
          if (tokenValidity.isTokenRenewable && !tokenValidity.isTokenExpire) {
            // This flag is set before the refresh is subscribed, so any call that arrives in the
            // meantime reuses sharedSession. Nothing in this method clears the flag.
            isRenewing = true
            // A null result means the stored session has no session id, so it cannot be refreshed
            // and is reported as expired instead.
            refreshSession(session) ?: run {
              notifyTokenExpired(TokenType.STANDARD)
              Observable.empty()
            }
          } else if (tokenValidity.isTokenExpire) {
            notifyTokenExpired(TokenType.STANDARD)
            return@flatMap Observable.empty<Session>()
          } else {
            return@flatMap Observable.just(session)
          }
        }
        .publish()
        .refCount()
    }
    return sharedSession
  }

  /**
   * Gets the current elevated session of the user
   *
   * @return Current user elevated session.
   */
  fun getElevatedSession(): Observable<Session>? {
    // This is the same scheme as getStandardSession, but it checks the elevated stamps. Because it
    // writes the same sharedSession field, a call here replaces the observable returned to later
    // standard callers.
    if (!isRenewing) {
      sharedSession = sessionStorage.getUserSession()
        .flatMap {
          val session = it as Session
          val tokenValidity = getTokenValidity(session, TokenType.ELEVATED)
          if (tokenValidity.isTokenRenewable && !tokenValidity.isTokenExpire) {
            isRenewing = true
            refreshSession(session) ?: run {
              notifyTokenExpired(TokenType.ELEVATED)
              Observable.empty()
            }
          } else if (tokenValidity.isTokenExpire) {
            notifyTokenExpired(TokenType.ELEVATED)
            return@flatMap Observable.empty<Session>()
          } else {
            return@flatMap Observable.just(session)
          }
        }
        .publish()
        .refCount()
    }
    return sharedSession
  }

  /**
   * Gets the currently logged in user
   *
   * @return if user is logged in then object of user else a user object with empty values.
   */
  fun getUser(): User {
    // A user that is not logged in gets a blank User with an empty username, never null.
    val user = User()
    user.userName = ""
    return if (isLoggedIn()) sessionStorage.getUser() else user
  }

  /**
   * Current user's username
   *
   * @return Username
   */
  fun getUsername(): Observable<String> =
    Observable.just(tokenStore.authenticationRepository.getUsername() ?: "")

  /**
   * Gets the loyalty detail of the current user
   *
   * @return Object of user's loyalty detail
   */
  fun getLoyaltyDetail(): Observable<LoyaltyDetail> {
    // An empty or unparsable cached entry yields no cached emission rather than an error.
    val cachedDetail = try {
      sessionStorage.prefs.getString("WELLNESS_DETAIL", "")
        ?.let {
          JsonUtils.parseLoyaltyDetail(it) as LoyaltyDetail?
        }
        ?.let { Observable.just(it) }
        ?: run {
          Observable.empty<LoyaltyDetail>()
        }
    } catch (e: Exception) {
      logger.log(e.message.toString())
      Observable.empty<LoyaltyDetail>()
    }
    // The cached detail, if any, is emitted first, and the detail loaded through the standard
    // session follows. Subscribers can therefore receive two values.
    return cachedDetail.concatWith(
      getStandardSession()
        ?.flatMap(SessionLoyaltyLoader(this))
        ?.flatMap(LoyaltyDetailsMapper(this))
        ?: Observable.empty()
    )
  }

  /**
   * Gets the current user loyalty profile details
   *
   * @return Object of User's loyalty profile info
   */
  fun getLoyaltyProfile(): Observable<LoyaltyProfile> {
    return getStandardSession()
      ?.flatMap(UserInfoFetcher(this))
      ?.flatMap(ProfileHandler(this))
      ?.switchIfEmpty(
        sessionStorage.loyaltyProfile?.let { Observable.just(it) }
          ?: run { Observable.empty<LoyaltyProfile>() }
      )
      ?: Observable.empty()
  }

  @Suppress("UNCHECKED_CAST")
  fun handleLoginResponse(
    response: Result<RAResponseWrapper<*>?>,
    username: String,
    isKeepMeLoggedIn: Boolean,
    saveSession: Boolean,
  ): Observable<out Serializable> {
    if (!response.isFailure) {
      var user = response.getOrNull()?.data as TUser?
      if (user != null) {
        sessionStorage.prefs.putJson(sessionStorage.gson, "P_PROFILE_DATA", user)
        var u = User()
        u.userName = username
        u.password = null
        u.enrolledInPharmacy = (user.enrolledInPharmacy)
        u.enrolledInLoyalty = (user.enrolledInWellness)
        u.isUba = (user.isUBA)
        val automatedCourtseyRefillFlag = user.automatedCourtseyRefillFlag
        if (automatedCourtseyRefillFlag == null) {
          u.acrEnabled = false
        } else {
          u.acrEnabled = "Y".equals(automatedCourtseyRefillFlag, true)
        }
        u.has_child_accounts = (user.hasChildAccounts)
        u.is_child_account = (user.isChildAccount)
        u.customerNumber = (user.wellnessCustomerNumber)

        val session = Session()
        session.userName = username
        session.sessionId = (user.authenticatingTicket)
        session.expiryTime = (user.sessionExpiryDateTime)
        session.startTime = (System.currentTimeMillis())
        // Both halfway stamps are derived from the expiration timestamps set just above, so these
        // assignments must stay before the getHalfwayTimeStamp calls.
        session.sessionStandard = (user.expiration?.standard)
        session.sessionElevated = (user.expiration?.elevated)
        session.expirationTimeStamp = (DateFormats.toTimestamp(session.sessionStandard))
        session.elevatedExpirationTimeStamp =
          (DateFormats.toTimestamp(session.sessionElevated))
        session.adjustedExpirationTimeStamp = (getHalfwayTimeStamp(session))
        session.adjustedElevatedExpirationTimeStamp =
          (getElevatedHalfwayTimeStamp(session))
        session.enrolledInWellness = (user.enrolledInWellness)
        session.enrolledInPharmacy = (user.enrolledInPharmacy)
        session.enrolledUba = (user.isUBA)

        val settings = Settings()
        settings.userName = (username)
        settings.isKeepMeLoggedIn = (isKeepMeLoggedIn)
        settings.isLoggedIn = (true)

        // Both branches carry over the stored medication reminder setting. The stored push flag is
        // copied only when it is false. Otherwise the new settings keep their own default.
        if (!sessionStorage.getUserSettings("").allowPushNotification) {
          settings.allowPushNotification =
            sessionStorage.getUserSettings("").allowPushNotification
          settings.isMedicationReminders =
            sessionStorage.getUserSettings("").isMedicationReminders
        } else {
          settings.isMedicationReminders =
            sessionStorage.getUserSettings("").isMedicationReminders
        }
        sessionStorage.prefs.putJson(sessionStorage.gson, "USER_SETTINGS", settings)

        sessionStorage.prefs.putJson(sessionStorage.gson, "USER_SESSION", session)
        // This blocks the calling thread until the session is written, so later reads of the user
        // session see the new login.
        runBlocking {
          PutUserSessionAction(saveSession, session, sessionStorage)()
        }
        sessionStorage.saveUser(u)
        if (u.enrolledInPharmacy) {
          setPharmacyLoggedIn(true)
        }
        // The session and user are already persisted by this point. A response without an
        // authenticating ticket still becomes an error, with the response's message, or null if it
        // has none.
        session.sessionId?.let {
          return Observable.just(session)
        } ?: run {
          reportLoginError(response.getOrNull())
          val errorMessage =
            response.getOrNull()?.errorMessage
              ?: null
          return Observable.error(ApiException(errorMessage))
        }
      }
    }
    // This is reached on a failed result, and also on a successful result whose data is not a
    // TUser or is null.
    reportLoginError(response.getOrNull())
    return if (isAkamaiError(response)) {
      Observable.error(ApiException(resourcesProvider.getString(R.string.error_msg_akamai_error_text)))
    } else Observable.error(
      ApiException(
        response.getOrNull()?.errorMessage
          ?: resourcesProvider.getString(R.string.error_unknown),
        response.getOrNull()?.errorCode
      )
    )
  }

  /**
   * Whether a username is stored
   *
   * @return True if a username exists
   */
  fun hasUsername(): Boolean =
    "" != (tokenStore.authenticationRepository.getUsername() ?: "")

  /**
   * If user whether user is loggedin or not
   *
   * @return True if user is logged in
   */
  fun isLoggedIn(): Boolean =
    if (tokenStore.authenticationRepository.isLoggedIn()) {
      true
    } else {
      sessionStorage.getUserSettings("").isLoggedIn
    }

  /**
   * User's enrollment in loyalty program
   *
   * @return true if User enrolled in the loyalty program
   */
  fun isLoyaltyEnrolled(): Boolean =
    tokenStore.authenticationRepository.getCurrentUser()?.isEnrolledInWellness == true ||
      sessionStorage.getUser().enrolledInLoyalty

  /**
   * User's enrollment in pharmacy program
   *
   * @return true if User enrolled in the pharmacy program
   */
  fun isPharmacyEnrolled(): Boolean = sessionStorage.getUser().enrolledInPharmacy

  /** Marks the stored session as enrolled (or not) in the pharmacy, as a sign-up's answer tells; no stored session, no change. */
  fun setPharmacyEnrolled(enrolled: Boolean) {
    sessionStorage.getUserSession().subscribe { session ->
      session.enrolledInPharmacy = enrolled
      sessionStorage.prefs.putJson(sessionStorage.gson, "USER_SESSION", session)
      PutUserSessionAction(true, session, sessionStorage)()
    }
  }

  /**
   * Enrolled in the pharmacy program while the pharmacy session is not (yet) established: the
   * link waits for the pharmacy sign-in.
   */
  fun isPharmacyPending(): Boolean = isPharmacyEnrolled() && !pharmacyLoggedIn

  /**
   * Whether a rewards card number is stored for the user (a member's card, or a guest's)
   */
  fun hasRewardsCard(): Boolean = !sessionStorage.getUser().customerNumber.isNullOrEmpty()

  /**
   * Signs out current logged in user
   *
   * @return User Sign Out response
   */
  fun signOut(): Observable<RAResponseWrapper<SignOutResponse>> {
    // The push setting is synced to true before sign out. Without a session id no network call is
    // made, and a response wrapping an empty SignOutResponse is returned instead.
    return sessionStorage.getUserSession()
      .flatMap { syncPushNotification(true, false) }
      .flatMap {
        val session = it as Session
        session.sessionId?.let { sessionId -> mobileServices.signOutUser(sessionId) }
          ?: Observable.just(RAResponseWrapper(SignOutResponse("")))
      }
      .flatMap(SignOutOnFailure)
  }

  fun setPharmacyLoggedIn(_pharmacyLoggedIn: Boolean) {
    logger.println("Pharmacy logged in :${_pharmacyLoggedIn}")
    pharmacyLoggedIn = _pharmacyLoggedIn
  }

  /**
   * Create and update user session with TUser response
   *
   * @param userName username of the user.
   * @param user     TUser response from authentication call.
   */
  fun loginWithUser(userName: String, user: TUser?) {
    // The returned observable is never subscribed. Only the persistence done synchronously inside
    // handleLoginResponse takes effect, with saveSession false.
    handleLoginResponse(
      Result.success(RAResponseWrapper(user)), userName,
      authenticationRepository.isSessionValid(), false
    )
  }

  /**
   * Creates the user session from a TUser response and loads the user's details
   *
   * @param username         username of the user
   * @param isKeepMeLoggedIn whether keep me logged in is selected
   * @param user             TUser response from authentication call
   */
  fun completeLogin(username: String, isKeepMeLoggedIn: Boolean, user: TUser?) =
    rxSingle { Result.success(RAResponseWrapper(user)) }
      .flatMapObservable { handleLoginResponse(it, username, isKeepMeLoggedIn, false) }
      .flatMap(LoadSettingsMapper(this))
      .flatMap(GetUserInfoBySession(this))
      .flatMap(SaveProfileResponse(this))
      .flatMap(ClearCachedUserMapper(this))
      .flatMap(ApplySettingsMapper(this))
      .take(1)
      .onErrorReturn(LoyaltyErrorFallback(this))

  /**
   * Signs the stored user in again with the password they typed (the pharmacy password screen): the server's answer
   * becomes the session as at the first sign-in, so a pharmacy member is pharmacy-signed-in, and the member's loyalty detail follows; a refused password fails.
   */
  fun signIn(userName: String, password: String): Observable<LoyaltyDetail> =
    rxSingle {
      appLifecycle.userLogin("Basic " + android.util.Base64.encodeToString("$userName:$password".toByteArray(), android.util.Base64.NO_WRAP))
    }.flatMapObservable { handleLoginResponse(refusal(it) ?: it, userName, sessionStorage.getUserSettings("").isKeepMeLoggedIn, true) }
    .flatMap { loadLoyaltyDetail(sessionStorage.getUserSettings(userName)) }

  /**
   * A refused sign-in answers with an error status whose body is the service's envelope: handed on as the answer, its
   * message (ErrMsg) is the refusal that handleLoginResponse gives the screen. Any other failure stays as it is.
   */
  private fun refusal(result: Result<*>): Result<RAResponseWrapper<*>>? =
    (result.exceptionOrNull() as? retrofit2.HttpException)?.response()?.errorBody()?.string()
      ?.let { runCatching { sessionStorage.gson.fromJson(it, RAResponseWrapper::class.java) }.getOrNull() }
      ?.takeUnless { it.errorMessage.isNullOrEmpty() }?.let { Result.success(it) }

  /**
   * Persist the push notification settings of user
   *
   * @param allowPushNotification Settings for push notifications for the user
   * @param runFirstTime          Boolean whether to set first time settings
   * @return Session object after updating notification settings
   */
  fun syncPushNotification(allowPushNotification: Boolean, runFirstTime: Boolean): Observable<Session> {
    return sessionStorage.getUserSession()
      .flatMap { session: Session ->
        Observable.just(
          sessionStorage.getUserSettings(session.userName)
        )
      }
      .flatMap { userSettings: Settings ->
        val oldClientSetting = userSettings.allowPushNotification
        // compare notification settings
        var apiCallRequired = false
        // The stored setting is written on the first run or when it differs from the requested
        // value. The emitted session is re-read afterwards rather than reused.
        if (runFirstTime) {
          // first run always updates the stored setting
          apiCallRequired = true
        } else {
          // update only when the setting changed
          if (allowPushNotification != oldClientSetting) {
            apiCallRequired = true
          }
        }
        if (apiCallRequired) {
          // save the updated setting in local storage
          userSettings.allowPushNotification = allowPushNotification
          sessionStorage.prefs.putJson(
            sessionStorage.gson,
            "USER_SETTINGS", userSettings
          )
        }
        Observable.just(apiCallRequired)
      }
      .flatMap { _ ->
        // get the current user session again, after possible changing
        sessionStorage.getUserSession()
      }
  }
}
