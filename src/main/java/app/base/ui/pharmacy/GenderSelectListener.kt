package app.base.ui.pharmacy

import android.content.DialogInterface
import com.eldenex.android.pharmacy.RxImmunizationRequestFragment

/** The gender picker's answer: the chosen label goes into the form's gender field. */
class GenderSelectListener(private val target: RxImmunizationRequestFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        target.gender?.setText(target.gender_list!![which])
    }
}
