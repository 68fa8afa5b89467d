/*
 * On each ON_RESUME event it passes the stored context to ContextChecks.isValid and invokes
 * popBackStack when that returns false; every other event returns without action.
 */
package app.more.ui;

import android.content.Context;

import sheet.ContextChecks;

public final class ContextResumeObserver implements androidx.lifecycle.e0_2 {

    public final Context context;

    public final kz.a_2 popBackStack;

    public ContextResumeObserver(Context context, kz.a_2 popBackStack) {
        this.context = context;
        this.popBackStack = popBackStack;
    }

    @Override // androidx.lifecycle.e0_2
    public final void j(androidx.lifecycle.g0_2 owner, androidx.lifecycle.u_2.a_2 event) {
        Context context = this.context;
        lz.l_2.f(context, "$context");
        kz.a_2 popBackStack = this.popBackStack;
        lz.l_2.f(popBackStack, "$popBackStack");
        switch (event) {
            case ON_RESUME:
                // Only a false result triggers the callback; a valid context on resume leaves the
                // current screen as it is.
                if (!ContextChecks.isValid(context)) {
                    popBackStack.invoke();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
