package pharmacy

import com.eldenex.logic.pharmacy.PharmacyViewModel

/**
 * Pairs the card list, which may be null, with the listener for row clicks.
 */
data class PharmacyCardDataHolder(
    val pharmacyCardDataList: ArrayList<PharmacyCard>?,
    val cardListener: PharmacyViewModel.RowClickListener
)
