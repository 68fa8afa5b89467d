package com.eldenex.android.home

import androidx.navigation.e_2

internal class NavBackStackEntryProvider(
    private val navController: e_2
): Function0<Any?>{
    /**
     * Returns whatever u() yields, which may be null.
     */
    override fun invoke(): Any? = navController.u()
}
