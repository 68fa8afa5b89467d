/*
 * Returns the same fragment it was built with on every call.
 */
package com.eldenex.android.rewards

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
