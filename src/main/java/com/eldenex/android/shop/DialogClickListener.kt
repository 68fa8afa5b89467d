/*
 * Sends the loyalty dialog's button clicks to the shop presenter, picking the action by mode. Mode
 * 0 declines, mode 1 accepts and then starts enrollment, and any other mode throws.
 */
package com.eldenex.android.shop

import android.content.DialogInterface
class DialogClickListener internal constructor(
    private val mode: Int,
    private val target: Any
) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.mode) {
            0 -> ShopFragment.getPresenter(target as ShopFragment)!!.onLoyaltyDeclined()
            1 -> {
                ShopFragment.getPresenter(target as ShopFragment)!!.onLoyaltyAccepted()
                ShopFragment.getPresenter(target)!!.startLoyaltyEnrollment()
            }
            else -> throw NullPointerException()
        }
    }
}
