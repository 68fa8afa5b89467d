/*
 * Takes the returned stores, ends loading and replaces the view model's favorite store numbers
 * with their numbers. When updateFavorites is set, each wrapped store's favorite flag is
 * recomputed against that set and the list is republished. onComplete runs in every case.
 */
package app.localstore2

import app.store.list.ShowStores
import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class LocalStoreSuccessHandler(
    private val viewModel: LocalStoreViewModel,
    private val updateFavorites: Boolean,
    private val onComplete: () -> Unit,
) : Consumer<List<Store?>> {
    override fun accept(stores: List<Store?>) {
        viewModel.loading.value = false
        val localFavorites = viewModel.favoriteStoreNumbers
        localFavorites.clear()
        // A null entry throws here.
        stores.forEach { re -> localFavorites.add(re!!.storeNumber) }
        if (updateFavorites) {
            val directories = viewModel.wrappedStores!!
            directories.forEach { di ->
                di.store!!.isFavorite = localFavorites.contains(di.store!!.storeNumber)
            }
            viewModel.showStores.value = ShowStores(viewModel.wrappedStores!!, viewModel.storeSelectionListener)
        }
        onComplete()
    }
}
