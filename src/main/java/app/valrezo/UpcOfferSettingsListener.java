/*
 * Dialog button handler that opens the system app-details settings screen for the host activity's
 * package and then dismisses the dialog.
 */
package app.valrezo;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.eldenex.android.shop.UpcOfferByScanFragment;

public final class UpcOfferSettingsListener implements DialogInterface.OnClickListener {

  public final UpcOfferByScanFragment fragment;


  public UpcOfferSettingsListener(UpcOfferByScanFragment upcOfferByScanFragment) {
    this.fragment = upcOfferByScanFragment;
  }


  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    // The button index is ignored, so every button runs the same action.
    UpcOfferByScanFragment upcOfferByScanFragment = fragment;

    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    // requireActivity throws IllegalStateException if the fragment is no longer attached when the
    // button is pressed.
    Uri fromParts = Uri.fromParts("package", fragment.requireActivity().getPackageName(), null);
    intent.setFlags(268435456);
    intent.setData(fromParts);
    upcOfferByScanFragment.requireActivity().startActivity(intent);
    dialogInterface.dismiss();
  }
}
