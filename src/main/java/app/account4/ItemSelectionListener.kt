package app.account4

import pharmacy.ElviVioState

/**
 * Implementers receive selection and check changes per ElviVioState, plus one final callback
 * when the view is dismissed.
 */
interface ItemSelectionListener {
	/**
	 * Invoked when an item is selected.
	 *
	 * @param elviVioState the selected item
	 */
	fun onItemSelected(elviVioState: ElviVioState)

	/**
	 * Invoked when an item is checked or unchecked.
	 *
	 * @param elviVioState the affected item
	 * @param increaseAvailableQuantity true: increase the available quantity,
	 * false: decrease the available quantity
	 */
	fun setItemChecked(elviVioState: ElviVioState, increaseAvailableQuantity: Boolean)

	/**
	 * Invoked when the item selection view is dismissed.
	 */
	fun onDismissed()
}
