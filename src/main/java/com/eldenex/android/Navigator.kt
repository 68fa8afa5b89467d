package com.eldenex.android

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens a screen for a result in place of a [BaseFragment] and hands its answer back to that
 * fragment's onNavigationResult; a screen opened this way answers with [finishWithResult].
 */
class Navigator(private val fragment: BaseFragment) {

    fun openForResult(requestCode: Int, screen: Class<out Fragment>, bundle: Bundle) {
        val manager = fragment.parentFragmentManager
        manager.setFragmentResultListener(RESULT_KEY + requestCode, fragment) { _, result ->
            fragment.onNavigationResult(requestCode, result.getInt(RESULT_CODE), result)
        }
        val next = manager.fragmentFactory.instantiate(fragment.requireContext().classLoader, screen.name)
        next.arguments = Bundle(bundle).apply { putInt(REQUEST_CODE, requestCode) }
        manager.beginTransaction()
            .replace(fragment.id, next)
            .addToBackStack(null)
            .commit()
    }

    /** Answers the screen that opened this one (if any) and closes this one. */
    fun finishWithResult(resultCode: Int, bundle: Bundle) {
        val manager = fragment.parentFragmentManager
        val arguments = fragment.arguments
        if (arguments != null && arguments.containsKey(REQUEST_CODE)) {
            val result = Bundle(bundle).apply { putInt(RESULT_CODE, resultCode) }
            manager.setFragmentResult(RESULT_KEY + arguments.getInt(REQUEST_CODE), result)
        }
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            manager.beginTransaction().remove(fragment).commit()
        }
    }

    companion object {
        private const val RESULT_KEY = "navigator.result."
        private const val REQUEST_CODE = "navigator.requestCode"
        private const val RESULT_CODE = "navigator.resultCode"
    }
}
