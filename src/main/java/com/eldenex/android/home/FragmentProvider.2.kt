package com.eldenex.android.home

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment it was built with.
 */
class FragmentProvider(private val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
