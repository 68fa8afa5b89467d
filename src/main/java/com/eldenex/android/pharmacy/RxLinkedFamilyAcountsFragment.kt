package com.eldenex.android.pharmacy

import android.app.Dialog
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.eldenex.android.R
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel
import app.binding.AlertOkButtonBinding
import app.fragments.support.DialogFragmentClickListener
import app.pharmacy.ui.IndexedFragmentClickListener
import app.pharmacy.ui.RxLinkedFamilyAccountsFragmentBase

/**
 * The family linked-accounts screen. The DI graph injects it through LinkedFamilyFragmentCallback;
 * it shows its view model's loading and error states, and the outcome of adding a family account
 * in a dialog. Its back button and the dialog's OK button run through the shared click hosts.
 */
class RxLinkedFamilyAcountsFragment :
    RxLinkedFamilyAccountsFragmentBase<RxLinkedFamilyAccountsViewModel>() {

    companion object {
        /** Read by the click hosts when their cases for this screen run (class initialisation; the value is not used). */
        const val defaultState = 0
    }

    public override val viewModel: RxLinkedFamilyAccountsViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_rx_linked_family_accounts

    override fun bindViews(view: View) {
        // Dismisses any open dialog, then goes back.
        view.findViewById<View>(R.id.family_accounts_back).setOnClickListener(IndexedFragmentClickListener(this, 0))
    }

    override fun initViews() {
        viewModel.loadingState.observe(this, Observer { isLoading ->
            if (isLoading) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        })
        viewModel.errorState.observe(this, Observer { error ->
            if (error != null) {
                showError(error)
            }
        })
        // The server's answer to adding a family account (its error message, or the SUCCESS status).
        viewModel.errorMessageLiveData.observe(this, Observer { message ->
            if (message != null) {
                showMessage(message)
            }
        })
        // Failures that are not network or API errors (those come through errorState).
        viewModel.familyAccountsLiveData.observe(this, Observer { failed ->
            if (failed != null && failed.status) {
                showMessage(failed.message)
            }
        })
    }

    /** Shows [message] as the screen's active dialog (the base's activeDialog, which the click hosts dismiss). */
    private fun showMessage(message: String) {
        dismissDialog()
        val dialog = Dialog(requireContext())
        val alert = AlertOkButtonBinding.inflate(dialog.layoutInflater)
        (alert.positiveButton as Button).setText(R.string.startup_ok)
        alert.message.text = message
        alert.positiveButton.setOnClickListener(DialogFragmentClickListener(this, 1))
        dialog.setContentView(alert.rootView)
        activeDialog = dialog
        dialog.show()
    }
}
