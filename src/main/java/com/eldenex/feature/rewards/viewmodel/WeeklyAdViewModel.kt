/*
 * Drives the weekly-ad screen and the change-location screen. Sign-in status and token are
 * combined, and each change loads the clipped coupons and builds a Ready state. Before that state
 * is published, a SetClippedCoupons action for the ad goes over a rendezvous channel. Coupon clips
 * run in coroutines. Flyer loads for a postal code go through RxJava into LiveData and are
 * disposed when the view model is cleared.
 */
package com.eldenex.feature.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.interactor.GetAuthStatus
import app.auth.interactor.GetAuthToken
import app.auth.interactor.MultiActionInteractor
import app.coupon.CouponRequests
import app.rewards.history.Coupon
import app.rewards.history.CouponAction
import app.ui2.Destination
import com.welvafen.pr1digitalad.ActionPayload
import com.eldenex.feature.rewards.model.WelvaFenEnvironmentDetails
import usecase.invoke
import core.usecase.invoke
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import analytics2.AnalyticsEvent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.eldenex.feature.rewards.model.FlyerFeed
import com.eldenex.feature.rewards.model.FlyerScreenStore
import com.eldenex.logic.rest.service.FlyerService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import reward.interactor.ClipProductCoupon
import reward.interactor.GetClippedCoupons

