/*
 * A Picasso load callback that shows the fragment's image view on success and hides it on failure;
 * with no binding, neither call has an effect.
 */
package app.pharmacy.ui

import android.view.View
import com.eldenex.android.pharmacy.RxDetailsFragment
import com.squareup.picasso.Callback

class PrescriptionImageCallback(
    val fragment: RxDetailsFragment,
) : Callback {

    override fun onSuccess() {
        fragment.binding?.image?.visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
        e.localizedMessage
        fragment.binding?.image?.visibility = View.GONE
    }
}
