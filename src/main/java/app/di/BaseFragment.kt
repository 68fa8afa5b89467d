/*
 * Base for screens shown as a fragment or as a dialog fragment. onCreateView inflates layoutId and
 * registers the fragment on the view lifecycle, so that view's resume, pause, stop and destroy
 * events reach the onLifecycle hooks, and onViewCreated then calls bindViews. onCreate wires a
 * BaseViewModel's finishEvent and messageEvent to dismissDialog and showDialog, then runs
 * initViews and onInitialize. Three dialog slots are kept apart: activeDialog for message dialogs,
 * progressDialog for the loader and errorDialog for error alerts. brand and imageLoader are
 * lateinit and must be set before setComposeContent composes.
 */
package app.di

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.apierror.ApiException
import app.core.DebugLog
import app.core.MessageState
import app.ui.dialogs.showDialog
import app.ui2.Brand
import com.eldenex.android.R
import com.eldenex.core.networking.environment.eldenex.LegacyHttpException
import com.eldenex.logic.BaseViewModel
import coil.ImageLoader
import theme.BrandProvider

abstract class BaseFragment<out VM : ViewModel> : DialogFragment(), LifecycleEventObserver {

    internal lateinit var brand: Brand

    internal lateinit var imageLoader: ImageLoader

    val logger = DebugLog()

    /**
     * Holds either the fragment's own dialog from onCreateDialog or the last message dialog from
     * showDialog; dismissDialog closes whichever it holds.
     */
    @JvmField var activeDialog: Dialog? = null

    private var progressDialog: Dialog? = null
    private var errorDialog: Dialog? = null

    protected abstract fun bindViews(view: View)

    protected abstract val layoutId: Int

