/*
 * Handles clicks for the points sheet and several pharmacy, transfer and scan screens, chosen by
 * action and applied to the shared target. Each branch wraps its work between
 * Callback.onClick_ENTER and onClick_EXIT, with the exit in finally. Action 0 sends the sheet's
 * input through host.parseAmount and writes the result back. Action 4 shows an error instead of
 * validating when the prescription list holds exactly nine entries. Actions 0 to 6 have branches,
 * and any other value runs the registration fragment's continue handler.
 */
package app.rewards.conversion;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldenex.android.R;
import com.eldenex.android.pharmacy.PasswordFragment;
import com.eldenex.android.pharmacy.RxLinkedAccountsFragment;
import com.eldenex.android.pharmacy.RxTransferFragment;
import com.eldenex.android.refill.RxByNumberFragment;
import com.eldenex.android.refill.RxTransferReviewFragment;
import com.eldenex.android.shop.UpcOfferByScanFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.binding.BonusCashBinding;

import app.barcode.scanner.BarcodeCameraController;

import app.dialog.DialogUtils;

import app.di.BaseFragment;

import app.pharmacy.ui.TransferDialogClickListener;

import app.ui.dialogs.PositiveButton;

import kotlin.jvm.internal.Intrinsics;

import com.dynatrace.android.callback.Callback;

import kotlin.Lazy;

/**
 * Click handler whose behaviour is selected by {@code action}.
 */
public final class RefillClickListener implements View.OnClickListener {

    /**
     * Cast in each branch. Its type must match action, or ClassCastException is thrown before
     * onClick_ENTER.
     */
    public final Object target;
    public final int action;

    public RefillClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ConversionPointsSheet sheet = (ConversionPointsSheet) target;
                int i = ConversionPointsSheet.DEFAULT_REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(sheet, "this$0");
                    ConversionPointsSheet.ConversionPointsHost host = sheet.host;
                    // Without a host, amount stays null and no parsing happens.
                    Object amount = null;
                    if (host != null) {
                        BonusCashBinding binding2 = sheet.binding;
                        if (binding2 != null) {
                            EditText editText = binding2.editText;
                            if (editText != null) {
                                // amount first holds the Editable contents. String.valueOf then
                                // turns it into the plain string that parseAmount takes.
                                amount = editText.getText();
                            }
                        }
                        // amount is then replaced by the parse result, so the field ends up
                        // showing whatever parseAmount returns for the typed text.
                        amount = host.parseAmount(String.valueOf(amount));
                    }
                    BonusCashBinding binding = sheet.binding;
                    if (binding != null) {
                        TextView textView = binding.editText;
                        if (textView != null) {
                            textView.setText(String.valueOf(amount));
                        }
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 1: {
                PasswordFragment fragment = (PasswordFragment) target;
                int i = PasswordFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Submission runs only when isInputValid returns true. Otherwise this branch
                    // does nothing more.
                    if (fragment.isInputValid()) {
                        fragment.submitPassword();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 2: {
                RxLinkedAccountsFragment fragment = (RxLinkedAccountsFragment) target;
                boolean z = RxLinkedAccountsFragment.isFeatureEnabled;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // activeDialog is null-checked, so a click when none is set does nothing.
                    Dialog dialog = fragment.activeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 3: {
                RxTransferFragment fragment = (RxTransferFragment) target;
                int i = RxTransferFragment.INITIAL_INDEX3;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The list items come from a resource array, and the chosen index goes to
                    // TransferDialogClickListener, which holds the fragment. This relies on the
                    // fragment being attached so that getContext is non-null.
                    new AlertDialog.Builder(fragment.getContext()).setItems(R.array.us_state_list, new TransferDialogClickListener(fragment)).show();
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 4: {
                RxByNumberFragment fragment = (RxByNumberFragment) target;
                int i = RxByNumberFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The view model is notified before the size check, so it hears about the
                    // click even when the error dialog blocks validation.
                    fragment.getViewModel().onManualEntryClicked();
                    // Only a size of exactly nine shows the error. For example, with eight items,
                    // validatePrescriptionNumber runs.
                    if (fragment.prescriptionAdapter.items.size() == 9) {
                        String message = fragment.getString(R.string.rx_prescriptions_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // The trailing lambda only returns Unit, so closing the alert triggers
                        // nothing further.
                        DialogUtils.INSTANCE.showAlertDialog(fragment, true, null, message, new PositiveButton(), null, () -> kotlin.Unit.INSTANCE);
                    } else {
                        fragment.validatePrescriptionNumber();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 5: {
                RxTransferReviewFragment fragment = (RxTransferReviewFragment) target;
                int h1 = RxTransferReviewFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    int i = TimePickerFragment.DEFAULT_VALUE;
                    // Opens the picker with "m" and true. TransferClickListener's default branch
                    // calls the same method with "j" and false.
                    fragment.showPickerDialog("m", true);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            case 6: {
                UpcOfferByScanFragment fragment = (UpcOfferByScanFragment) target;
                int i = UpcOfferByScanFragment.REQUEST_CODE;
                Callback.onClick_ENTER(view);
                try {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // getContext guards requireContext, which throws on a detached fragment, so a
                    // detached fragment is treated as having no flash.
                    boolean hasFlash = fragment.getContext() != null ? fragment.requireContext().getPackageManager().hasSystemFeature("android.hardware.camera.flash") : false;
                    BarcodeCameraController barcodeCameraController = fragment.scanController;
                    if (barcodeCameraController != null && hasFlash) {
                        barcodeCameraController.scheduleCameraAction();
                    }
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
            }
            default:
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) target;
                Lazy<String> fragmentTag = RAPharmacyFamilyRegistrationFragment.lazyLogger;
                Callback.onClick_ENTER(view);
                try {
                    // Any action outside 0 to 6 lands here. The static helper receives the
                    // fragment as an explicit argument.
                    RAPharmacyFamilyRegistrationFragment.onContinueClicked(fragment);
                    return;
                } finally {
                    Callback.onClick_EXIT();
                }
        }
    }
}
