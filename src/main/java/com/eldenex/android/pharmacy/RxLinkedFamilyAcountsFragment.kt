package com.eldenex.android.pharmacy

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.eldenex.android.R
import com.eldenex.logic.pharmacy.RxLinkedFamilyAccountsViewModel
import app.pharmacy.ui.RxLinkedFamilyAccountsFragmentBase

/**
 * The family linked-accounts screen. The DI graph injects it through LinkedFamilyFragmentCallback;
 * it shows its view model's loading and error states.
 */
class RxLinkedFamilyAcountsFragment :
    RxLinkedFamilyAccountsFragmentBase<RxLinkedFamilyAccountsViewModel>() {

    public override val viewModel: RxLinkedFamilyAccountsViewModel by viewModels()

    override val layoutId: Int = R.layout.fragment_rx_linked_family_accounts

    override fun bindViews(view: View) {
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
    }
}
