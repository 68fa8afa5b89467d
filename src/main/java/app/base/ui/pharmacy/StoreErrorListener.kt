package app.base.ui.pharmacy

import android.content.DialogInterface
import com.eldenex.android.pharmacy.RxImmunizationRequestFragment
import com.eldenex.mvp.pharmacy.ImmunizationRequestPresenter

/** OK on "select a store": the user goes on to choose the store the request is for. */
class StoreErrorListener(private val target: RxImmunizationRequestFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        (target.getPresenter() as ImmunizationRequestPresenter?)?.changeStore()
    }
}
