package com.eldenex.android

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

/**
 * Opens screens from a presenter screen on the navigation host that holds it, at the graph's own
 * destination of the screen's class where it has one (a sheet or dialog screen, a [DialogFragment]
 * that the graph holds no screen destination of, is shown over it instead), speaking the app's
 * fragment-result protocol: a screen opened for a result gets its request code as the "fragmentRequestKey"
 * argument, answers under that key with its "fragmentResultCode" and leaves by popping the
 * navigation host; [onResult] gets the request code, result code and answer. A screen opened this
 * way answers the same way with [finishWithResult].
 */
class Navigator(private val fragment: Fragment, private val onResult: (Int, Int, Bundle) -> Unit) {

    fun open(screen: Class<out Fragment>, bundle: Bundle?) {
        // The app's screens are DialogFragments too (app.di.BaseFragment): one the graph holds is navigated to.
        val navController = fragment.findNavController()
        val destination = destinationOf(navController.graph, screen.name)
        if (destination == null && DialogFragment::class.java.isAssignableFrom(screen)) {
            val manager = fragment.parentFragmentManager
            val dialog = manager.fragmentFactory.instantiate(screen.classLoader!!, screen.name) as DialogFragment
            dialog.arguments = bundle
            dialog.show(manager, screen.name)
            return
        }
        // The screens are destinations by class; one not in the graph yet joins it as it is opened. A nested graph's start
        // (the store locator starts store_graph) is reached through its graph: navigate(id) finds no node inside a nested graph.
        val destinationId = destination?.id ?: screen.name.hashCode()
        if (destination == null) {
            val fragments = navController.navigatorProvider.getNavigator(FragmentNavigator::class.java)
            navController.graph.addDestination(FragmentNavigator.Destination(fragments).apply {
                id = destinationId
                setClassName(screen.name)
            })
        }
        val graph = destination?.parent
        navController.navigate(if (graph != null && graph.startDestinationId == destinationId) graph.id else destinationId, bundle)
    }

    private fun destinationOf(graph: NavGraph, className: String): NavDestination? = graph.firstNotNullOfOrNull { node ->
        if (node is NavGraph) destinationOf(node, className) else node.takeIf { (it as? FragmentNavigator.Destination)?.className == className }
    }

    fun openForResult(requestCode: Int, screen: Class<out Fragment>, bundle: Bundle) {
        fragment.parentFragmentManager.setFragmentResultListener(requestCode.toString(), fragment) { _, result ->
            onResult(requestCode, result.getInt("fragmentResultCode"), result)
        }
        open(screen, Bundle(bundle).apply { putString("fragmentRequestKey", requestCode.toString()) })
    }

    /** Answers the screen that opened this one under its request key and leaves. */
    fun finishWithResult(resultCode: Int, bundle: Bundle) {
        val result = Bundle(bundle).apply { putInt("fragmentResultCode", resultCode) }
        fragment.setFragmentResult(fragment.arguments?.get("fragmentRequestKey").toString(), result)
        fragment.findNavController().popBackStack()
    }
}
