/*
 * Loads the home screen's icon navigation and carousel and publishes them through LiveData. It
 * uses the Room cache when both are present and the network otherwise. loadHomeData builds the
 * shared database instance on first use, then reads the cache on a new thread. The network
 * callbacks are handed the database and this model. The companion helpers fill state from the
 * cache, or else parse bundled asset JSON with Gson and rewrite the cached rows.
 */
package com.eldenex.logic.home

import auth.session.AuthService
import auth.session.SessionStore
import app.analytics.bridge.AepEventForwarder
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.eldenex.entity.homehero.Carousel
import com.eldenex.entity.homehero.HomeCarouselDataModel
import com.eldenex.entity.homehero.HomeDataModel
import com.eldenex.entity.homehero.IconNavigation
import com.eldenex.logic.BaseViewModel
import com.eldenex.logic.NavigationTarget
import com.eldenex.logic.database.EldeNexDataBase
import com.eldenex.logic.rest.service.HomeService
import app.core.EventRelay
import app.auth.session.HomeCarouselCallback
import app.auth.session.HomeDataCallback
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import signup.SignupFlow
import toolbar.MessageStore
import util.SizeUtils
import androidx.room.Room

class HomeFragmentViewModel(
    val application: Application,
    val homeService: HomeService,
    val analytics: AepEventForwarder,
    //streams
    val toolbarStatus: MessageStore,
    signUp: SignupFlow,
    val ajoManager: SessionStore,
    val ajoRepository: AuthService,
    //relays
    val globalEvents: EventRelay<NavigationTarget>
) : BaseViewModel() {

    /**
     * While true, further loadHomeData calls return at once; in this class it is cleared only on
     * the cache path.
     */
    var loadStarted = false
    val loadingState = MutableLiveData<Boolean>()
    val iconNavigationState = MutableLiveData<IconNavigation>()
    val carouselState = MutableLiveData<Carousel>()
    val carouselShown = MutableLiveData<Boolean>()

    init {
        // Created but never stored
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    fun loadHomeData(refresh: Boolean) {
        if (!loadStarted) {
            loadStarted = true
            loadingState.postValue(true)

            val d = application

            // Initialize DB if null
            if (EldeNexDataBase.instance == null) {
                // Created once and kept in the companion's instance. With destructive migration, a
                // schema change without a migration recreates the database and drops the cached
                // rows.
                EldeNexDataBase.instance = Room.databaseBuilder(
                    d,
                    EldeNexDataBase::class.java,
                    "rite_aid_database"
                )
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
            }

            val base = EldeNexDataBase.instance
            val model = this
            val refreshing = refresh

            // Read the cache on a background thread
            thread {
                // This block runs on a new thread, so every result is posted with postValue rather
                // than set.
                val navigation: IconNavigation? = base?.cacheDao()?.getIconNavigation()
                val carousel: Carousel? = base?.cacheDao()?.getCarousel()

                val navList = navigation?.iconNavigationList
                val carouselMap = carousel?.carouselItemsMap

                // The cache is used only when not refreshing and both the navigation list and the
                // carousel map are non-empty. For example, refresh=false with an empty carousel
                // map still goes to the network.
                if (!refreshing && navigation != null && !navList.isNullOrEmpty() &&
                    carousel != null && !carouselMap.isNullOrEmpty()
                ) {
                    // Navigation
                    if (!navigation.iconNavigationList.isNullOrEmpty()) {
                        model.iconNavigationState.postValue(navigation)
                    }

                    // Carousel
                    val url = carousel.carouselItemsMap?.get("item0")?.heroBannerMobileImage
                    // The carousel is posted only if its "item0" entry has a hero banner image
                    // URL; otherwise only carouselShown is posted as true.
                    if (!url.isNullOrEmpty()) {
                        model.carouselState.postValue(carousel)
                    } else {
                        model.carouselShown.postValue(true)
                    }

                    model.loadingState.postValue(false)
                    model.loadStarted = false
                } else {
                    // Call network
                    val carouselCallback = HomeCarouselCallback(base, model, Ref.ObjectRef<Carousel>())
                    // Both requests are enqueued and run independently; the carousel callback also
                    // gets a fresh, empty ObjectRef holder.
                    model.homeService.homeCarouselService().enqueue(carouselCallback)

                    val dataCallback = HomeDataCallback(model, base)
                    model.homeService.homeDataModel().enqueue(dataCallback)
                }
            }
        }
    }

    companion object {
        /**
         * Prefers the cached carousel. With none, it reads the bundled asset. When that parses to
         * carousel items, it posts carouselShown and replaces the cached rows, but it never posts
         * carouselState. A missing asset changes nothing.
         */
        fun loadCarousel(model: HomeFragmentViewModel, base: EldeNexDataBase?) {
            val carousel: Carousel? = base?.cacheDao()?.getCarousel()
            if (carousel != null) {
                model.carouselState.postValue(carousel)
            } else {
                val jsonResponse =
                    SizeUtils.readAssetText(model.application, "home_carousel_response")
                val homeDataModel: HomeCarouselDataModel? = if (jsonResponse != null) {
                    Gson().fromJson(jsonResponse, HomeCarouselDataModel::class.java)
                } else null

                val carouselItems =
                    homeDataModel?.items?.homeCarouselRootData?.homeCarouselDetailsItems?.carouselItems
                if (carouselItems != null) {
                    model.carouselShown.postValue(true)
                    // Deleting first leaves only the new items in the cache.
                    base?.cacheDao()?.deleteCarousel()
                    base?.cacheDao()?.insertCarousel(carouselItems)
                }
            }
        }

        /**
         * Same cache-then-asset order as loadCarousel. The parsed navigation is posted only if its
         * list is non-empty, yet it is cached even when the list is empty.
         */
        fun loadIconNavigation(model: HomeFragmentViewModel, base: EldeNexDataBase?) {
            val iconResponse: IconNavigation? = base?.cacheDao()?.getIconNavigation()
            if (iconResponse != null) {
                model.iconNavigationState.postValue(iconResponse)
            } else {
                val jsonResponse =
                    SizeUtils.readAssetText(
                        model.application,
                        "home_icon_nav_response"
                    )
                val homeDataModel: HomeDataModel? = if (jsonResponse != null) {
                    Gson().fromJson(jsonResponse, HomeDataModel::class.java)
                } else null

                val iconResp = homeDataModel?.items?.root?.items?.iconNavigation
                if (iconResp != null) {
                    if (!iconResp.iconNavigationList.isNullOrEmpty()) {
                        model.iconNavigationState.postValue(iconResp)
                    }
                    base?.cacheDao()?.deleteIconNavigation()
                    base?.cacheDao()?.insertIconNavigation(iconResp)
                }
            }
        }
    }
}
