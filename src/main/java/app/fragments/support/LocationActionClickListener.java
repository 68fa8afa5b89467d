/*
 * Routes clicks to six handlers, chosen by an action index fixed at construction. onClick casts
 * the stored target to the type the case expects and runs one action on it, such as a permission
 * check, a fragment call or a dialog dismissal. Each action is bracketed by Callback.onClick_ENTER
 * and onClick_EXIT in try/finally, so the exit call runs even if the action throws. A target of
 * the wrong type fails only when the view is clicked.
 */
package app.fragments.support;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.eldenex.android.MainActivity;
import com.eldenex.android.home.LocationAccessFragment;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import app.binding.ButtonPairBinding;
import com.dynatrace.android.callback.Callback;
import permissions.LocationPermissions;
import ui.MessageBanner;

// Shared click listener: the action index selects which target handles the click.
public final class LocationActionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed as View.OnCreateContextMenuListener because androidx Fragment and Dialog both
     * implement it, so every target used here fits.
     */
    public final View.OnCreateContextMenuListener target;
    public LocationActionClickListener(View.OnCreateContextMenuListener onCreateContextMenuListener, int i) {
        this.action = i;
        this.target = onCreateContextMenuListener;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 4 have their own cases; any other value, such as 5 or 9, goes to the
        // default.
        switch (this.action) {
            case 0: {
                LocationAccessFragment fragment = (LocationAccessFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    // When the permission is denied, the banner is shown instead of asking again;
                    // otherwise the activity is asked to request the permission.
                    if (LocationPermissions.isPermissionDenied(fragment.getActivity())) {
                        ButtonPairBinding binding = fragment.binding;
                        // The binding, its container and the banner are each null-checked; if any
                        // one is missing, no banner is shown and nothing fails.
                        if (binding != null) {
                            LinearLayout root = binding.container;
                            if (root != null) {
                                MessageBanner messageBanner = fragment.messageBanner;
                                if (messageBanner != null) {
                                    messageBanner.show(root);
                                }
                            }
                        }
                    } else {
                        // The host must be a MainActivity or this cast fails; a null activity
                        // skips the request.
                        MainActivity activity = (MainActivity) fragment.getActivity();
                        if (activity != null) {
                            activity.requestLocationPermission();
                        }
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 1: {
                LocalStoreFragment fragment = (LocalStoreFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    LocalStoreFragment.onStoreActionClick(fragment);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 2: {
                StoreDetailsFragment fragment = (StoreDetailsFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    StoreDetailsFragment.togglePharmacyHours(fragment);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.target;
                Callback.onClick_ENTER(view);
                try {
                    dialog.dismiss();
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            case 4: {
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    fragment.onViewClick(view);
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
            default: {
                // Unlike case 3, the dialog here is read from the fragment and may be null, in
                // which case the click does nothing.
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) this.target;
                Callback.onClick_ENTER(view);
                try {
                    Dialog dialog = fragment.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } finally {
                    Callback.onClick_EXIT();
                }
                return;
            }
        }
    }
}
