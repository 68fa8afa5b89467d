/*
 * Handles a result bundle for a ValreZoFragment. When the bundle reports success, it marks the
 * offer at the returned position and queues a success message. It also queues a refresh after
 * login, and both tasks wait until the fragment's view is started.
 */
package com.eldenex.android.shop

import androidx.lifecycle.lifecycleScope
import android.os.Bundle
import app.valrezo.ClipSuccessMessageCoroutine
import app.valrezo.RefreshAfterLoginAction
import app.offers.model.OfferList
import app.offers.model.OfferMeta

class BundleResultHandler(
    private val position: Int,
    private val fragment: ValreZoFragment,
    private val offerList: OfferList?
) : (Bundle) -> Unit {


    override fun invoke(result: Bundle) {
        // Nothing happens unless KEY_SUCCESS is present and true. A missing key counts as no
        // success.
        if (result.containsKey("KEY_SUCCESS") && result.getBoolean("KEY_SUCCESS")) {

            // The offer id comes from the constructor's list and position, which can differ from
            // KEY_POSITION. An index out of range gives a null id.
            val offerMeta = OfferMeta(
                clipped = true,
                offerId = offerList?.offers?.getOrNull(position)?.id,
                position = position
            )

            // getInt returns 0 when KEY_POSITION is absent, so the first offer would be updated.
            val response = result.getInt("KEY_POSITION")
            val success = result.getBoolean("KEY_SUCCESS")

            // Store the result on the fragment's offer at the returned position
            fragment.allOffers?.offers?.getOrNull(response)?.isFeatured = success

            if (success) {
                fragment.viewLifecycleOwner.lifecycleScope
                    .launchWhenStarted(ClipSuccessMessageCoroutine(fragment, offerMeta))
            }
            // Both launches use the view's lifecycle scope, so they are cancelled when the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope
                .launchWhenStarted { RefreshAfterLoginAction(fragment).refreshAfterLogin() }

        }

    }
}
