/*
 * Applies the home carousel response. A usable carousel is published, stored in the caller's
 * shared holder and written to the local cache. A network failure, a non-200 code, a missing body
 * or an empty carousel map instead loads the carousel through HomeFragmentViewModel.loadCarousel
 * and clears the loading state. If a nested level of the body is null, nothing happens.
 */
package app.auth.session

import crash.CrashLogger
import com.eldenex.entity.homehero.Carousel
import com.eldenex.entity.homehero.HomeCarouselDataModel
import com.eldenex.logic.database.EldeNexDataBase
import com.eldenex.logic.home.HomeFragmentViewModel
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeCarouselCallback(
    val database: EldeNexDataBase?,
    val viewModel: HomeFragmentViewModel,
    val carouselHolder: Ref.ObjectRef<Carousel>
) : Callback<HomeCarouselDataModel> {

    /**
     * On a network failure the cached carousel is loaded, and both loadingState and loadStarted
     * are reset.
     */
    override fun onFailure(call: Call<HomeCarouselDataModel>, t: Throwable) {
        CrashLogger.logError("home_carousel_service", t)
        HomeFragmentViewModel.loadCarousel(viewModel, database)
        viewModel.loadingState.value = false
        viewModel.loadStarted = false
    }

    override fun onResponse(call: Call<HomeCarouselDataModel>, response: Response<HomeCarouselDataModel>) {
        val code = response.code()
        // Retrofit gives a null body for non-2xx codes, and the exact 200 check also sends other
        // 2xx codes to the cache fallback. This branch returns without touching loadStarted.
        if (code != 200 || response.body() == null) {
            HomeFragmentViewModel.loadCarousel(viewModel, database)
            viewModel.loadingState.value = false
            return
        }

        val body = response.body()
        if (body != null) {
            val items = body.items
            if (items != null) {
                val root = items.homeCarouselRootData
                if (root != null) {
                    val details = root.homeCarouselDetailsItems
                    if (details != null) {
                        val carouselItems = details.carouselItems
                        
                        // Example: a carousel whose carouselItemsMap is an empty map is treated
                        // like a missing one, so the cached carousel is loaded instead of an empty
                        // one being shown.
                        val shouldLoadCached = when {
                            carouselItems == null -> true
                            carouselItems.carouselItemsMap.isNullOrEmpty() -> true
                            else -> false
                        }
                        
                        if (shouldLoadCached) {
                            HomeFragmentViewModel.loadCarousel(viewModel, database)
                            viewModel.loadingState.value = false
                            viewModel.loadStarted = false
                            return
                        }

                        viewModel.loadingState.value = false
                        viewModel.loadStarted = false

                        val carouselItems2 = details.carouselItems
                        if (carouselItems2 != null) {
                            viewModel.carouselState.value = carouselItems2
                            carouselHolder.element = carouselItems2
                        }

                        // Reads the carousel back from the shared holder, which on this path holds
                        // the one just stored above.
                        val carousel = carouselHolder.element
                        if (carousel != null) {
                            // The old cached carousel is deleted before the new one is inserted.
                            // With a null database neither call happens.
                            database?.cacheDao()?.deleteCarousel()
                            database?.cacheDao()?.insertCarousel(carousel)
                        }
                    }
                }
            }
        }
    }
}