    protected abstract fun initViews()

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature has to be requested before content is set, so it is requested here,
        // before the DialogFragment attaches the view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // showDialog clears this reference when it still points at the fragment's own dialog, so
        // that showing a message never dismisses it.
        activeDialog = dialog
        return dialog
    }

    open fun dismissDialog() {
        logger.println("dismissing Dialog :$activeDialog")
        // The reference is kept after dismissing, so a second call finds the dialog no longer
        // showing and does nothing.
        activeDialog?.run { if (isShowing) dismiss() }
    }

    protected fun showDialog(data: MessageState) {
        // This fragment's own dialog (when it is shown as one) is not a message dialog and stays open.
        if (activeDialog === dialog) activeDialog = null
        dismissDialog()
        val messagePane =
            if (data.progress > 0) getString(data.progress) else data.title
        // The dialog built in either branch is already shown and becomes activeDialog.
        activeDialog = when (data.type) {
            MessageState.MessageType.PROGRESS -> Dialog(requireContext()).run {
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                // dismissible decides whether back or a touch outside can close the loader.
                setCancelable(data.dismissible)
                setContentView(R.layout.dialog_loader)
                show()
                this
            }
            MessageState.MessageType.ALERT -> {
                val builder = AlertDialog.Builder(requireActivity())
                val dialogView =
                    requireActivity().layoutInflater.inflate(R.layout.eldenex_alert_with_ok_button, null)
                builder.setView(dialogView)
                dialogView.findViewById<TextView>(R.id.alert_title).apply {
                    if (data.iconRes > 0) {
                        // iconRes is used as a string resource and set as the title text; with 0
                        // the title keeps its layout default.
                        setText(data.iconRes)
                    }
                }
                dialogView.findViewById<TextView>(R.id.alert_message).setText(messagePane)
                dialogView.findViewById<Button>(R.id.alert_btn_positive).run {
                    // Goes through dismissDialog, so it closes whatever activeDialog holds when
                    // the button is clicked.
                    setOnClickListener { dismissDialog() }
                }
                // apply returns the AlertDialog itself, so activeDialog holds the alert that is
                // shown.
                builder.create().apply {
                    show()
                }
            }
        }
        logger.println("Showing Dialog :$activeDialog")
    }

    /**
     * Dismisses currently active ProgressDialog if any
     */
    fun dismissProgressDialog() {
        progressDialog?.run {
            if (isShowing) {
                val hostActivity = activity
                // When the host activity is gone or destroyed, the dismiss is skipped, but the
                // reference is still dropped below.
                if (hostActivity != null && !hostActivity.isDestroyed) {
                    progressDialog?.dismiss()
                }
            }
        }
        progressDialog = null
    }

    /**
     * Shows a non-cancelable progress dialog on the screen.
     */
    fun showProgressDialog() {
        // One loader at most: shown again before it was dismissed (a load asked for again while the first ran), it
        // replaces the one it holds, which nothing would dismiss any more.
        dismissProgressDialog()
        val activityContext = requireActivity()
        // The returned dialog is kept so that dismissProgressDialog, and through it
        // onLifecycleDestroy, can close it.
        progressDialog = activityContext.showDialog(
            MessageState(type = MessageState.MessageType.PROGRESS)
                .apply {
                    dismissible = false
                }
        )
    }

    open fun onInitialize(savedInstanceState: Bundle?) {
    }

    fun onBackPressed() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    open fun onLifecycleResume() {
        // Set on each resume of the view lifecycle, so the most recently resumed screen wins.
        currentFragment = this
        addScene(this)
    }

    open fun onLifecyclePause() {
        removeScene()
    }

    open fun onLifecycleStop() {
    }

    open fun onLifecycleDestroy() {
        // Runs on the view's destroy, so a loader does not outlive the view that asked for it.
        dismissProgressDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only BaseViewModel subclasses deliver events; observers are tied to the fragment's own
        // lifecycle, not the view's.
        if (viewModel is BaseViewModel) {
            (viewModel as BaseViewModel).finishEvent.observe(this) { dismissDialog() }
            (viewModel as BaseViewModel).messageEvent.observe(this) { data: MessageState -> showDialog(data) }
        }
        // Runs before any view exists; views are bound later, in onViewCreated through bindViews.
        initViews()
        onInitialize(arguments)
    }

    open fun goBack() = onBackPressed()

    open fun addScene(scene: Any) {
        logger.println("Adding scene :$scene")
    }


    open fun removeScene() {
        logger.println("Removing scene :$this")
    }

    /**
     * The title is a LegacyHttpException's errorMessage when an ApiException wraps one, and
     * otherwise the throwable's message; the stack trace is shown only when showDetails is true,
     * otherwise the message is blank.
     */
    fun showError(throwable: Throwable, showDetails: Boolean = false) {
        val activityContext = requireActivity()
        // The alert's OK and Cancel run only onOk and onCancel (it never calls onDismiss), so both close
        // it: this alert, as a second error may have replaced errorDialog.
        var shown: Dialog? = null
        // Dismisses the alert captured in shown, not whatever errorDialog points at by then.
        val close = { shown?.dismiss(); errorDialog = null }
        errorDialog = activityContext.showDialog(
            MessageState(type = MessageState.MessageType.ALERT)
                .apply {
                    dismissible = false
                    title = if (throwable is ApiException && throwable.cause is LegacyHttpException) {
                        (throwable.cause as LegacyHttpException).errorMessage
                    } else {
                        throwable.message
                    }
                    iconRes = R.string.error
                    message = if (showDetails)
                        throwable.stackTraceToString() else ""
                },
            onCancel = close,
            onOk = close,
            onDismiss = {
                errorDialog?.dismiss()
                errorDialog = null
            }
        )
            .also { shown = it }
    }

    fun setComposeContent(view: ComposeView, content: @Composable () -> Unit) {
        // The composition is disposed when the view tree's lifecycle is destroyed, not merely when
        // the view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            BrandProvider(brand, imageLoader) {
                content()
            }
        }
    }

    /**
     * Sets the status bar color
     *
     * @param res resource id of the color
     */

    @Suppress("SameParameterValue")
    fun setStatusBarColor(res: Int) {
        // requireActivity and requireContext throw while the fragment is not attached, so the call
        // does nothing then.
        if (isAdded) {
            val window: Window = requireActivity().window
            // The status bar color takes effect only while the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), res))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0

        /** The screen resumed last; MainActivity hands activity results and location updates to it. */
        @JvmField
        var currentFragment: androidx.fragment.app.Fragment? = null
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Final, so subclasses react through the onLifecycle hooks; ON_CREATE and ON_START are
        // ignored.
        when (event) {
            Lifecycle.Event.ON_RESUME -> onLifecycleResume()
            Lifecycle.Event.ON_PAUSE -> onLifecyclePause()
            Lifecycle.Event.ON_STOP -> onLifecycleStop()
            Lifecycle.Event.ON_DESTROY -> onLifecycleDestroy()
            else -> {}
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered on the view lifecycle owner, so the hooks follow each new view; a recreated
        // view registers again on its new owner.
        viewLifecycleOwner.lifecycle.addObserver(this)
        return inflater.inflate(layoutId, container, false)
    }

}
