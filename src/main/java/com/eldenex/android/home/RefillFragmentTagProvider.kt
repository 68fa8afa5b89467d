/*
 * A singleton function that returns the fixed tag string RefillFragment.
 */
package com.eldenex.android.home

internal object RefillFragmentTagProvider : () -> String {
    override fun invoke(): String {
        return "RefillFragment"
    }
}
