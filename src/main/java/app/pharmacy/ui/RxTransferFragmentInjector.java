package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxTransferFragment;

public interface RxTransferFragmentInjector {
    /**
     * Called once per fragment from its base class on first attach.
     */
    void inject(RxTransferFragment fragment);
}
