package app.main.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Opens a screen in place of a legacy screen, in the container that holds it, with the back
 * stack to return; a sheet or dialog screen (a [DialogFragment]) is shown over it instead. A screen
 * opened for a result answers with a fragment result under its request code (its
 * "fragmentResultCode" entry, as the app's screens set it); the legacy screen gets it in
 * handleFragmentResult.
 */
class Router(private val fragment: BaseFragment) {
    fun open(screen: Class<out Fragment>, bundle: Bundle?) {
        val manager = fragment.parentFragmentManager
        val opened = manager.fragmentFactory.instantiate(screen.classLoader!!, screen.name).apply { arguments = bundle }
        if (opened is DialogFragment) {
            opened.show(manager, screen.name)
        } else {
            manager.beginTransaction().replace(fragment.id, opened).addToBackStack(null).commit()
        }
    }

    fun openForResult(requestCode: Int, screen: Class<out Fragment>, bundle: Bundle) {
        fragment.parentFragmentManager.setFragmentResultListener(requestCode.toString(), fragment) { _, result ->
            fragment.handleFragmentResult(requestCode, result.getInt("fragmentResultCode"), result)
        }
        open(screen, bundle)
    }
}
