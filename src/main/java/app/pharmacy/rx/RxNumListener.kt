package app.pharmacy.rx

/**
 * Listener for selecting a prescription number.
 */
interface RxNumListener {
    /**
     * Called when a prescription is selected.
     * @param rxNum The selected prescription data.
     * @param position The position of the selection.
     */
    fun onRxNumSelected(rxNum: PrescriptionData2, position: Int)
}
