/*
 * Handles the Just For You response for the More screen, the request FeatureCategoriesCallback
 * starts after its own response or failure. The body is walked through nested optional levels to
 * the content tiles, which are published before loading ends. A failure logs the error, ends
 * loading and publishes the error.
 */
package app.auth.session

import crash.CrashLogger
import com.eldenex.entity.home.more.just4u.JustForYouDataModel
import com.eldenex.logic.home.HomeMoreViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JustForYouCallback(
    val viewModel: HomeMoreViewModel
) : Callback<JustForYouDataModel> {

    override fun onResponse(call: Call<JustForYouDataModel>, response: Response<JustForYouDataModel>) {
        val responseBody = response.body()
        // Any missing level, including the null body of a non-2xx response, returns without
        // clearing loading.
        if (responseBody == null) return
        
        val items = responseBody.items
        if (items == null) return
        
        val root = items.root
        if (root == null) return
        
        val rootItems = root.items
        if (rootItems == null) return
        
        val contentTileGroup = rootItems.contenttile
        if (contentTileGroup == null) return
        
        val contentTiles = contentTileGroup.contentTiles
        if (contentTiles == null) return
        
        viewModel.contentTiles.value = contentTiles
        viewModel.loading.value = false
    }

    override fun onFailure(call: Call<JustForYouDataModel>, t: Throwable) {
        CrashLogger.logError("more_just_for_you_offer", t)
        viewModel.loading.value = false
        viewModel.errors.value = t
    }
}
