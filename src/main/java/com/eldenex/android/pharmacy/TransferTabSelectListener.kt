/*
 * Shows only the section whose index matches the selected tab position and hides the others. It
 * then relabels the transfer button.
 */
package com.eldenex.android.pharmacy

import android.view.View
import com.eldenex.android.R
import ui.hideSoftInput

internal class TransferTabSelectListener(
    private val fragment: RxTransferFragment
) : TransferTabController.TransferTabSelectedCallback {
    override fun onTabSelected(position: Int) {
        val fragment = this.fragment
        val sectionIds = fragment.sectionIds
        val size = sectionIds.size

        for (i in 0 until size) {
            val context = fragment.activity
            if (context != null) {
                // This runs once per section while the fragment has an activity, so the keyboard
                // is hidden on every pass.
                hideSoftInput(context, 0)
            }

            val sectionId = sectionIds[i]
            // Every section id must have a view; a missing one throws.
            val sectionView = fragment.sectionViews[sectionId]!!

            // For example, position 1 with three sections shows index 1 and hides indexes 0 and 2.
            val visible = position == i
            sectionView.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Without a button the method stops here, after the sections are already updated.
        val button = fragment.transferButton ?: return
        // Position 2 gets the transfer label, and every other position gets the next label.
        val textResId = if (position == 2) {
            R.string.rx_transfer_btn
        } else {
            R.string.onb_button_next
        }
        button.setText(textResId)
    }
}
