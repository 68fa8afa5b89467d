/*
 * Drives the coupons screen: clipping offers, loading categories, searching, paging and sorting
 * offers, and loading the customer's clipped offers. It publishes every result or failure through
 * MutableLiveData fields that the UI and several external consumers read and write. Most requests
 * start from accountManager.getUsername(), run on the io scheduler and deliver on the Android main
 * thread. Streams are kept in fields so that building a stream and subscribing to it can happen in
 * separate steps; fetchOffers depends on loadOffers having set offersStream first. The init block
 * builds the first page of clipped offers without subscribing, and loadClippedOffers(transport,
 * page) later rebuilds that stream and subscribes.
 */
package com.eldenex.logic.shop

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account2.AccountManager
import app.analytics.bridge.AepEventForwarder
import app.core.DebugLog
import app.featureflag.FeatureFlagRepository
import app.offers.model.OfferDetail
import app.offers.model.OfferFilter
import app.offers.model.OfferList
import app.offers.model.OfferListener
import app.offers.model.OfferMeta
import app.preferences.InMartTokenStore
import app.preferences.PreferenceManager
import app.repository.LoadCardItems
import app.rewards.bonuscash.AddRewardsAccount
import app.shop.offers.ClippedOffersConsumer
import app.shop.offers.ErrorConsumer
import app.shop.offers.InvalidTokenRetryConsumer
import app.shop.offers.ValreZoErrorConsumer
import app.shop.offers.ValreZoErrorPublisher
import app.shop.offers.LoadingErrorConsumer
import app.shop.offers.OfferByIdFetchFunction
import app.shop.offers.OfferDateComparator
import app.shop.offers.OfferExpiryComparator
import app.shop.offers.TOffersToObservable
import app.shop.offers.OfferTypeFilter
import app.shop.offers.OffersListConsumer
import app.shop.offers.OffersLoadedConsumer
import app.shop.offers.OffersPageFetcher
import app.shop.offers.OffersPostConsumer
import app.signup.AuthEventHandler
import analytics2.AnalyticsEvent
import util.CollectionsUtil
import util.eventsOf
import app.analytics.bridge.invokeWith
import crash.CrashLogger
import com.eldenex.core.shop.Offer
import com.eldenex.entity.inmart.ClipOfferRequest
import com.eldenex.entity.inmart.TClipResponse
import com.eldenex.entity.inmart.TOffer
import com.eldenex.entity.loadtocardquotient.ValreZoResponse
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.rest.service.DigitalCouponService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import toolbar.MessageStore
import sort.SortKeyHelper
import com.eldenex.logic.rest.service.DigitalCouponService.SortedOfferQuery.fetchSortedOffers
import io.reactivex.rxjava3.functions.Function
import app.errors.ApiException
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class ValreZoViewModel(
    val digitalCouponService: DigitalCouponService,
    val userSession: InMartTokenStore,
    val accountManager: AccountManager,
    val shopRepository: PreferenceManager,
    toolbarStatusStream: MessageStore,
    featureFlagRepository: FeatureFlagRepository,
    loyaltyRepository: AddRewardsAccount,
    authEventHandler: AuthEventHandler,
    analyticsTracker: AepEventForwarder
)  : BaseViewModel() {


    /**
     * Rebuilt by every loadClippedOffers(page) call. Because of cache(), the first subscription
     * runs the request and later subscribers replay its result.
     */
    var clippedOffersObservable:Observable<ArrayList<Offer>>? = null
    /**
     * Set by loadOffers to either an id-based or a page-based fetch, then consumed by fetchOffers.
     * It stays null until loadOffers takes one of those two branches.
     */
    var offersStream:Observable<List<TOffer>>? = null
    var categoriesStream: Observable<List<OfferDetail>>? = null
    /**
     * Read by fetchOffers when it delegates to loadSortedOffers. The loadOffers parameter of the
     * same name shadows this field and does not update it.
     */
    var categoryFilter: String? = null
    var categories: List<OfferDetail>? = null

    val toolbarState = toolbarStatusStream
    val featureFlagRepository: FeatureFlagRepository = featureFlagRepository
    val loyaltyRepository: AddRewardsAccount = loyaltyRepository
    val analyticsTracker: AepEventForwarder = analyticsTracker
    val logger = DebugLog()
    val loadingState  = MutableLiveData<Boolean>()
    /**
     * This is the same instance as loadingState, so observers of either name see every change.
     */
    public  val loadingStateView : MutableLiveData<Boolean> =loadingState

    val errorState  = MutableLiveData<Throwable>()
    val   loadingFlag  = MutableLiveData<Boolean>(false)
    public  val loadingFlagView : MutableLiveData<Boolean> =loadingFlag

    /**
     * Turns list item actions into LiveData events. An increment posts a bundle to
     * transportBundles with clipped_click set, a decrement posts one to clipBundles without that
     * key, and a dismiss sets dismissFlag. Every OfferList this class builds is given this
     * listener.
     */
    val offerListener: OfferListener =
        object : OfferListener  {
            override fun onOfferIncremented(offer: Offer, position: Int) {
                var args = Bundle()
                args.putParcelable("EXTRA_OFFER", offer)
                args.putBoolean("FROM_SCAN", false)
                args.putBoolean("IS_ACTIVE", true)
                args.putInt("position", position)
                args.putBoolean("clipped_click", true)
                // This assigns through .value, which LiveData only accepts on the main thread.
                transportBundles.value = args
            }

            override  fun onOfferDecremented(offer: Offer, position: Int) {
                var args = Bundle()
                args.putParcelable("EXTRA_OFFER", offer)
                args.putBoolean("FROM_SCAN", false)
                args.putBoolean("IS_ACTIVE", true)
                args.putInt("position", position)
                clipBundles.value = args

            }

            override fun onDismissed() {
                dismissFlag.value = true
            }
        }

    public val sortOptions: MutableLiveData<List<OfferFilter>> = LoadCardItems().items
    public val offersLoadingFlag = MutableLiveData<Boolean>()
    public val offersState = MutableLiveData<OfferList>()
    public val searchState = MutableLiveData<OfferList>()
    public val clipBundles = MutableLiveData<Bundle>()
    public val dismissFlag = MutableLiveData<Boolean?>()
    public val transportBundles = MutableLiveData<Bundle?>()
    val clipResults: MutableLiveData<OfferMeta> = MutableLiveData()
    public val searchLoadingFlag = MutableLiveData<Boolean?>()
    public val clipState = MutableLiveData<OfferMeta>()
    val categoriesState = MutableLiveData<List<OfferDetail>>()
    public val trackingState = MutableLiveData<HashMap<String, String?>>()
    public  val offersListState  = MutableLiveData<OfferList>()
    public  val clippedOffersState = MutableLiveData<ArrayList<Offer>>()
    /** Posted by the coupons screen when it leaves the clipped tab for sign-in or rewards. */
    val clippedRefresh = MutableLiveData<Boolean>()
    val loginState = MutableLiveData<Boolean>()
    val actionEvent = MutableLiveData<Any?>()


    init {
        // This runs during construction, so digitalCouponService must already be usable when the
        // view model is created.
        loadClippedOffers(0)
    }

    /**
     * Clips one offer and always publishes an OfferMeta for the same offer id and list position to
     * clipResults. The clipped value is sent on success; null is sent on a non-SUCCESS status, on
     * missing data or on a stream error. Both failure paths also post the error to errorState and
     * log it under "clip_offer".
     */
    fun clipOffer(offer: Offer, position: Int) {
        val request: ClipOfferRequest = ClipOfferRequest(offer.id)
        digitalCouponService.clipOffer(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                  Consumer{ response ->
                        val status = response.status == "SUCCESS"
                        val data: TClipResponse? = response.data
                        if (status && data != null) {
                            val data = data.clipped
                            clipResults.value = OfferMeta(data, offer.id, position)
                            return@Consumer
                        }
                        CrashLogger.logError("clip_offer",
                            ApiException(formatError(response.errorMessage, response.errorCode)))
                        clipResults.value = OfferMeta(null, offer.id, position)
                        errorState.setValue(
                            ApiException(formatError(
                                response.errorMessage,
                                response.errorCode
                            ))
                        )
                },
                 Consumer{ t ->
                    CrashLogger.logError("clip_offer", t)
                    clipResults.value = OfferMeta(null, offer.id, position)
                    if (t != null) {
                        errorState.setValue(t)
                    }
                })
    }

    /**
     * Builds, but does not subscribe to, a cached category stream. After the username resolves,
     * categories are fetched and mapped by CategoriesResponseMapper, which already turns failures
     * into an empty list. A non-empty result gets two synthetic entries in front, so three fetched
     * categories become a list of five; an empty result stays empty.
     */
    fun loadCategories(): Observable<List<OfferDetail>> {
        val categories: Observable<List<OfferDetail>> = accountManager.getUsername()
            .subscribeOn(Schedulers.io())
            .flatMap {
                digitalCouponService.getCategories().flatMap(
                    CategoriesResponseMapper<Any?, Any?>(
                        this) as Function<ValreZoResponse<ArrayList<OfferDetail>>, Observable<List<OfferDetail>>>)
            }
            .flatMap { response ->
                val categoryList = ArrayList<OfferDetail>()
                if (!response.isEmpty()) {
                    // header entry followed by the "ALL" entry, then the fetched categories
                    val header = OfferDetail()
                    header.name = "AVAILABLE CATEGORIES"
                    header.enabled = true
                    categoryList.add(header)
                    val all = OfferDetail()
                    all.name = "ALL"
                    all.enabled = false
                    categoryList.add(all)
                    // Only the header and ALL have been added at this point, so this always logs a
                    // size of 2.
                    logger.log("Category List" + categoryList.size)
                    val fetched = ArrayList<OfferDetail>()
                    for (category in response) {
                        fetched.add(category)
                    }
                    categoryList.addAll(fetched)
                }
                Observable.just<List<OfferDetail>>(categoryList)
            }
            .observeOn(AndroidSchedulers.mainThread()).cache()

        return categories
    }

    /**
     * Chooses one of three offer sources. A non-empty str fetches offers by id; otherwise a
     * non-empty filter goes straight to loadSortedOffers; otherwise the given page is fetched,
     * with InvalidTokenRetryConsumer attached through doOnError and given the same arguments. The
     * first and third branches only build offersStream and then call fetchOffers to subscribe, so
     * the build must come first. After any branch that completes normally, categories are reloaded
     * and passed to OffersListConsumer.
     */
    fun loadOffers(
        str: String?,
        filter: String?,
        filter_name: String?,
        categoryFilter: String?,
        page: Int
    ) {
        val accountManager: AccountManager = accountManager
        try {
            if (str?.isNotEmpty() == true) {
                this.offersStream =
                    accountManager.getUsername().subscribeOn(Schedulers.io())
                        .flatMap(OfferByIdFetchFunction(this, str) as Function<String, Observable<List<TOffer>>>)
                        .observeOn(AndroidSchedulers.mainThread())
                // fetchOffers names its second and third parameters filter and filter_name, so
                // filter_name lands in its filter and categoryFilter in its filter_name. With
                // filter_name null it subscribes to offersStream; otherwise it switches to
                // loadSortedOffers.
                fetchOffers(page, filter_name, categoryFilter)
                // This flag is set to true only on the id-based branch, after the subscription has
                // been made.
                offersLoadingFlag.setValue(true)
            } else if (filter != null && filter.isNotEmpty()) {
                // filter_name is passed as sort_key and categoryFilter as category_name, with
                // category_id null. loadSortedOffers therefore requests descending order with an
                // empty category.
                loadSortedOffers(filter_name,  page,  null, categoryFilter,  false)
            } else {
                this.offersStream = accountManager.getUsername().subscribeOn(Schedulers.io()).flatMap(OffersPageFetcher<Any, Any>(this, page) as Function<String, Observable<List<TOffer>>>).doOnError(InvalidTokenRetryConsumer<Any>(this, str, filter, filter_name, categoryFilter, page)).observeOn(AndroidSchedulers.mainThread())

                fetchOffers(page, filter_name, categoryFilter)
            }

            // The inner catch stops a category setup failure from reaching the outer catch, so
            // such a failure is only printed and never sent to CrashLogger.
            try {
                this.categoriesStream = loadCategories()
                this.categoriesStream?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(OffersListConsumer(this), ErrorConsumer(this))

            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } catch (e3: Exception) {
            CrashLogger.logError("get_offers", e3)
            e3.printStackTrace()
        }
    }


    /**
     * refreshSession sets loadingState true before the search by key. A null key becomes an
     * ApiException that goes to the error consumer. A response becomes an OfferList on searchState
     * with featured offers dropped by toOfferList, and null data gives an OfferList whose list is
     * null. Only the error path sets loadingState back to false.
     */
    fun searchOffers(key: String?) {
        refreshSession()

        accountManager.getUsername()
            .subscribeOn(Schedulers.io())
            .flatMap { if (key != null) digitalCouponService.getOffersBySearch(key) else Observable.error<ValreZoResponse<ArrayList<TOffer>>>(ApiException("Search key is empty")) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
               Consumer{ sortedOffers ->
                    val offers: ArrayList<TOffer>? = sortedOffers.data
                    var list: ArrayList<Offer>? = null
                    if (offers != null) {
                        list = toOfferList(offers.toList())
                    }

                    val list_data = list

                    val offer_list: OfferList = OfferList(
                        list_data,
                        offerListener,
                        null
                    )

                    searchState.value = offer_list
                },
                 Consumer{ t ->
                    CrashLogger.logError("get_offers_by_search", t)
                    loadingState.setValue(false)
                    if (t != null) {
                        errorState.setValue(t)
                    }
                })
    }


    /**
     * Builds the cached clipped-offers stream for one page without subscribing. On SUCCESS with
     * offers, items titled "load to card" (matched ignoring case) come first, sorted by
     * OfferExpiryComparator, followed by the rest sorted by OfferDateComparator. For example,
     * titles [A, Load To Card, B] give [Load To Card, A, B], with A and B ordered by date. Any
     * other response is logged and becomes an empty list.
     */
    fun loadClippedOffers(page: Int) {
        clippedOffersObservable = digitalCouponService.getCustomerClippedOffers(20, "i", page, "EX", "")
            .subscribeOn(Schedulers.io()).flatMap { response ->
                if (response.status == "SUCCESS" && response.data?.offerList?.isNotEmpty() == true) {
                    val offers: MutableList<Offer> = ArrayList<Offer>()
                    for (offer in response.data?.offerList!!) {
                        offers.add(CollectionsUtil.toOffer(offer!!))
                    }
                    val offers_load2Card = ArrayList<Offer>()
                    val offers_rest = ArrayList<Offer>()
                    for (offer in offers) {
                        if (offer.title.equals("load to card", true)) {
                            offers_load2Card.add(offer)
                            Collections.sort(offers_load2Card, Comparator(
                                OfferExpiryComparator.instance
                            ))
                        } else {
                            offers_rest.add(offer)
                            Collections.sort(offers_rest, Comparator(OfferDateComparator))
                        }
                    }
                    // Appending the rest after the load-to-card group keeps that group at the top
                    // of the emitted list.
                    offers_load2Card.addAll(offers_rest)
                    Observable.just(offers_load2Card)
                }

                else {
                    CrashLogger.logError(
                        "get_customer_clipped_offers", ApiException(
                        ApiException.messageWithCode(
                            response.errorMessage, response.errorCode)))
                    Observable.just(ArrayList<Offer>())
                }
            }.observeOn(AndroidSchedulers.mainThread()).cache()
    }



    /**
     * Sets loadingState true, rebuilds the stream for the page and subscribes. Results go to
     * ClippedOffersConsumer with the given listener, and errors go to LoadingErrorConsumer. Each
     * call issues a new request, because the rebuild replaces the cached observable.
     */
    fun loadClippedOffers(transport: OfferListener, page: Int) {
        println("onSceneAdded transporting offer")
        loadingState.setValue(true)
        loadClippedOffers(page)
        clippedOffersObservable?.subscribe(
            ClippedOffersConsumer(this, transport),
            LoadingErrorConsumer(this)
        )
    }


    fun postOffersState(response: OfferList) {
        offersState.setValue(response)
    }

    /**
     * Sets loadingState true on every call. The standard session is requested only when the
     * account is logged in.
     */
    fun refreshSession() {
        loadingState.setValue(true)
        val accountManager: AccountManager = accountManager
        if (accountManager.isLoggedIn()) {
            accountManager.getStandardSession()
        }
    }


    /**
     * With filter null, it subscribes to the offersStream built by loadOffers, passes lists
     * through TOffersToObservable and OfferTypeFilter with filter_name, and posts results through
     * OffersPostConsumer. If offersStream is null, nothing is requested, although refreshSession
     * has already set loadingState. A non-null filter instead goes to loadSortedOffers, with
     * filter as sort_key and the categoryFilter field as category_id.
     */
    fun fetchOffers(page: Int, filter: String?, filter_name: String?) {
            try {

                 if (filter == null) {
                    refreshSession()
                    val offersStream = offersStream

                    if (offersStream != null) {
                        offersStream.flatMap(TOffersToObservable as Function<List<TOffer>, Observable<List<TOffer>>>).flatMap(OfferTypeFilter<Any, Any>(
                            this, filter_name) as Function<List<TOffer>, Observable<ArrayList<Offer>>>
                        ).subscribe(OffersPostConsumer<Any>(this), ValreZoErrorPublisher<Any>(
                                this)
                        )
                    }
                } else {
                    loadSortedOffers( filter, page, categoryFilter, filter_name,  false)
                }

            } catch (e4: java.lang.Exception) {
                e4.printStackTrace()
                // An exception while building the chain still posts an OfferList with a null list,
                // so observers of offersState receive a value.
                postOffersState(OfferList(null, offerListener, ""))
            }
    }


    /**
     * Requests one page of sorted offers and hands the response to OffersLoadedConsumer with
     * refresh_flatmap, category_name and sort_key; errors go to ValreZoErrorConsumer. The sort
     * order is "asc" only when category_id equals "OfferExpiryDate" exactly (case-sensitive) and
     * "desc" otherwise, including when it is null.
     */
    fun loadSortedOffers(sort_key: String?, page: Int, category_id: String?, category_name: String?, refresh_flatmap: Boolean)
    {

        refreshSession()
        try
        {
            val strSortOrder:String =
                if (category_id.equals("OfferExpiryDate", false)) "asc" else "desc"

            // The callers hand the category id as sort_key and the sort option as category_id: the sort goes to the
            // request's sort key, the category to its category.
            (digitalCouponService.fetchSortedOffers(
                if (!category_id.equals("Personalized", true) && category_id != null) category_id else "",
                page,
                SortKeyHelper.toSortKey(sort_key),
                strSortOrder))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                    OffersLoadedConsumer<Any>(
                        refresh_flatmap,
                        this,
                        category_name, (sort_key)),
                    ValreZoErrorConsumer<Any>(this)
                )

        }
        catch (e:Exception)
        {
            CrashLogger.logError("get_sorted_offer_by_category_and_sortkey", e)
            e.printStackTrace()
            // Builds the same fallback as fetchOffers, but passes sort_key as the third OfferList
            // argument.
            postOffersState(OfferList(null, offerListener, sort_key))
        }
    }


    /**
     * Sends one analytics event with the clipped count as a string under event147 and a fixed 1
     * under event116.
     */
    fun updateClippedCount(size:String)
    {
        val eventVariables = hashMapOf("eVar81" to "clipped offers")
        val eventMap = hashMapOf<String, Any?>("event116" to 1, "event147" to size)

        val categoryChange = AnalyticsEvent(
            eventName = "app:rewards clipped",
            evarsMap = eventVariables,
            eventsMap = eventMap
        )


        analyticsTracker.invokeWith(categoryChange)
    }
    /**
     * Sends the rewards-displayed event, with the event map built by eventsOf from a single key.
     */
    fun trackRewardsDisplayed()
    {
        val eventVariables = hashMapOf("eVar81" to "load2card")
        val eventMap = eventsOf("event115")
        val offerDetail = AnalyticsEvent(eventName = "app:rewards displayed", evarsMap = eventVariables, eventsMap = eventMap)
        analyticsTracker.invokeWith(offerDetail)
    }


    /**
     * Converts each TOffer, marks it taxable when the account has a username and drops featured
     * offers, keeping the input order. For example, three inputs with one featured offer yield
     * two.
     */
    fun toOfferList(list: List<TOffer>): ArrayList<Offer> {
        val offer_list = ArrayList<Offer>()
        for (tOffer in list) {
            var offer: Offer = CollectionsUtil.toOffer(tOffer)
            offer.isTaxable = accountManager.hasUsername()
            if (!offer.isFeatured) {
                offer_list.add(offer)
            }
        }

        return offer_list
    }


    companion object
    {
         // Concatenates without null checks, so a null part appears as "null". For example,
         // ("Expired", "42") gives "Expired ( Error Code - 42)" and (null, null) gives "null (
         // Error Code - null)".
         fun formatError(error_message: String?, errorCode: String?): String {
        return error_message + " ( Error Code - " + errorCode + ")"
    }
}
}
