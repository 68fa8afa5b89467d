package app.repository

import androidx.lifecycle.o0_2
import app.offers.model.OfferFilter
import com.eldenex.android.R

class LoadCardItems {
    val items: o0_2<List<OfferFilter>>

    init {
        val data = mutableListOf<OfferFilter>()
        var filter: OfferFilter

        // The first entry is the enabled header; the six after it start disabled and each carry a
        // labelText key.
        data.add(
            OfferFilter().also {
                it.isEnabled = true
                it.label = R.string.load2Card_personalized_header
            }
        )

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_personalized
        }
        // labelText is set apart from label, so the string resource drives display while this
        // fixed key names the filter.
        filter.labelText = "Personalized"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_brand
        }
        filter.labelText = "BrandName"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_offer_expiry_date
        }
        filter.labelText = "OfferExpiryDate"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_offer_activate_date
        }
        filter.labelText = "OfferActiveDate"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_clip_type
        }
        filter.labelText = "OfferType"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.label = R.string.load2Card_value
        }
        filter.labelText = "OfferValue"
        data.add(filter)

        // The list is built in full before being handed over, so observers get all seven entries
        // in one value, in this order.
        val itemsLiveData = o0_2<List<OfferFilter>>()
        itemsLiveData.k(data)

        items = itemsLiveData
    }
}
