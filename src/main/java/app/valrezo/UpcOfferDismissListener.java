/*
 * Handles dismissal of the fragment's active dialog by resuming the scan subscription and then
 * removing this listener from that dialog, so a later dismiss of the same dialog does not
 * subscribe again.
 */
package app.valrezo;

import android.app.Dialog;
import android.content.DialogInterface;

import com.eldenex.android.shop.UpcOfferByScanFragment;

public final class UpcOfferDismissListener implements DialogInterface.OnDismissListener {
  public final UpcOfferByScanFragment fragment;
  public UpcOfferDismissListener(UpcOfferByScanFragment upcOfferByScanFragment) {
    this.fragment = upcOfferByScanFragment;
  }
  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    UpcOfferByScanFragment upcOfferByScanFragment = fragment;

    // If no dialog is active, the dismiss does nothing; activeDialog is read again after
    // subscribeToScans before the listener is cleared.
    if(upcOfferByScanFragment.activeDialog != null){
     upcOfferByScanFragment.subscribeToScans();
     Dialog dialog = upcOfferByScanFragment.activeDialog;
     if (dialog != null) {
       dialog.setOnDismissListener(null);
     }
    }
  }
}
