package base

import android.app.Dialog
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.MessageState
import app.ui.dialogs.showDialog
import app.ui2.Brand
import coil.ImageLoader
import com.eldenex.android.MainActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the sign-up screens that inflate their own view (password recovery, pharmacy family
 * registration): the brand and image loader that the graph injects into each of them.
 */
abstract class BaseFragment : Fragment() {
    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader

    private var progressDialog: Dialog? = null

    /** The host activity; these screens are shown only inside MainActivity. */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /** A value held while the view exists (a view binding); it is dropped when the view is destroyed. */
    fun <T : Any> autoCleaned(): ReadWriteProperty<Fragment, T> = AutoCleanedValue()

    /** Shows message in an alert with an OK button that runs onOk. */
    fun alert(message: String?, onOk: (DialogInterface, Int) -> Unit): AlertDialog =
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, onOk)
            .show()

    /** Goes back to the previous screen of the navigation graph (the sign-up screens' back action). */
    fun onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    /** Shows a non-cancelable progress dialog; a second call replaces the first. */
    fun showProgressDialog() {
        dismissProgressDialog()
        progressDialog = requireActivity().showDialog(
            MessageState(type = MessageState.MessageType.PROGRESS).apply { dismissible = false }
        )
    }

    fun dismissProgressDialog() {
        progressDialog?.takeIf { it.isShowing }?.dismiss()
        progressDialog = null
    }

    private class AutoCleanedValue<T : Any> : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("${property.name} is read outside the fragment's view lifetime")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
            thisRef.viewLifecycleOwner.lifecycle.addObserver(this)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            value = null
        }
    }
}
