/*
 * Reads the controller's current back stack entry on each call; the result is null when the stack
 * is empty.
 */
package com.eldenex.android.home

import androidx.navigation.NavController

internal class NavBackStackEntryProvider(
    private val navController: NavController
): Function0<Any?>{
    override fun invoke(): Any? = navController.currentBackStackEntry
}
