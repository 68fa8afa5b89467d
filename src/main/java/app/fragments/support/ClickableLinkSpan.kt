/*
 * Link span that disables refill when tapped, after running the shared holder's action, and draws
 * its link without underline.
 */
package app.fragments.support

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.eldenex.android.home.RefillFragment
import kotlin.jvm.internal.Ref

class ClickableLinkSpan(val cancel: Ref.ObjectRef<Function0<Unit>>, val fragment: RefillFragment): ClickableSpan() {

  override fun onClick(textView: View) {
    // The holder is read at click time, so whichever action was stored last is the one that runs.
    cancel.element.invoke()
    fragment.viewModel.setRefillEnabled(false)
  }

  override fun updateDrawState(texPaint: TextPaint) {
    super.updateDrawState(texPaint)
    texPaint.setUnderlineText(false)
  }
}
