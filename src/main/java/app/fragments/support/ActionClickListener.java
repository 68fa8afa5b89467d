package app.fragments.support;

import android.app.Dialog;
import android.view.View;

import actions.ActionItem;
import actions.ItemActionListener;
import app.cards.CardItem;
import com.eldenex.android.home.Just4UPageFragment;
import com.eldenex.android.localriteaid.StoreDetailsFragment;
import com.eldenex.android.pharmacy.RxDetailsFragment;
import com.eldenex.android.signup.RAPasswordRecoveryFragment;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;
import instrumentation.ClickTracer;
import items.ListItem;

// Shared click listener: the action index selects which target handles the click.
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Every branch wraps its handler in ClickTracer enter/exit so tracing is closed even if
        // the handler throws.
        switch (this.action) {
            case 0: {
                Just4UPageFragment fragment = (Just4UPageFragment) this.target;
                ClickTracer.enter(view);
                try {
                    Just4UPageFragment.onItemViewClick(fragment, view);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 1: {
                StoreDetailsFragment fragment = (StoreDetailsFragment) this.target;
                ClickTracer.enter(view);
                try {
                    StoreDetailsFragment.onPrimaryActionClick(fragment);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 2: {
                RxDetailsFragment fragment = (RxDetailsFragment) this.target;
                ClickTracer.enter(view);
                try {
                    fragment.onPrimaryButtonClick();
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.target;
                ClickTracer.enter(view);
                try {
                    dialog.dismiss();
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 4: {
                // The target is cast to CardItem but only ListItem fields are read; listener, data
                // and payload must hold ItemActionListener and ActionItem values.
                ListItem item = (CardItem) this.target;
                ClickTracer.enter(view);
                try {
                    ((ItemActionListener) item.listener).onItemAction((ActionItem) item.data, item.payload);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            case 5: {
                RAPasswordRecoveryFragment fragment = (RAPasswordRecoveryFragment) this.target;
                ClickTracer.enter(view);
                try {
                    fragment.onViewClick(view);
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
            // Any action other than 0 to 5 lands here, so an unknown index is treated as the
            // registration fragment and its loadingDialog must be non-null.
            default: {
                RAPharmacyFamilyRegistrationFragment fragment = (RAPharmacyFamilyRegistrationFragment) this.target;
                ClickTracer.enter(view);
                try {
                    fragment.loadingDialog.dismiss();
                } finally {
                    ClickTracer.exit();
                }
                return;
            }
        }
    }
}
