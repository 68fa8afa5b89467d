/*
 * Bundles nullable adapter items with their sheet listener; fromAPI defaults true.
 */
package app.delink

import com.eldenex.core.pharmacy.linkedaccounts.model.AdapterItem

data class RxLinkedSetData(
    val dataList: ArrayList<AdapterItem>?,
    val cardListener: DeLinkSheetListener,
    val fromAPI: Boolean = true,
)
