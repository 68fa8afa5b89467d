/*
 * A clickable span that runs the action held in the shared ObjectRef, then asks the fragment's
 * view model to load nearby stores.
 */
package app.refill.rx

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.eldenex.android.refill.RxByNumberFragment
import kotlin.jvm.internal.Ref

class RxStoreLinkSpan(
  val onClickAction: Ref.ObjectRef<() -> Unit>,
  val fragment: RxByNumberFragment,
) : ClickableSpan() {
  public override fun onClick(textView: View) {
    // The element is read at click time, so it picks up the dismiss action set later by
    // RxStoreDialogFactory.
    onClickAction.element.invoke()
    fragment.viewModel.loadNearbyStores()
  }

  public override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    ds.setUnderlineText(false)
  }
}
