package app.auth.session

import com.adobe.marketing.mobile.AdobeCallback
import com.eldenex.entity.home.more.recommended4u.Option
import com.eldenex.logic.home.HomeMoreViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * Receives the "home_screen_recs_mbox" offer from Target: the offer's JSON is the recommended
 * option (its "item" list); anything else, such as the request's default content, publishes null,
 * which hides the recommended section. Either way the featured categories load next, and they chain
 * Just For You.
 */
class TargetContentCallback(
    val viewModel: HomeMoreViewModel
) : AdobeCallback<String> {

    override fun call(content: String?) {
        val option = try {
            Gson().fromJson(content, Option::class.java)
        } catch (e: JsonParseException) {
            null
        }
        // Target answers on its own thread.
        viewModel.recommendedOptions.postValue(option)
        viewModel.services.moreFeatureCategoriesOffer()
            .enqueue(FeatureCategoriesCallback(viewModel))
    }
}
