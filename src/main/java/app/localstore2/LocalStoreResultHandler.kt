/*
 * Ends loading once a store list arrives and sets showList to whether the list holds at least one
 * store; an empty list hides it.
 */
package app.localstore2

import com.eldenex.core.localriteaid.Store
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import io.reactivex.rxjava3.functions.Consumer

internal class LocalStoreResultHandler(
    private val viewModel: LocalStoreViewModel,
) : Consumer<List<Store>> {
    override fun accept(it: List<Store>) {
        viewModel.loading.value = false
        if (it.isNotEmpty()) {
            viewModel.showList.value = true
        } else {
            viewModel.showList.value = false
        }
    }
}
