/*
 * Shows a snackbar confirming a clip or unclip, then flips the featured flag of the affected offer
 * in the fragment's lists. The result's position field decides what to update: -1 stops after the
 * message, 22 and 32 trigger a lookup by offer id, and any other value is taken as a list index.
 * Tab 3 or the searched-offer screen edits searchedOffers; otherwise allOffers is edited. The
 * adapter is refreshed after each change.
 */
package app.valrezo

import com.google.android.material.snackbar.Snackbar
import com.eldenex.android.R
import com.eldenex.android.shop.ValreZoFragment
import kotlinx.coroutines.CoroutineScope
import app.offers.model.OfferMeta

internal class ClipSuccessMessageCoroutine(

    private val fragment: ValreZoFragment,

    private val clipResult: OfferMeta
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // clipped is force-unwrapped, so a null value throws before any message appears; true
        // picks the clip text and false the unclip text.
        val communicationError =
            if (clipResult.clipped!!) {
                R.string.clip_success_message
            } else {
                R.string.unclip_success_message
            }

        // The text lookup and the snackbar both need binding and its weeklyRecyclerView to be
        // non-null, otherwise a NullPointerException ends the call.
        val message = fragment
            .binding
            ?.weeklyRecyclerView!!
            .resources
            .getText(communicationError)

        val x = Snackbar
            .make(
                fragment
                    .binding
                    ?.weeklyRecyclerView!!,
                message,
                Snackbar.LENGTH_LONG
            )

        val color = androidx.core.content.ContextCompat.getColor(
            fragment.requireContext().applicationContext,
            R.color.brand_blue
        )

        x.view.setBackgroundColor(color)
        x.show()

        val offerId = clipResult.position

        //a result code of -1 means there is nothing to update

        if (offerId != -1) {

            val integer = fragment
                .binding
                ?.tabLayout
                ?.selectedTabPosition

            // A null binding leaves integer null, which counts as not 3, so the choice then rests
            // on isSearchedOfferScreen alone.
            val offers =
                if (integer != 3 && !fragment.isSearchedOfferScreen) {
                    fragment.allOffers?.offers
                } else {
                    fragment.searchedOffers?.offers
                }

            //result codes 22 and 32 are resolved to a position by a linear search on the offer id,
            //any other result code is used as the position itself

            val position = if (offerId == 22 || offerId == 32) {
                // Example: offers with ids 7, 9 and 12 and clipResult.offerId 12 give position 2;
                // no match gives -1 and nothing is updated.
                offers?.indexOfFirst { it.id == clipResult.offerId }
            } else {
                offerId
            }

            if
                (!fragment.isSearchedOfferScreen && integer != 3)
            {

                if (position != null && position > -1) {

                    if (!offers.isNullOrEmpty()) {
                        // Indices past the end skip the toggle, yet notifyItemChanged below still
                        // receives that index.
                        if (position < offers.size) {
                            offers[position].isFeatured = !offers[position].isFeatured
                        }
                    }

                    fragment.adapter?.notifyItemChanged(position)

                    if (!offers.isNullOrEmpty()
                        && position < offers.size
                    ) {
                        val offerId1 = offers[position].id
                        try {
                            // Here offers is the allOffers list itself, so every entry sharing the
                            // id ends up featured whatever the toggle produced, and each match is
                            // appended to clippedOffers.
                            val offerList = fragment.allOffers
                            if (offerList != null) {
                                for (offer in offerList.offers!!) {
                                    if (offer.id == offerId1) {
                                        offer.isFeatured = true
                                        val clippedOfferList = fragment.clippedOffers
                                        if (clippedOfferList != null) {
                                            clippedOfferList.offers!!.add(offer)
                                        }
                                    }
                                }
                                fragment.adapter!!.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            // A null offers list in allOffers or clippedOffers throws
                            // NullPointerException, which is logged and swallowed;
                            // notifyDataSetChanged is then skipped.
                            fragment.logger.println(e.toString())
                        }
                    }
                }
            } else { //searching, or on tab 3

                if (position != null && position > -1) {

                    if (!offers.isNullOrEmpty()) {
                        if (position < offers.size) {
                            offers[position].isFeatured = !offers[position].isFeatured
                        }
                    }

                    fragment.adapter?.notifyItemChanged(position)

                    if (!offers.isNullOrEmpty()
                        && position < offers.size
                    ) {
                        val offerId1 = offers[position].id
                        try {
                            // Unlike the branch above, matches are only marked featured and
                            // nothing is added to clippedOffers.
                            val searchOfferList = fragment.searchedOffers
                            if (searchOfferList != null) {
                                searchOfferList.offers?.forEach { offer ->
                                    if (offer.id == offerId1) {
                                        offer.isFeatured = true
                                    }
                                }
                                fragment.adapter?.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            fragment.logger.println(e.toString())
                        }
                    }
                }
            }
        }
    }
}
