package app.delink

import adapter.AdapterItem

/**
 * A null dataList is allowed; fromAPI defaults to true when not given.
 */
data class RxLinkedSetData(
    val dataList: ArrayList<AdapterItem>?,
    val cardListener: DeLinkSheetListener,
    val fromAPI: Boolean = true,
)
