/*
 * Action that turns refill back on through the refill fragment's view model when invoked.
 */
package app.fragments.support

import com.eldenex.android.home.RefillFragment

class EnableRefillAction(val fragment: RefillFragment) : Function0<Unit> {
    override public operator fun invoke() {
        fragment.viewModel.setRefillEnabled(true)
    }
}
