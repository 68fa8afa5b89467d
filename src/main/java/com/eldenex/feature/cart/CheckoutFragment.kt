/*
 * Hosts the checkout composable in a dialog and sends its link and close requests either to the
 * hosting activity or to this fragment, which then dismisses itself. Only the shop link and a
 * close end the sheet this way.
 */
package com.eldenex.feature.cart

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import app.checkout3.CheckoutContent
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui2.AppLinks
import dagger.hilt.android.AndroidEntryPoint
import app.links.LinkHandler
import app.sheet.DialogKeyListener
import paypal.PayPalDialogFragment

/**
 * Bottom sheet dialog that hosts the checkout screen content.
 */
@AndroidEntryPoint
class CheckoutFragment : PayPalDialogFragment(), LinkHandler {

    /**
     * Starts false and is never written here, so any change comes from CheckoutContent through
     * this shared state object.
     */
    private val visibilityState = mutableStateOf(false)

    @Composable
    override fun renderContent(navHostController: NavHostController) {
        val activity = getActivity()
        // The hosting activity's handler wins, so this fragment's openUri and close run only when
        // the activity is not a LinkHandler.
        val fragmentLinkHandler = if (activity is LinkHandler) activity else this
        CheckoutContent(
            navController = navHostController,
            linkHandler = fragmentLinkHandler,
            isCardUnMappedFromCart = visibilityState
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast requires super to return a BottomSheetDialog, or dialog creation throws.
        dialog.setOnKeyListener(DialogKeyListener(this, dialog as BottomSheetDialog))
        return dialog
    }

    override fun openUri(deepLink: Uri) {
        // Any other URI is ignored and the sheet stays open.
        if (deepLink == AppLinks.shopUrl) {
            dismiss()
        }
    }

    /** The checkout's back from its first screen (nothing left to navigate up to) closes the sheet. */
    override fun close() {
        dismiss()
    }
}
