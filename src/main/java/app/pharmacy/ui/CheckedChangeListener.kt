/*
 * Passes a checkbox toggle on a card to the card's ItemSelectionListener. Before that, it writes
 * the box's checked state into the card's ElviVioState.
 */
package app.pharmacy.ui

import android.widget.CheckBox
import android.widget.CompoundButton
import app.account4.ItemSelectionListener
import app.cards.CardItem
import pharmacy.ElviVioState

class CheckedChangeListener(
    private val position: Int,
    private val adapter: CardItem<*, *, *>,
) : CompoundButton.OnCheckedChangeListener {

    /**
     * primary must be an ElviVioState, secondary an ItemSelectionListener and buttonView a
     * CheckBox, or the casts throw ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Position 0 stores the state in isEmpty and any other position stores it in isError. Both
        // branches then report the same object and flag, so the listener sees the flag already
        // changed.
        when (position) {
            0 -> {
                (adapter.primary as ElviVioState).isEmpty = (buttonView as CheckBox).isChecked
                (adapter.secondary as ItemSelectionListener).setItemChecked(
                    adapter.primary as ElviVioState,
                    isChecked
                )
            }
            else -> {
                (adapter.primary as ElviVioState).isError = (buttonView as CheckBox).isChecked
                (adapter.secondary as ItemSelectionListener).setItemChecked(
                    adapter.primary as ElviVioState,
                    isChecked
                )
            }
        }
    }
}
