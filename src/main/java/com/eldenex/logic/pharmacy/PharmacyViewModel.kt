/*
 * Drives the pharmacy tab: it builds the list of pharmacy tiles, reacts to tile taps, and turns
 * the user's account, pharmacy login and enrollment state into LiveData events that the screen
 * observes. A tap arrives through rowClickListener, which may first fetch an elevated session. It
 * then stores the card type in pharmacyDataType and routes through routeToDataType to showRxScene
 * or one of the sign-up paths. resumeCurrentScene later reads that same pharmacyDataType to
 * continue from the last tapped card, so a tap must come before a resume for the intended scene to
 * be chosen. Session failures and connection failures are posted to separate error LiveData.
 */
package com.eldenex.logic.pharmacy

import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetPharmacyAuthState
import navigation.WebViewArgs
import com.eldenex.android.R
import com.eldenex.core.featureflag.domain.model.FeatureFlag
import com.eldenex.core.signup.Session
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import app.core.AppInfo
import app.core.DebugLog
import app.core.EventRelay
import app.account4.AccountEventListener
import app.account4.ShowElviVio
import analytics2.AnalyticsEvent
import app.featureflag.FeatureFlagRepository
import featureflag.FeatureFlagSource
import app.auth2.FingerprintCredentialStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.logging.EventSink
import onboarding.LocalDataCache
import pharmacy.PharmacyCard
import pharmacy.PharmacyCardDataHolder
import pharmacy.rx.ErrorForwarder
import pharmacy.rx.LoyaltyDetailNullCheck
import pharmacy.rx.PharmacyFlows
import app.preferences.PreferenceManager
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.startup.RefreshStartUpDetails
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import toolbar.MessageStore
import kotlinx.coroutines.flow.first
import common.collectEach
import util.eventsOf
import app.email.StoreUtils

/**
 * flagProvider is not kept as a property; it is called once, to build zalvaZoFlag.
 */
