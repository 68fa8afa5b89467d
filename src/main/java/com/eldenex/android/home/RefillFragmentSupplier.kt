/*
 * Returns the fragment given at construction each time it is invoked.
 */
package com.eldenex.android.home

import androidx.fragment.app.Fragment

internal class RefillFragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