class WeeklyAdViewModel(
    val clipService: ClipProductCoupon,
    private val couponRepository: GetClippedCoupons,
    private val authService: MultiActionInteractor,
    purRedKey: String,
    purRedEnv: String,
    getAuthStatus: GetAuthStatus,
    getAuthToken: GetAuthToken,
    private val flyerService: FlyerService,
) : ViewModel() {
    /**
     * This is a rendezvous channel, so each send suspends until a collector of actionFlow takes
     * the action.
     */
    val actionChannel = Channel<WeeklyAction>()
    /**
     * receiveAsFlow hands each action to one collector only; with two collectors, the actions are
     * split between them.
     */
    val actionFlow = actionChannel.receiveAsFlow()
    private val welvaFenDetails = WelvaFenEnvironmentDetails(purRedKey, purRedEnv)

    private val authStatus = getAuthStatus()
    private val authToken = getAuthToken()
    /**
     * combine emits nothing until both flows have emitted once, then emits again on every change
     * of either one.
     */
    private val credentialsFlow = authStatus.combine(authToken) { auth, token -> Pair(auth, token) }

    private val condition = credentialsFlow.transform {
        // Clipped coupons are only fetched for a signed-in user or a guest with a token
        val clippedCoupons = if (it.first != null || it.second != null) {
            loadClippedCoupons()
        } else {
            listOf()
        }
        emit(
            WeeklyState.Ready(
                welvaFen = welvaFenDetails,
                clippedCoupons = clippedCoupons,
                isAuthenticated = it.first != null,
                isGuestLogin = it.second != null,
                isEnrolledInWellness = it.first?.isEnrolledInWellness ?: false
            )
        )
    }
    /**
     * The channel send suspends this upstream, so state keeps its last value until something
     * collects actionFlow. Lazily starts the upstream on the first subscriber, and Initial is the
     * value shown before then.
     */
    val state = condition.onEach {
        actionChannel.send(
            WeeklyAction.SetClippedCoupons(
                ActionPayload(
                    couponRequests = CouponRequests.buildCouponRequests(it.clippedCoupons),
                    targetActionName = CouponAction.SET_CLIPPED_COUPONS.actionName
                )
            )
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, WeeklyState.Initial)

    /**
     * When the call yields no value, the result is an empty list instead of an error.
     */
    suspend fun loadClippedCoupons() = couponRepository().getOrNull() ?: listOf()

    /**
     * Clips the coupon that the ad names in its payload and answers the ad with the outcome.
     */
    fun clipCoupon(actionPayload: ActionPayload) {
        // The method does nothing if the payload has no coupon list or the list is empty; only the
        // first coupon is used.
        val request = actionPayload.coupons?.firstOrNull() ?: return
        // A missing id, title or value becomes an empty string, so the Coupon is still built.
        val coupon = Coupon(request["id"].orEmpty(), request["title"].orEmpty(), request["value"].orEmpty())
        // The work runs in viewModelScope and is cancelled if the view model is cleared.
        viewModelScope.launch { clipProductCouponContinuation(coupon, actionPayload) }
    }

    // The change-location screen (ChangeLocationFragment): the flyers of a postal code.
    val loadingState = MutableLiveData<Boolean>()
    val statusData = MutableLiveData<Unit>()
    val extrasData = MutableLiveData<Bundle?>()
    val dataLive = MutableLiveData<FlyerFeed>()
    /** Emits when a new load starts: the screen empties its list. */
    val flagData = MutableLiveData<Unit>()
    val errorStream = MutableLiveData<Throwable?>()
    val analytics = MutableLiveData<AnalyticsEvent>()
    /** The screen that opened the change-location screen, from its arguments' "origin". */
    var origin: String? = null
    val screenState = FlyerScreenStore()
    /**
     * This is null before the first load, so the first call to refreshFlyers never takes the early
     * return.
     */
    private var requestedPostalCode: String? = null
    private val flyerLoads = CompositeDisposable()

    fun readArguments(arguments: Bundle?) {
        // If arguments are null or have no "origin", origin becomes null.
        origin = arguments?.getString("origin")
    }

    /**
     * Loads the flyers of the arguments' "zipcode" from the flyer service; a feed that is already
     * shown for that postal code is kept unless [force]. An answer for a postal code that a later
     * call replaced comes as a feed the screen drops.
     */
    fun refreshFlyers(force: Boolean, arguments: Bundle) {
        // A missing "zipcode" becomes an empty string, and that value is still requested.
        val postalCode = arguments.getString("zipcode").orEmpty()
        // Example: a second call for "10001" without force, while a current feed for "10001" is
        // shown, returns at once. A different code, force, or a feed marked stale lets the load go
        // ahead.
        if (!force && postalCode == requestedPostalCode && dataLive.value?.isNeverReadAble == false) return
        requestedPostalCode = postalCode
        // The counter goes up by one for every load that passes the check above.
        screenState.update(screenState.value().let { it.copy(count = it.count + 1) })
        flagData.value = Unit
        loadingState.value = true
        // The locale is always "en-US", whatever the device settings are.
        val locale = Locale.US.toLanguageTag()
        flyerLoads.add(
            flyerService.getFlyer(postalCode, locale, FLYER_ACCESS_TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ flyers ->
                    flyers.forEach { it.token = FLYER_ACCESS_TOKEN }
                    loadingState.value = false
                    dataLive.value = FlyerFeed(
                        FlyerFeed.Data(flyers.toList()),
                        FlyerFeed.Meta(postalCode, locale),
                        isNeverReadAble = postalCode != requestedPostalCode,
                    )
                }, { error ->
                    loadingState.value = false
                    // A failure leaves dataLive unchanged, so the previous feed stays in place.
                    errorStream.value = error
                })
        )
    }

    override fun onCleared() {
        // clear disposes pending flyer loads, so their callbacks don't write LiveData after the
        // view model is gone.
        flyerLoads.clear()
    }

    sealed class WeeklyState {
        object Initial : WeeklyState()
        /**
         * clippedCoupons stays empty when neither an auth status nor a token is present.
         */
        data class Ready(
            val welvaFen: WelvaFenEnvironmentDetails,
            val clippedCoupons: List<String>,
            val isAuthenticated: Boolean,
            val isGuestLogin: Boolean,
            val isEnrolledInWellness: Boolean
        ) : WeeklyState()
    }

    sealed class WeeklyAction : Destination() {
        /**
         * Each action subclass carries the ActionPayload that is sent back to the ad.
         */
        sealed class PayloadAction(open val payload: ActionPayload) : WeeklyAction()
        data class SetClippedCoupons(override val payload: ActionPayload) : PayloadAction(payload)
        data class CouponClipped(override val payload: ActionPayload) : PayloadAction(payload)
        data class ClipCouponFailure(override val payload: ActionPayload, val throwable: Throwable?) : PayloadAction(payload)
    }

    private companion object {
        /** The flyer service's access token, the one the first weekly-ad screens hand on with a flyer. */
        const val FLYER_ACCESS_TOKEN = "0e378a2a01d2a5d6c82d389bce912f60"
    }
}
