/*
 * A clickable text span that runs a callback held in a mutable reference, then tells the details
 * view model about the link click, and draws without an underline.
 */
package app.pharmacy.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.eldenex.android.pharmacy.RxDetailsFragment
import kotlin.jvm.internal.Ref

class ClickableLinkSpan(
    private val callback: Ref.ObjectRef<() -> Unit>,
    private val fragment: RxDetailsFragment,
) : ClickableSpan() {

    override fun onClick(textView: View) {
        // The reference is read at click time, so a callback set after the span was built is the
        // one that runs.
        callback.element.invoke()
        fragment.viewModel.onLinkClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