class PharmacyViewModel(
  val accountManager: AccountManager,
  val appInfo: AppInfo,
  val sessionRepository: PreferenceManager,
  val syncManager: LocalDataCache,
  val fingerprintManager: FingerprintCredentialStore,
  val application: Application,
  val refreshStartUpDetails: RefreshStartUpDetails,
  val globalEvents: EventRelay<NavigationTarget>,
  val toolbarStatusStream: MessageStore,
  val pharmacyFlows: PharmacyFlows,
  val featureFlagRepository: FeatureFlagRepository,
  val getPharmacyAuthState: GetPharmacyAuthState,
  val aepAnalytics: EventSink,
  val linkTracker: AepEventForwarder,
  flagProvider: FeatureFlagSource,
) : BaseViewModel() {
  val openPharmacyChatEvent = MutableLiveData<Bundle>()
  val signUpUrlEvent = MutableLiveData<Bundle>()
  val pharmacySignUpBundleEvent = MutableLiveData<Bundle>()
  val pharmacySignUpBundleEvent2 = MutableLiveData<Bundle>()
  val loadingBundleEvent = MutableLiveData<Bundle>()
  val transferRxEvent = MutableLiveData<Boolean>()
  val linkMyFamilyEvent = MutableLiveData<Boolean>()
  val loginSignupEvent = MutableLiveData<Boolean>()
  /**
   * Card type of the last handled tap or chat request, and null until then; showRxScene treats
   * null like a prescription tile.
   */
  var pharmacyDataType: PharmacyCard.CardType? = null
  /**
   * Replaced with a fresh list of six cards each time resetDataList runs.
   */
  var tiles: ArrayList<PharmacyCard>? = null
  val openLoginSignupEvent = MutableLiveData<Boolean>()
  val linkAccountBundleEvent = MutableLiveData<Bundle>()
  val rxSceneReminderEvent = MutableLiveData<Boolean>()
  /**
   * Same object as rxSceneReminderEvent, not a copy, so observers of either name see every value
   * set on the other.
   */
  val rxSceneReminderEventLiveData = rxSceneReminderEvent
  val familyEvent = MutableLiveData<Boolean>()
  val chatLoggedInEvent = MutableLiveData<Boolean>()
  val connectingEvent = MutableLiveData<Boolean>()
  val connectingEventLiveData = connectingEvent
  val rxSceneStateEvent = MutableLiveData<ShowElviVio>()
  val loadingEvent = MutableLiveData<Boolean>()
  val prescriptionEvent = MutableLiveData<Boolean>()
  val tileEvent = MutableLiveData<PharmacyCardDataHolder>()
  val connectErrorEvent = MutableLiveData<Throwable>()
  val sessionErrorEvent = MutableLiveData<Throwable>()
  /**
   * Both sessionErrorEventLiveData and sessionErrorEventAlias are this same sessionErrorEvent
   * instance; the aliases of connectingEvent and rxSceneReminderEvent below work the same way.
   */
  val sessionErrorEventLiveData = sessionErrorEvent
  val sessionErrorEventAlias = sessionErrorEvent
  val connectingEventAlias = connectingEvent
  val rxSceneReminderEventAlias = rxSceneReminderEvent
  /**
   * Starts false and becomes true only when showConnectPharmacy receives PharmacyAddedState.
   */
  val enrollmentCheckedEvent = MutableLiveData(false)

  /**
   * Flow of the MANAGE_FAMILY flag; resetDataList reads only its first value, to pick the family
   * tile's title.
   */
  val zalvaZoFlag = flagProvider(FeatureFlag.MANAGE_FAMILY)
  val resultCastTokenLogger = DebugLog()
  private var isProcessingRowClick = false
  val rowClickListener: AccountEventListener = object : AccountEventListener {
    override fun onAccountEvent(data: PharmacyCard) {
      pharmacyDataType = data?.type
      if (accountManager.isLoggedIn()) {
        // Signed-in taps first get an elevated session on the io scheduler and handle the tap on
        // the main thread once it arrives. If getElevatedSession returns null the tap is dropped,
        // and a failure goes to connectErrorEvent through SessionErrorHandler.
        accountManager.getElevatedSession()
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.subscribe(
            object : Consumer<Session> {
              override fun accept(session: Session) {
                handleRowSelection(data)
              }
            },
            SessionErrorHandler(this@PharmacyViewModel),
          )
      } else {
        handleRowSelection(data)
      }
    }

    override fun onAccountEventWithExtras(data: PharmacyCard, extras: Bundle) {
      // Only PHARMACY_CHAT cards act here, and the extras are not read. The guard is cleared at
      // the end whether or not the body ran, so it only blocks nested calls made while the body is
      // running.
      if (!isProcessingRowClick) {
        isProcessingRowClick = true

        pharmacyDataType = data?.type

        // If the card type is PHARMACY_CHAT then call validateAndOpenChatScreen()
        if (data?.type == PharmacyCard.CardType.PHARMACY_CHAT) {
          trackTileClick(aepEvent = "chat")
          validateAndOpenChatScreen()
        }
      }
      isProcessingRowClick = false
    }

    fun handleRowSelection(data: PharmacyCard?) {
      if (!isProcessingRowClick) {
        isProcessingRowClick = true

        pharmacyDataType = data?.type

        // PRESCRIPTION is tracked here and then still reaches the else branch of the next when,
        // which routes it through routeToDataType.
        when (pharmacyDataType) {
          PharmacyCard.CardType.PRESCRIPTION -> trackTileClick(
            aepEvent = "prescriptions",
          )
          else -> {}
        }

        when (pharmacyDataType) {
          PharmacyCard.CardType.TRANSFER -> {
            trackTileClick(aepEvent = "transfer rx")
            transferRxEvent.setValue(true)
          }
          // Reminder taps send a link-tracking event through linkTracker instead of the tile-click
          // event, then route like the other cards.
          PharmacyCard.CardType.RITECARE_REMINDERS -> {
            linkTracker.sendEvent(
              AnalyticsEvent(
                eventName = "linktracking",
                evarsMap = hashMapOf(
                  Pair(
                    "eVar7",
                    "care reminders|pharmacy|pharmacy",
                  ),
                ),
                eventsMap = eventsOf("event64"),
              ),
            )
            pharmacyDataType = PharmacyCard.CardType.RITECARE_REMINDERS
            routeToDataType(pharmacyDataType)
          }
          // The vaccination scheduler opens through prescriptionEvent with no login or enrollment
          // check.
          PharmacyCard.CardType.VACCINATION_SCHEDULER -> {
            prescriptionEvent.setValue(true)
          }
          else -> {
            // Compares by enum name; only MYFAMILY adds a tile-click event here, and every other
            // remaining type routes without tracking.
            if (pharmacyDataType?.name == "MYFAMILY") {
              trackTileClick(aepEvent = "link my family")
            }
            routeToDataType(pharmacyDataType)
          }
        }
      }
      isProcessingRowClick = false
    }
  }

  init {
    resetDataList()
  }

  /**
   * Logs one tile-click event with the tile label as eVar111 and event241 attached.
   */
  private fun trackTileClick(
    aepEvent: String,
  ) {
    aepAnalytics.log(
      AnalyticsEvent(
        eventName = "pharmacytileclick",
        evarsMap = hashMapOf(
          Pair("eVar111", aepEvent),
        ),
        eventsMap = eventsOf("event241"),
      ),
    )
  }

  /**
   * Error consumer for the elevated-session request; it holds the view model so the error can be
   * posted to connectErrorEvent, and it casts the value to Throwable.
   */
  private class SessionErrorHandler internal constructor(
    private val model: PharmacyViewModel,
  ) : Consumer<Any> {
    override fun accept(t: Any) {
      t?.let { model.connectErrorEvent.setValue(it as Throwable) }
    }
  }

  /**
   * Worked cases for a signed-in user not yet logged in to pharmacy, while isLoggedIn() keeps
   * returning true: not enrolled with a PRESCRIPTION card gives fetchSessionAndOpenSignUp;
   * enrolled with the same card gives linkMyFamilyEvent; a PHARMACY_CHAT card fails both
   * conditions and gives openPharmacySignUp(false). A signed-out user gets
   * openPharmacySignUp(true).
   */
  fun routeToDataType(cardType: PharmacyCard.CardType?) {
    if (accountManager.isLoggedIn()) { // check initial user's login status
      if (!accountManager.pharmacyLoggedIn) { // Not currently logged to pharmacy account
        accountManager.isLoggedIn() // result unused; the outer check already passed
        if (!accountManager.isPharmacyEnrolled() &&
          cardType != PharmacyCard.CardType.PHARMACY_CHAT
        ) {
          fetchSessionAndOpenSignUp()
        } else if (accountManager.isLoggedIn() &&
          cardType != PharmacyCard.CardType.PHARMACY_CHAT
        ) {
          linkMyFamilyEvent.setValue(true)
        } else {
          openPharmacySignUp(false)
        }
      } else { // logged in to the pharmacy account
        // Once logged in to pharmacy, enrollment decides between the scene for the card and the
        // enrollment web page.
        if (accountManager.isPharmacyEnrolled()) {
          // if current user is a pharmacy user
          showRxScene(cardType)
        } else {
          // if current user is not a pharmacy user
          fetchSessionAndOpenSignUp()
        }
      }
    } else {
      openPharmacySignUp(true)
    }
  }

  /**
   * The checks run in order. A reminders card for a signed-in user goes straight to its scene, and
   * a chat card re-runs the chat check. An enrolled user is marked as logged in to pharmacy and
   * shown the scene for the stored type. Everyone else is sent to pharmacy sign-up.
   */
  fun resumeCurrentScene() {
    println("pharmacyDataType==$pharmacyDataType")
    if (pharmacyDataType == PharmacyCard.CardType.RITECARE_REMINDERS &&
      accountManager.isLoggedIn()
    ) {
      showRxScene(pharmacyDataType)
    } else if (pharmacyDataType == PharmacyCard.CardType.PHARMACY_CHAT) {
      validateAndOpenChatScreen()
    } else if (accountManager.isPharmacyEnrolled()) {
      accountManager.setPharmacyLoggedIn(true)
      if (accountManager.isLoyaltyEnrolled()) {
        // Refreshes loyalty details in the background for loyalty-enrolled users, keeping only the
        // last emitted value; the scene below is shown without waiting for it.
        accountManager.getLoyaltyDetail()
          .takeLast(1)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(LoyaltyDetailNullCheck, ErrorForwarder(this))
      }
      showRxScene(pharmacyDataType)
    } else {
      fetchSessionAndOpenSignUp()
    }
  }

  /**
   * Builds the enrollment link with no session id and no device id, unlike
   * fetchSessionAndOpenSignUp and fetchSSoLink; addPharmacy travels in the bundle as
   * isAddPharmacy.
   */
  fun openPharmacySignUp(addPharmacy: Boolean) {
    val signupUrl = StoreUtils.buildSsoUrl(appInfo, null, null, "my-pharmacy-enrollment?mobile=true&mobileApp=true")
    val bundle = Bundle()
    bundle.putString("SIGN_UP_URL", signupUrl)
    bundle.putInt("SCENE_INDEX", 19)
    bundle.putBoolean("isAddPharmacy", addPharmacy)
    signUpUrlEvent.setValue(bundle)
  }

  /**
   * Each card holds a drawable in startOffset, a title string in endOffset and a background color
   * in index, giving six tiles in this order: prescription, reminders, vaccination, family,
   * transfer, chat.
   */
  fun resetDataList() {
    tiles = ArrayList()

    var tile = PharmacyCard()
    tile.type = PharmacyCard.CardType.PRESCRIPTION
    tile.startOffset = R.drawable.ic_prescription
    tile.endOffset = R.string.pharma_history_title
    tile.index = R.color.pharmacy_bg
    tiles?.add(tile)

    tile = PharmacyCard()
    tile.type = PharmacyCard.CardType.RITECARE_REMINDERS
    tile.startOffset = R.drawable.ic_care_reminders
    tile.endOffset = R.string.pharma_care_reminders_title
    tile.index = R.color.pharmacy_bg
    tiles?.add(tile)

    tile = PharmacyCard()
    tile.type = PharmacyCard.CardType.VACCINATION_SCHEDULER
    tile.startOffset = R.drawable.ic_vaccine_scheduler
    tile.endOffset = R.string.vaccination_scheduler
    tile.index = R.color.pharmacy_bg
    tiles?.add(tile)

    val familyTile = PharmacyCard()
    familyTile.type = PharmacyCard.CardType.MYFAMILY
    familyTile.startOffset = R.drawable.ic_link_my_family
    // Until the flag's first value arrives the tile has the title of a missing value (false).
    familyTile.endOffset = R.string.pharma_link_family_title
    // The coroutine changes the card object already placed in tiles, so its title can change after
    // resetDataList has returned.
    viewModelScope.launch {
      val isZalvaZoFlag = zalvaZoFlag.first() ?: false
      familyTile.endOffset = if (isZalvaZoFlag) {
        R.string.pharma_manage_family_members_title
      } else {
        R.string.pharma_link_family_title
      }
    }
    familyTile.index = R.color.pharmacy_bg
    tiles?.add(familyTile)

    tile = PharmacyCard()
    tile.type = PharmacyCard.CardType.TRANSFER
    tile.startOffset = R.drawable.ic_transfer_rx
    tile.endOffset = R.string.pharma_transfer_title
    tile.index = R.color.pharmacy_bg
    tiles?.add(tile)

    tile = PharmacyCard()
    tile.type = PharmacyCard.CardType.PHARMACY_CHAT
    tile.startOffset = R.drawable.ic_chat
    tile.endOffset = R.string.title_pharmacy_chat
    tile.index = R.color.pharmacy_bg
    tiles?.add(tile)
  }

  /**
   * Collects the linked-accounts flow for the token in viewModelScope. Loading sets
   * connectingEvent, and both success and failure clear it. Success also sets
   * enrollmentCheckedEvent, while failure posts the throwable. Any other state leaves every event
   * unchanged.
   */
  fun showConnectPharmacy(resultToken: String) {
    resultCastTokenLogger.println("Result Cast Token $resultToken")
    viewModelScope.launch {
      pharmacyFlows.linkedAccountsFlow(resultToken).collectEach {
        when (it) {
          is PharmacyConnectState.Loading -> {
            connectingEvent.setValue(true)
          }
          is PharmacyConnectState.PharmacyAddedState -> {
            connectingEvent.setValue(false)
            enrollmentCheckedEvent.setValue(true)
          }
          is PharmacyConnectState.ResultFailed -> {
            connectingEvent.setValue(false)
            connectErrorEvent.setValue(it.throwable)
          }
          else -> {}
        }
      }
    }
  }

  /**
   * PRESCRIPTION and a null type both emit ShowElviVio with the stored user's child-account flag;
   * TRANSFER, VACCINATION_SCHEDULER, PHARMACY_CHAT and any other unlisted type do nothing here.
   */
  fun showRxScene(pharmaType: PharmacyCard.CardType?) {
    println("in showRxScene++$pharmaType")
    when (pharmaType) {
      PharmacyCard.CardType.PRESCRIPTION -> {
        rxSceneStateEvent.setValue(ShowElviVio(hasChildAccounts = sessionRepository.getUser().has_child_accounts))
      }
      PharmacyCard.CardType.PHARMACY_LINK_ACCOUNT -> {
        linkAccountBundleEvent.setValue(Bundle.EMPTY)
      }
      PharmacyCard.CardType.MYFAMILY -> {
        familyEvent.setValue(true)
      }
      PharmacyCard.CardType.RITECARE_REMINDERS -> {
        rxSceneReminderEvent.setValue(true)
      }
      null -> {
        rxSceneStateEvent.setValue(ShowElviVio(hasChildAccounts = sessionRepository.getUser().has_child_accounts))
      }
      else -> {
      }
    }
  }

  /**
   * Requests a standard session and builds a single-sign-on enrollment link from its id and the
   * device id; nothing happens if getStandardSession returns null.
   */
  private fun fetchSessionAndOpenSignUp() {
    accountManager.getStandardSession()
      ?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.subscribe(
        object : Consumer<Session> {
          override fun accept(session: Session) {
            val signUpUrl = StoreUtils.buildSsoUrl(
                appInfo,
                session.sessionId,
                accountManager.deviceId,
                "${appInfo.eldeNexUrl}my-pharmacy-enrollment?mobile=true&mobileApp=true",
              )
            // The same URL is passed twice to WebViewArgs.build. The session id is also added
            // under service_token, but only when it is not null.
            val bundle = WebViewArgs.build(R.string.title_pharmacy_sign_up, signUpUrl, signUpUrl)
            val serviceTokenKey = "service_token"
            val serviceTokenValue = session.sessionId
            serviceTokenValue?.let { bundle.putString(serviceTokenKey, it) }
            pharmacySignUpBundleEvent2.setValue(bundle)
          }
        },
        object : Consumer<Any> {
          override fun accept(t: Any) {
            // Failures here go to sessionErrorEvent, whereas elevated-session failures on tile
            // taps go to connectErrorEvent.
            t?.let { sessionErrorEvent.setValue(it as Throwable) }
          }
        },
      )
  }

  /**
   * For a user already enrolled in pharmacy: opens the pharmacy enrollment page through the
   * single-sign-on link of the given service token, in the pharmacy web view.
   */
  fun fetchSSoLink(serviceToken: String) {
    val url = StoreUtils.buildSsoUrl(
      appInfo,
      serviceToken,
      accountManager.deviceId,
      "${appInfo.eldeNexUrl}my-pharmacy-enrollment?mobile=true&mobileApp=true",
    )
    // Stores the link under url_key rather than the SIGN_UP_URL key used by openPharmacySignUp, so
    // the two bundles are not interchangeable.
    pharmacySignUpBundleEvent.setValue(Bundle().apply { putString("url_key", url) })
  }

  /**
   * A signed-out user is sent to sign in first; when the tile asked to add a pharmacy the sign-in
   * also offers pharmacy enrollment. The sign-in result resumes the current scene.
   */
  fun fetchSSoWebLinkAfterAuthentication(isAddPharmacy: Boolean) {
    loadingBundleEvent.setValue(Bundle().apply { putBoolean("REQUEST_PHARMACY_ENROLL", isAddPharmacy) })
  }

  /** Shows [title] in the host toolbar. */
  fun setTitle(title: String) {
    // Copies the current toolbar state so that only the title changes.
    toolbarStatusStream.update(toolbarStatusStream.value().copy(title = title))
  }

  /** Opens the linked accounts from the pharmacy tab, as the prescription tile does for a user without child accounts. */
  fun navigateToLinkedAccountsFromDashboard() {
    rxSceneStateEvent.value = ShowElviVio(hasChildAccounts = false)
  }

  /**
   * Stores PHARMACY_CHAT first so that a later resumeCurrentScene comes back to this check. A
   * signed-out user gets both openLoginSignupEvent and an enrollment link without a session.
   */
  fun validateAndOpenChatScreen() {
    println("validateAndOpenChatScreen")
    pharmacyDataType = PharmacyCard.CardType.PHARMACY_CHAT

    if (accountManager.isLoggedIn()) {
      println("isLoggedIn")
      chatLoggedInEvent.setValue(true)
    } else {
      println("openLoginSignup")
      openLoginSignupEvent.setValue(true)
      openPharmacySignUp(false)
    }
  }
}
