/*
 * Adapts the fragment result callback to two Kotlin lambdas, choosing one from a cancel flag
 * stored in the result bundle.
 */
package app.flow.util;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentResultAdapter implements androidx.fragment.app.FragmentResultListener {
    public final Function1 okCallback;
    public final Function0 cancelledCallback;

    public FragmentResultAdapter(Function0 cancelledCallback, Function1 ok) {
        this.okCallback = ok;
        this.cancelledCallback = cancelledCallback;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // A missing flag reads as false, so a bundle without it goes to the ok callback, which
        // receives the whole bundle; the request key is ignored.
        if (bundle.getBoolean("FRAGMENT_RESULT_CANCELLED", false)) {
            this.cancelledCallback.invoke();
        } else {
            this.okCallback.invoke(bundle);
        }
    }
}
