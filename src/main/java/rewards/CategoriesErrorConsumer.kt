package rewards

import com.eldenex.logic.shop.ValreZoViewModel
import crash.CrashLogger
import io.reactivex.rxjava3.functions.Consumer

/**
 * Logs a failed load of the coupon categories (the refine sheet's category entry) and posts it to
 * the coupon screen's error state.
 */
class CategoriesErrorConsumer(private val viewModel: ValreZoViewModel) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        CrashLogger.logError("get_sorted_offers_by_categories", t)
        viewModel.errorState.value = t
    }
}
