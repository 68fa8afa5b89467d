/*
 * Adobe SDK callback that keeps the RAApplication it was created with; when called, it reads the
 * current store from the application's companion and checks that the stored application is
 * non-null.
 */
package app.di;

import com.eldenex.android.RAApplication;
import com.eldenex.core.localriteaid.Store;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationStartCallback implements com.adobe.marketing.mobile.AdobeCallback<Object> {
    public final RAApplication application;

    public ApplicationStartCallback(RAApplication application) {
        this.application = application;
    }

    @Override
    public final void call(Object obj) {
        Store store = RAApplication.Companion.getCurrentStore();
        RAApplication application = this.application;
        Intrinsics.checkNotNullParameter(application, "this$0");
    }
}
