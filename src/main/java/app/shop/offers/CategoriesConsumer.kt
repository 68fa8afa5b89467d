/*
 * Takes a list from an Rx stream and publishes it to the view model's categories state as offer
 * details.
 */
package app.shop.offers

import app.offers.model.OfferDetail
import com.eldenex.logic.shop.ValreZoViewModel
import io.reactivex.rxjava3.functions.Consumer

public class CategoriesConsumer<T : Any>(private val viewModel: ValreZoViewModel) : Consumer<Any> {

    override fun accept(o: Any) {
        val response: List<*> = o as List<*>;
        // An empty list leaves the previous categories state unchanged.
        if (response.size > 0) {
            viewModel.categoriesState.value = response as List<OfferDetail>
        }
    }
}
