/*
 * Handles the response to a favorite-store update. On a SUCCESS status it reads the fragment's
 * isFavorite, which must already hold the new state. It then syncs the favorite button and the
 * view model's selected store to that state, saves that store through storeManager and shows a
 * snackbar. Any other status is logged as an ApiException and leaves the UI as it was.
 */
package app.refill.rx

import app.errors.ApiException
import crash.CrashLogger
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.refill.RxReviewFragment
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper

internal class FavoriteStoreConsumer<T : Any>(
    private val fragment: RxReviewFragment,
    private val store: Store?
) : io.reactivex.rxjava3.functions.Consumer<T> {

    /**
     * Any non-RAResponseWrapper value throws ClassCastException.
     */
    override fun accept(value: T) {
        val messageRes: Int
        val response = value as RAResponseWrapper<*>
        if (response.status == "SUCCESS") {
            val isFavorite = fragment.isFavorite
            if (isFavorite) {
                messageRes = R.string.store_favorite_done
            } else {
                messageRes = R.string.store_favorite_removed
            }
            fragment.binding?.storeCard?.favoriteButton?.isSelected = isFavorite
            // store is only checked for null here; the change is written to
            // viewModel.selectedStore, not to store.
            store?.run {
                val viewModel = fragment.viewModel
                val isFavorite = fragment.isFavorite
                viewModel.selectedStore?.run {
                    this.isFavorite = isFavorite
                }
                viewModel.selectedStore?.run {
                    viewModel.storeManager.updateStore(this)
                }
            }
            // The !! needs the binding and its store card to still exist when the response
            // arrives.
            val view = fragment.binding?.storeCard?.favoriteButton!!
            // show favorite result
            val snackbar = Snackbar.make(view, view.resources.getText(messageRes), Snackbar.LENGTH_LONG)
            snackbar.show()
        } else {
            val exception = ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode))
            CrashLogger.logError("get_or_update_favorite_stores", exception)
        }
    }
}
