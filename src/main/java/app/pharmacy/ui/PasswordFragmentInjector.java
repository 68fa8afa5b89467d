package app.pharmacy.ui;

import com.eldenex.android.pharmacy.PasswordFragment;

public interface PasswordFragmentInjector {
    /**
     * Called once per fragment from its base class on first attach.
     */
    void inject(PasswordFragment fragment);
}
