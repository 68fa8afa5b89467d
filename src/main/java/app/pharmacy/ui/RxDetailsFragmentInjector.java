package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxDetailsFragment;

public interface RxDetailsFragmentInjector {
    /**
     * Called once per fragment from its base class on first attach.
     */
    void inject(RxDetailsFragment fragment);
}
