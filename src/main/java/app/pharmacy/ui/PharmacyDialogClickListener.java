package app.pharmacy.ui;

import android.app.Dialog;
import android.view.View;

import com.eldenex.android.pharmacy.PharmacyFragment;

public final class PharmacyDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PharmacyFragment fragment;

    public PharmacyDialogClickListener(Dialog dialog, PharmacyFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        PharmacyFragment fragment = this.fragment;
        int i = PharmacyFragment.DEFAULT_VALUE;
        // Every e call is paired with exactly one f call, even if validation throws, and the
        // exception still propagates.
        wc.a_2.e(v);
        try {
            PharmacyFragment.validateAndBrowseChat(dialog, fragment);
            wc.a_2.f();
            return;
        } catch (Throwable e) {
            wc.a_2.f();
            throw e;
        }
    }
}
