/*
 * Handles the feature-categories response for the More screen and then chains the Just For You
 * request. The body is walked through nested optional levels down to the category list, which
 * becomes the view model's state. If any level is missing, the handler returns without requesting
 * Just For You. A network failure is logged and published as an error, and it still triggers the
 * Just For You request.
 */
package app.auth.session

import crash.CrashLogger
import com.eldenex.entity.home.more.feature_categories.FeatureCategoryDataModel
import com.eldenex.logic.home.HomeMoreViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeatureCategoriesCallback(
    val viewModel: HomeMoreViewModel
) : Callback<FeatureCategoryDataModel> {

    override fun onResponse(call: Call<FeatureCategoryDataModel>, response: Response<FeatureCategoryDataModel>) {
        // Retrofit gives a null body for non-2xx responses, so those also stop at the first check.
        val responseBody = response.body()
        if (responseBody == null) return
        
        val items = responseBody.items
        if (items == null) return
        
        val root = items.root
        if (root == null) return
        
        val rootItems = root.items
        if (rootItems == null) return
        
        val featuredCategories = rootItems.featuredCategories
        if (featuredCategories == null) return
        
        val categories = featuredCategories.featureCategories
        if (categories == null) return
        
        viewModel.featureCategories.value = categories
        
        // Load Just For You
        viewModel.services.moreJustForYouOffer().enqueue(
            JustForYouCallback(viewModel)
        )
    }

    override fun onFailure(call: Call<FeatureCategoryDataModel>, t: Throwable) {
        CrashLogger.logError("more_feature_categories_offer", t)
        viewModel.errors.value = t
        
        // Load Just For You anyway
        viewModel.services.moreJustForYouOffer().enqueue(
            JustForYouCallback(viewModel)
        )
    }
}
