/*
 * Binds one offer into a card row and routes its two taps. bind fills in the title, code, barcode
 * and two short dates, and colours the end date by the days remaining since the item was created.
 * It loads the sku image through Picasso and draws the clip button in one of three states, chosen
 * from isFeatured and tabType. Button taps go through handleClipButtonClicked, which picks a path
 * from the account's login, enrolment and card state; row taps go through onOfferClicked. Both
 * listeners are set again on every bind and pass this item and the holder's current adapter
 * position.
 */
package app.valrezo

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemDetailBinding
import app.cards.CardAdapter
import app.cards.CardItem
import app.core.AppFeature
import app.offers.model.OfferListener
import com.eldenex.android.R
import com.eldenex.android.shop.ValreZoFragment
import com.eldenex.core.shop.Offer
import com.squareup.picasso.Picasso
import app.account2.AccountManager
import logging.ErrorReporter
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.text.SimpleDateFormat

internal class OfferAdapter (

    private val fragment: ValreZoFragment,
    private val offer: Offer,
    presenter: OfferListener,
    private val picasso: Picasso,
    private val clipState: AccountManager,
    private val tabType: Int?

) : CardItem<Offer,
        OfferListener,
        OfferAdapter.OfferViewHolder>

        (

        primary = offer,
        secondary = presenter,
        cardType = AppFeature.OFFER

) {

    /**
     * The caller must set binding; while it is null, every view update in bind is skipped without
     * error.
     */
    class OfferViewHolder(
        itemView: View

    ) : CardAdapter.CardViewHolder<View>

        (

        itemView = itemView,

    ) {

        var binding: ItemDetailBinding? = null
    }

    /**
     * Captured once when the item is built, so days left count from creation time, not from each
     * bind.
     */
    private val createdAtMillis = Calendar.getInstance().timeInMillis

    private val fields = arrayListOf<Int>()

    @SuppressLint("SetTextI18n")
    override fun bind(holder: RecyclerView.ViewHolder) {
        // Any other holder type throws ClassCastException here.
        holder as OfferViewHolder
        val binding = holder.binding

        binding?.title?.text = primary.name

        binding?.price?.text = primary.code

        binding?.note?.text = primary.barcode

        // Integer division drops fractions: an end date 36 hours after creation gives 1, 12 hours
        // gives 0, and past dates give negatives; a null end date gives 0.
        val daysLeftInOffer: Long = if(offer.endDate != null){
            ((offer.endDate!!.time - createdAtMillis)  / (1000 * 60 * 60 * 24))
        }else{
            0
        }
        binding?.badge?.text = formatShortDate(
            offer.expirationDate?.time
        )
        // Zero or fewer days paints the end date red, which includes offers without an end date;
        // otherwise it is black.
        if (  daysLeftInOffer <= 0){
            binding?.subtitle?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.red)
            )
            binding?.subtitle?.text = formatShortDate(offer.endDate?.time)

        }else{
            binding?.subtitle?.setTextColor(
                androidx.core.content.ContextCompat
                    .getColor(
                        fragment.requireContext(),
                        R.color.black
                    )
            )
            binding?.subtitle?.text = formatShortDate(offer.endDate?.time)
        }

        // Only IOException is caught; its message, if any, goes to ErrorReporter.
        try {

            val request = picasso.load(

                primary.sku

            )
            request.fit()
            request.centerInside()
            request.into(binding?.icon, null)

        } catch (ex: IOException) {
            ex.printStackTrace()

            ex.message?.let { ErrorReporter.report(it) }
        }

        // A featured offer with tabType other than 3, including null, uses bg_offer_clipped; a
        // featured offer on tab 3 uses the search background. Both states disable the count button
        // and remove its icon.
        if (offer.isFeatured
            && tabType != 3) {

            binding
                ?.container
                ?.background =
                androidx.core.content.ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_offer_clipped
                )

            binding?.container?.text = "Clipped!"

            binding?.container?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

            binding?.container?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.dark_pink
                )
            )

            binding?.arrow?.visibility = View.GONE

            binding
                ?.count
                ?.isEnabled = false
        } else if (offer.isFeatured){
            binding
                ?.container
                ?.background =
                androidx.core.content.ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_offer_search_clipped
                )

            binding?.container?.text = "Clipped!"

            binding?.container?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )

            binding?.container?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.dark_pink
                )
            )

            binding?.arrow?.visibility = View.GONE

            binding
                ?.count
                ?.isEnabled = false
        } else {
            // Unfeatured offers show the clip icon and keep the count button enabled so it can be
            // tapped.
            binding
                ?.container
                ?.background =
                androidx.core.content.ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_offer_cliptab
                )

            binding?.container?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.clip_item,
                0,
                0,
                0

            )

            binding?.container?.text = "Clip"

            binding?.container?.setTextColor(
                androidx.core.content.ContextCompat.getColor(
                    fragment.requireContext(),
                    R.color.app_white
                )
            )

            binding?.arrow?.visibility = View.GONE

            binding
                ?.count
                ?.isEnabled = true

        }

        // Listeners are replaced on each bind, so a recycled holder always calls back with the
        // item currently bound.
        binding?.count?.setOnClickListener {
            handleClipButtonClicked(this, holder)
        }

        holder.itemView.setOnClickListener {
            onOfferClicked(this, holder)
        }

    }

    /**
     * Marks the row clipped on screen right away, ahead of the clipOffer call in
     * handleClipButtonClicked. Unlike bind's featured state, it keeps the clip icon and leaves the
     * text unchanged.
     */
    fun showClippedState(holder: OfferViewHolder) {
        holder.binding?.container?.background = androidx.core.content.ContextCompat.getDrawable(
            fragment.requireContext(),
            R.drawable.bg_offer_clipped
        )
        holder.binding?.container?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.clip_item,
            0,
            0,
            0
        )
        holder.binding?.container?.setTextColor(
            androidx.core.content.ContextCompat.getColor(
                fragment.requireContext(),
                R.color.med_grey_2
            )
        )
        holder.binding?.count?.isEnabled = false
    }

    companion object {

        /**
         * There are four outcomes. Logged in and enrolled shows the clipped state, then calls
         * clipOffer. Logged in but not enrolled calls onDismissed. Logged out with a rewards card
         * calls clipOffer without changing the row. Logged out without one calls
         * onOfferIncremented. Any exception is printed and swallowed.
         */
        fun handleClipButtonClicked(
            self: OfferAdapter,
            holder: OfferViewHolder
        ) {
            val clipState = self.clipState
            val presenter = self.secondary
            val fragment = self.fragment
            val item = self.offer

            try {
                if (clipState.isLoggedIn()) {
                    if (clipState.isLoyaltyEnrolled()) {

                        self.showClippedState(holder)

                        fragment.clipOffer(

                            item,
                            holder.bindingAdapterPosition
                        )

                    } else {
                        presenter.onDismissed()
                    }
                } else {
                    if (clipState.hasRewardsCard()) {
                        fragment.clipOffer(
                            item,
                            holder.bindingAdapterPosition
                        )
                    } else {
                        presenter.onOfferIncremented(
                            item,
                            holder.bindingAdapterPosition
                        )
                    }
                }
            } catch (error: Exception) {
                error.printStackTrace()
            }
        }

        /**
         * A null input gives an empty string; otherwise the US-locale pattern yields text such as
         * Mar 05, in the device's default time zone.
         */
        fun formatShortDate(millis: Long?): String {
            val date = if (millis != null) Date(millis) else null
            val format = SimpleDateFormat("MMM dd", Locale.US)
            return if (date != null) {
                format.format(date)
            } else {
                ""
            }
        }

        /**
         * Reports the offer name to the fragment, then forwards the item and position to
         * onOfferDecremented; a failure in the first step skips the second.
         */
        fun onOfferClicked(
            self: OfferAdapter,
            holder: OfferViewHolder
        ){
            val item = self.primary

            try {
                self.fragment.trackCategoryFilter(item.name)

                self.secondary.onOfferDecremented(item, holder.bindingAdapterPosition)

            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }

    }
}
