/*
 * Handles a failed request. Loading always ends. For HTTP 400, 403, 404, 409, 410 or 500, the view
 * model's favorite store numbers are cleared. When updateFavorites is set, every wrapped store is
 * then marked as not a favorite, because the set is now empty, and the list is republished with
 * the selection listener.
 */
package app.localstore2

import app.store.list.ShowStores
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import retrofit2.HttpException
import io.reactivex.rxjava3.functions.Consumer

internal class LocalStoreFailureHandler(
    private val viewModel: LocalStoreViewModel,
    private val updateFavorites: Boolean,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.loading.value = false
        if (throwable is HttpException &&
            (
                throwable.code() == 404 ||
                    throwable.code() == 403 ||
                    throwable.code() == 400 ||
                    throwable.code() == 500 ||
                    throwable.code() == 410 ||
                    throwable.code() == 409
                )
        ) {
            val localFavorites = viewModel.favoriteStoreNumbers
            localFavorites.clear()
            if (updateFavorites) {
                // wrappedStores and each entry's store must be non-null, or the !! operator
                // throws.
                val directories = viewModel.wrappedStores!!
                directories.forEach { di ->
                    di.store!!.isFavorite = localFavorites.contains(di.store!!.storeNumber)
                }
                viewModel.showStores.value = ShowStores(viewModel.wrappedStores!!, viewModel.storeSelectionListener)
            }
        }
    }
}
