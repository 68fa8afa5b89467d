/*
 * Counts back stack entries, skipping entries whose destination is a navigation graph.
 */
@file:JvmName("NavigationStackKt")

package app.flow.util

import android.annotation.SuppressLint
import androidx.navigation.NavController
import androidx.navigation.NavGraph

/**
 * The suppression is needed because currentBackStack is a restricted API.
 */
@SuppressLint("RestrictedApi")
fun NavController.countBackStackEntries() =
    currentBackStack.value.count {
        it.destination !is NavGraph
    }
