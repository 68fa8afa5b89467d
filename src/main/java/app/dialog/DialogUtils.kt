package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import analytics2.AnalyticsEvent
import app.analytics.bridge.AepEventForwarder
import app.analytics.bridge.invokeWith
import app.analytics.bridge.invokeWithUnit
import app.core.DebugLog
import app.di.BaseFragment
import app.ui.dialogs.NegativeButton
import app.ui.dialogs.PositiveButton
import authentication.biometric.BiometricHelper
import com.eldenex.android.MainActivity
import com.eldenex.android.R
import core.usecase.Mapper
import logging.Logger

public object DialogUtils {

    public fun showDialog(baseFragment: Fragment, isCancelable: Boolean, createView: (Dialog) -> View): Dialog {
        val context: Context = baseFragment.requireContext()
        val dialog: Dialog = Dialog(context)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(createView(dialog))
        dialog.show()
        return dialog
    }

    public fun showAlertDialog(
        fragment: Fragment,
        isCancelable: Boolean = true,
        title: Int? = null,
        message: String,
        positiveButton: PositiveButton = PositiveButton(),
        negativeButton: NegativeButton? = null,
        onDismiss: () -> Unit = {}
    ) {
        val context: Context = fragment.requireContext()
        val alertDialog: AlertDialog = AlertDialog.Builder(context).create()
        alertDialog.setCancelable(isCancelable)
        alertDialog.setOnDismissListener { onDismiss() }
        val dialogView: View = alertDialog.getLayoutInflater().inflate(R.layout.eldenex_alert_with_ok_button, null)
        val alertTitle: TextView = dialogView.findViewById(R.id.alert_title) as TextView
        if (title != null) {
            alertTitle.setText(context.getString(title))
            // 0 is View.VISIBLE and 8 is View.GONE, so a missing title takes up no space.
            alertTitle.setVisibility(0)
        } else {
            alertTitle.setVisibility(8)
        }
        val alertMessage: TextView = dialogView.findViewById(R.id.alert_message) as TextView
        alertMessage.setText(message)
        val buttonPositive: Button = dialogView.findViewById(R.id.alert_btn_positive) as Button
        buttonPositive.setTextColor(context.getColor(positiveButton.textColor))
        buttonPositive.setText(context.getString(positiveButton.text))
        // The dialog is dismissed before the callback runs, so onDismiss fires before the button
        // action.
        buttonPositive.setOnClickListener {
            alertDialog.dismiss()
            positiveButton.onClick()
        }
        val buttonNegative: Button = dialogView.findViewById(R.id.alert_btn_negative) as Button
        if (negativeButton != null) {
            buttonNegative.setTextColor(context.getColor(negativeButton.textColor))
            buttonNegative.setText(context.getString(negativeButton.text))
            buttonNegative.setOnClickListener {
                alertDialog.dismiss()
                negativeButton.onClick()
            }
            buttonNegative.setVisibility(0)
        } else {
            // Without a negative button its view is removed from the layout and only the positive
            // button shows.
            buttonNegative.setVisibility(8)
        }
        alertDialog.setView(dialogView)
        alertDialog.show()
    }

    /** Answers of a two-button confirmation. */
    interface DialogInteractionListener {
        fun onPositive()

        fun onNegative()
    }

    /** A plain message with an OK button. */
    public fun showMessage(message: String, activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Asks [title]/[message] with [positive] and [negative] buttons; [onCancel] runs when it is dismissed unanswered. */
    public fun showConfirmDialog(
        title: String,
        message: String,
        activity: Activity,
        listener: DialogInteractionListener,
        onCancel: DialogInterface.OnCancelListener?,
        positive: Int,
        negative: Int
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { _, _ -> listener.onPositive() }
            .setNegativeButton(negative) { _, _ -> listener.onNegative() }
            .setOnCancelListener(onCancel)
            .show()
    }

    /** The alert with a title and one button, as the Rx form and review screens show it. */
    public fun showAlertDialog(fragment: Fragment, title: Int, message: String, positiveButton: PositiveButton) {
        showAlertDialog(fragment, true, title, message, positiveButton)
    }

    /** Closes the dialog the screen has open, if any (a screen on BaseFragment keeps one). */
    public fun hideDialog(fragment: Fragment) {
        (fragment as? BaseFragment<*>)?.dismissDialog()
    }

    /**
     * Shows a picker [dialog] for [fragment] unless it is already added, in the fragment's own
     * manager and off its back stack (the navigation host keeps its back stack to its screens).
     */
    public fun attachFragment(fragment: Fragment, dialog: Fragment, transaction: FragmentTransaction) {
        if (!dialog.isAdded) {
            (dialog as DialogFragment).show(fragment.parentFragmentManager, null)
        }
    }

    public fun getMainActivity(fragment: Fragment): MainActivity? {
        // An IllegalStateException from the lookup is logged and turned into null.
        return try {
            fragment.requireActivity() as MainActivity
        } catch (e: IllegalStateException) {
            DebugLog.log("Require activity exception " + e.message + "  ")
            null
        }
    }

    public fun <R> invokeWithUnit(mapper: Mapper<Unit, R>): R {
        return mapper.invokeWithUnit()
    }

    public fun <T, R> invokeWith(mapper: Mapper<T, R>, value: T): R {
        return mapper.invokeWith(value)
    }

    /** Sends a screen's analytics event through its forwarder (the rewards tab's weekly ad link, the settings prompt). */
    @JvmStatic
    public fun sendEvent(tracker: AepEventForwarder, event: AnalyticsEvent) {
        tracker.map(event)
    }

    /** The rewards tab's screen-view event, sent each time the tab starts. */
    @JvmStatic
    public fun startEvent(): AnalyticsEvent =
        AnalyticsEvent("state", hashMapOf("pageName" to "rewards"))

    /**
     * Records the set-up screen's answer: either answer ends the first-time set-up (the password
     * screen no longer forces it), and biometric sign-in is on unless the user put it off ("Not now").
     */
    public fun setBiometricSetupSkipped(activity: AppCompatActivity, skipped: Boolean) {
        BiometricHelper.setBiometricEnabled(activity, !skipped)
        BiometricHelper.markFirstTimeSetUpDone(activity)
    }
}

/** Runs the mapper (an event forwarder, a repository call) on [input], as `eventSink(GetStoresError(error))`. */
operator fun <T, R> Mapper<T, R>.invoke(input: T): R = map(input)
