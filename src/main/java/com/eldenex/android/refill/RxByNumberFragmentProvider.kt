/*
 * Returns the fragment it was built with on every call.
 */
package com.eldenex.android.refill

import androidx.fragment.app.Fragment

class RxByNumberFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
