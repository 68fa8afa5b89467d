/*
 * Handles the response to a favorite-store update for the transfer review screen, as an RxJava
 * Consumer. When the status is "SUCCESS", it takes the fragment's current isFavorite flag and
 * shows it on the favorite button. If a store was passed in, it also copies the flag onto the view
 * model's selected store and saves that store through storeManager, then shows a snackbar. Any
 * other status is logged together with the error message and code. The response holds no favorite
 * value, so the fragment's flag must already be set when the response arrives.
 */
package app.refill.rx

import android.view.View
import crash.CrashLogger
import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.refill.RxTransferReviewFragment
import com.eldenex.core.localriteaid.Store
import com.eldenex.entity.response.RAResponseWrapper
import app.errors.ApiException
import io.reactivex.rxjava3.functions.Consumer

/**
 * Call back handler for favorite response.
 */
class FavoriteResponseHandler<T : Any>(private val fragment: RxTransferReviewFragment,
                                 private val store: Store?
) : Consumer<T> {

    /**
     * Expects value to be a RAResponseWrapper; any other type throws ClassCastException.
     */
    override fun accept(value: T) {
        val response = value as RAResponseWrapper<*>
        // This is a string resource id; it is only assigned and used on the success branch.
        var msg = 0

        if ("SUCCESS" == response.status) {
            val isFavorite = fragment.isFavorite
            msg = if (isFavorite)
                R.string.store_favorite_done
            else R.string.store_favorite_removed

            fragment.binding?.rxCardStore?.favoriteButton?.isSelected = isFavorite

            // The store parameter only decides whether the selected store is updated; its own
            // value is never read.
            if (store != null) {
                val model = fragment.viewModel
                val favorite = fragment.isFavorite
                val selectedStore = model.selectedStore

                if (selectedStore != null) {
                    selectedStore.isFavorite = favorite
                }

                val storeToSave = model.selectedStore
                if (storeToSave != null) {
                    model.storeManager.updateStore(storeToSave)
                }
            }
            val view: View = fragment.binding?.rxCardStore?.favoriteButton!!
            Snackbar.make(view, view.resources.getText(msg), Snackbar.LENGTH_LONG).show()
        } else {
            // Failures only get logged: the button, the stored store and the snackbar are left
            // unchanged.
            CrashLogger.logError("get_or_update_favorite_stores", ApiException(ApiException.messageWithCode(response.errorMessage, response.errorCode)))
        }
    }
}
