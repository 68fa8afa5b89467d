package com.eldenex.android

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.a4_2
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.eldenex.logic.BaseViewModel
import common.DialogData
import common.Logger
import dialogs.showDialog
import errors.ApiException
import id.q_2
import injection.ViewModelFactory
import javax.inject.Inject
import jd.s9_2
import networking.LegacyHttpException

abstract class BaseFragment<VM : ViewModel> : DialogFragment(), LifecycleEventObserver {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @JvmField
    var currentDialog: Dialog? = null

    val logger = Logger(javaClass)

    abstract fun getViewModel(): VM
    abstract fun setupViews()
    abstract fun bindView(view: View, savedInstanceState: Bundle?)
    abstract fun getLayoutId(): Int

    lateinit var binding: y5.d_2

    @JvmField
    var progressDialog: Dialog? = null

    @JvmField
    var alertDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each BaseViewModel error opens an alert without details, and each loading emission opens
        // a new progress dialog, replacing any held reference. Observers are tied to the fragment
        // lifecycle, not the view's.
        if (getViewModel() is BaseViewModel) {
            (getViewModel() as BaseViewModel).error.observe(this, FunctionObserver<Throwable> { showError(it, false) })
            (getViewModel() as BaseViewModel).loading.observe(this, FunctionObserver<Any?> { showProgress() })
        }
        setupViews()
        // Restores from the fragment arguments, not the saved instance state, so overrides see the
        // same bundle on every creation.
        onRestoreState(arguments)
    }

    open fun onRestoreState(savedInstanceState: Bundle?) {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering on the view lifecycle means the scene callbacks below follow the view, and
        // the observer is dropped when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(this)
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindView(view, savedInstanceState)
    }

    /**
     * Only used when shown as a dialog; the title bar is removed and the dialog is kept so
     * dismissDialog can close it.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        currentDialog = dialog
        return dialog
    }

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onResumeScene()
            Lifecycle.Event.ON_PAUSE -> onPauseScene()
            Lifecycle.Event.ON_STOP -> onStopScene()
            Lifecycle.Event.ON_DESTROY -> onDestroyScene()
            else -> {}
        }
    }

    open fun onResumeScene() {
        (activity as MainActivity?)!!.onFragmentAttached(this)
        addScene(this)
    }

    open fun onPauseScene() {
        removeScene()
    }

    open fun onDestroyScene() {
        dismissProgress()
    }

    open fun onStopScene() {}

    open fun addScene(scene: Any) {
        logger.info("Adding scene :$scene")
    }

    open fun removeScene() {
        logger.info("Removing scene :$this")
    }

    open fun onBack() {
        navigateUp()
    }

    fun navigateUp() {
        q_2.k(this).s()
    }

    /**
     * For an ApiException wrapping a LegacyHttpException, the server's error message is shown
     * instead of the exception message. The alert cannot be cancelled, only dismissed.
     */
    fun showError(error: Throwable, showDetails: Boolean) {
        alertDialog = requireActivity().showDialog(
            DialogData(DialogData.DialogType.ALERT).apply {
                cancelable = false
                message = if (error is ApiException && error.cause is LegacyHttpException) (error.cause as LegacyHttpException).errorMessage else error.message
                title = R.string.error
                details = if (showDetails) s9_2.A(error) else ""
            },
            onDismiss = {
                alertDialog?.dismiss()
                alertDialog = null
            }
        )
    }

    fun showProgress() {
        // Overwrites progressDialog without dismissing the previous one, so only the latest is
        // closed by dismissProgress.
        progressDialog = requireActivity().showDialog(
            DialogData(DialogData.DialogType.PROGRESS).apply { cancelable = false }
        )
    }

    fun displayDialog(data: DialogData) {
        // Any dialog held in currentDialog is closed first so only one is shown at a time.
        dismissDialog()
        val messageRes = data.messageRes
        // A resource id of zero or less means none; the plain message is used then.
        val message = if (messageRes > 0) getString(messageRes) else data.message
        when (data.type) {
            DialogData.DialogType.ALERT -> {
                val builder = AlertDialog.Builder(requireActivity())
                val view = requireActivity().layoutInflater.inflate(R.layout.eldenex_alert_with_ok_button, null)
                builder.setView(view)
                val titleView = view.findViewById<TextView>(R.id.alert_title)
                val titleRes = data.title
                // With no title resource the layout's default title stays.
                if (titleRes > 0) {
                    titleView.setText(titleRes)
                }
                view.findViewById<TextView>(R.id.alert_message).text = message
                view.findViewById<Button>(R.id.alert_btn_positive).setOnClickListener { dismissDialog() }
                val dialog = builder.create()
                dialog.show()
                currentDialog = dialog
            }
            DialogData.DialogType.PROGRESS -> {
                val dialog = Dialog(requireContext())
                // Transparent window so only the loader layout is visible.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(data.cancelable)
                dialog.setContentView(R.layout.dialog_loader)
                dialog.show()
                currentDialog = dialog
            }
        }
        logger.info("Showing Dialog :$currentDialog")
    }

    fun dismissProgress() {
        // Dismissing against a destroyed activity is skipped; the reference is cleared in every
        // case.
        if (progressDialog != null && progressDialog!!.isShowing) {
            val hostActivity: Activity? = activity
            if (hostActivity != null && !hostActivity.isDestroyed) {
                progressDialog?.dismiss()
            }
        }
        progressDialog = null
    }

    fun setComposeContent(composeView: ComposeView, composable: o1.a_2) {
       composeView.apply {
            setViewCompositionStrategy(
                a4_2.a_2.a
            )
            setContent {
                composable()
            }
        }
    }

    open fun dismissDialog() {
        logger.info("dismissing Dialog :$currentDialog")
        val dialog = currentDialog
        // The reference is kept after dismissal, so a later call only logs and skips the dismiss.
        if (dialog != null) {
            if (dialog.isShowing) dialog.dismiss()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        // The status bar colour changes only when t0() is true; the flag is needed for the window
        // to draw that colour.
        if (t0()) {
            val window: Window = requireActivity().window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(requireContext(), color))
        }
    }

}
