/*
 * Once a BottomSheetDialog is shown, replaces the background of its Material bottom-sheet
 * container with the conversion-points drawable.
 */
package app.rewards.conversion

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldenex.android.R

class BottomSheetShowListener:DialogInterface.OnShowListener{
    /**
     * The cast throws if this listener is attached to any other dialog type, and the !! throws if
     * the container id is absent.
     */
    override fun onShow(dialog:DialogInterface){
        // Applies the custom background to the bottom sheet container
        ((dialog as BottomSheetDialog)
            .findViewById<View>(R.id.design_bottom_sheet)!!
        as FrameLayout).setBackgroundResource(
            R.drawable.bg_conversion_points
        )
    }
}
