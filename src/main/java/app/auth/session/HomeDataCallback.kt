/*
 * Applies the home data response, of which only the icon navigation is used. A non-empty icon
 * navigation list is published to the view model and then cached in the database on a background
 * thread. A non-200 code, missing body, or missing or empty icon navigation falls back to
 * HomeFragmentViewModel.loadIconNavigation and clears the loading state. A network failure falls
 * back and clears the loading state the same way.
 */
package app.auth.session

import crash.CrashLogger
import com.eldenex.entity.homehero.HomeDataModel
import com.eldenex.entity.homehero.IconNavigation
import com.eldenex.logic.database.EldeNexDataBase
import com.eldenex.logic.home.HomeFragmentViewModel
import kotlin.concurrent.thread
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeDataCallback(
    val viewModel: HomeFragmentViewModel,
    val database: EldeNexDataBase?
) : Callback<HomeDataModel> {

    override fun onResponse(call: Call<HomeDataModel>, response: Response<HomeDataModel>) {
        val code = response.code()
        // Retrofit returns a null body for non-2xx codes. This early return skips the loadStarted
        // reset at the bottom of onResponse.
        if (code != 200 || response.body() == null) {
            HomeFragmentViewModel.loadIconNavigation(viewModel, database)
            viewModel.loadingState.value = false
            return
        }

        val body = response.body()
        if (body != null) {
            val items = body.items
            if (items != null) {
                val root = items.root
                if (root != null) {
                    val rootItems = root.items
                    if (rootItems != null) {
                        if (rootItems.iconNavigation != null) {
                            val iconNav = rootItems.iconNavigation
                            // Example: an iconNavigation whose list is null or empty gives hasData
                            // false and takes the fallback, so an empty navigation is never
                            // published or cached.
                            val hasData = iconNav?.iconNavigationList?.isNotEmpty() == true

                            if (!hasData) {
                                HomeFragmentViewModel.loadIconNavigation(viewModel, database)
                                viewModel.loadingState.value = false
                            } else {
                                // The holder carries the published icon navigation into the
                                // background thread below.
                                val iconNavigationHolder = Ref.ObjectRef<IconNavigation>()
                                val iconNavFromData = rootItems.iconNavigation
                                if (iconNavFromData != null) {
                                    viewModel.iconNavigationState.value = iconNavFromData
                                    iconNavigationHolder.element = iconNavFromData
                                }

                                // Cache the icon navigation off the main thread
                                thread {
                                    // Delete and insert run on a new thread, and nothing is cached
                                    // when the database or the held value is null. The thread is
                                    // not joined, so onResponse returns and resets loadStarted
                                    // before caching finishes.
                                    val dbRef = database
                                    val iconNav = iconNavigationHolder.element
                                    iconNav?.let {
                                        dbRef?.cacheDao()?.deleteIconNavigation()
                                        dbRef?.cacheDao()?.insertIconNavigation(it)
                                    }
                                }
                            }
                        } else {
                            HomeFragmentViewModel.loadIconNavigation(viewModel, database)
                            viewModel.loadingState.value = false
                        }
                    }
                }
            }
        }
        // Reached on every path except the early return, including when a nested level of the body
        // is null and loadingState was left unchanged.
        viewModel.loadStarted = false
    }

    /**
     * A failure logs the error, loads icon navigation through the fallback, and resets both flags.
     */
    override fun onFailure(call: Call<HomeDataModel>, t: Throwable) {
        CrashLogger.logError("home_data_model", t)
        HomeFragmentViewModel.loadIconNavigation(viewModel, database)
        viewModel.loadingState.value = false
        viewModel.loadStarted = false
    }
}
