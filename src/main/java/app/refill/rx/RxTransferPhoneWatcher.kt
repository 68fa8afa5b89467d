/*
 * Attached to manIpRxPhone in RxTransferBaseFragment.bindViews. After each edit it rechecks the
 * form by calling updateSubmitVisibility on its owner.
 */
package app.refill.rx

import android.text.Editable
import android.text.TextWatcher

class RxTransferPhoneWatcher(
  val owner: RxTransferBaseFragment<*>,
) : TextWatcher {
    public override fun onTextChanged(
      text: CharSequence?,
      start: Int,
      before: Int,
      count: Int,
    ) {
    }

    public override fun beforeTextChanged(
      text: CharSequence?,
      start: Int,
      count: Int,
      after: Int,
    ) {
    }

    /**
     * Runs once the edit is applied, so the visibility check sees the new text.
     */
    public override fun afterTextChanged(text: Editable?) {
      owner.updateSubmitVisibility()
    }
}
