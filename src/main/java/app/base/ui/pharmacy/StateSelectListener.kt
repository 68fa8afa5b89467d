package app.base.ui.pharmacy

import android.content.DialogInterface
import com.eldenex.android.pharmacy.RxImmunizationRequestFragment

/** The state picker's answer: the chosen "Name (XX)" entry goes into the form's state field. */
class StateSelectListener(private val target: RxImmunizationRequestFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        target.state?.setText(target.states!![which])
    }
}
