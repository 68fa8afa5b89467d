/*
 * Watches the search field and, after each text change, asks the fragment to update its scroll
 * padding; the other two callbacks do nothing.
 */
package app.refill.rx

import android.text.Editable
import android.text.TextWatcher
import com.eldenex.android.refill.RxByNumberFragment

internal class RxByNumberSearchWatcher(val fragment: RxByNumberFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        fragment.updateScrollPadding()
    }
}
