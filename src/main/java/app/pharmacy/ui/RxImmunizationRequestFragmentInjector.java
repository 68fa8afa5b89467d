package app.pharmacy.ui;

import com.eldenex.android.pharmacy.RxImmunizationRequestFragment;

public interface RxImmunizationRequestFragmentInjector {
    /** The immunization request screen: its presenter and image loader. */
    void inject(RxImmunizationRequestFragment fragment);
}
