/*
 * Builds a fixed list of offer filter entries once, during construction, and exposes it to
 * observers through LiveData. The first entry is enabled and carries only a header string
 * resource. The six entries after it start disabled, and each pairs a string resource for display
 * with a fixed label key. The list keeps insertion order: header, then personalized, brand, expiry
 * date, activate date, type and value.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.offers.model.OfferFilter
import com.eldenex.android.R

class LoadCardItems {
    val items: MutableLiveData<List<OfferFilter>>

    init {
        val data = mutableListOf<OfferFilter>()
        // This var is reassigned in each block, so every entry added to data is a separate
        // OfferFilter object.
        var filter: OfferFilter

        // The header entry gets no label, unlike every entry after it.
        data.add(
            OfferFilter().also {
                it.isEnabled = true
                it.sortOrder = R.string.load2Card_personalized_header
            }
        )

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_personalized
        }
        // label is set apart from sortOrder, so the string resource drives display while this
        // fixed key names the filter.
        filter.label = "Personalized"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_brand
        }
        filter.label = "BrandName"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_offer_expiry_date
        }
        filter.label = "OfferExpiryDate"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_offer_activate_date
        }
        filter.label = "OfferActiveDate"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_clip_type
        }
        filter.label = "OfferType"
        data.add(filter)

        filter = OfferFilter().also {
            it.isEnabled = false
            it.sortOrder = R.string.load2Card_value
        }
        filter.label = "OfferValue"
        data.add(filter)

        val itemsLiveData = MutableLiveData<List<OfferFilter>>()
        // Assigning value directly calls setValue, which LiveData only allows on the main thread,
        // so this class must be constructed there.
        itemsLiveData.value = data

        // items is assigned only after the list is complete, so the first value observers receive
        // holds all seven entries.
        items = itemsLiveData
    }
}
