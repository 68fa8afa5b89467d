/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.eldenex.android.localriteaid

import androidx.fragment.app.Fragment

internal class LocalStoreFragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
