/*
 * Callback that calls subscribeBarcodeScans on the given RefillFragment when invoked.
 */
package app.fragments.support

import com.eldenex.android.home.RefillFragment

class RefillFragmentResetAction(val fragment: RefillFragment) : Function0<Unit> {

    override fun invoke() = with(fragment) {
        subscribeBarcodeScans()
    }
}
