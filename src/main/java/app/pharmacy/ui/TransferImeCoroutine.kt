/*
 * Makes the transfer phone field single-line and sets its keyboard action to done when the
 * transfer-all switch is checked, and to next otherwise. A null field is skipped.
 */
package app.pharmacy.ui

import com.eldenex.android.pharmacy.RxTransferFragment

suspend fun transferImeCoroutine(fragment: RxTransferFragment) {
    val transferPhoneField = fragment.transferPhoneField
    transferPhoneField?.setMaxLines(1)
    val transferPhoneField2 = fragment.transferPhoneField
    // 6 = IME_ACTION_DONE, 5 = IME_ACTION_NEXT
    transferPhoneField2?.setImeOptions(if (fragment.transferAllSwitch != null && fragment.transferAllSwitch?.isChecked == true) 6 else 5)
}
