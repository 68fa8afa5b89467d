/*
 * Adapts a SetTrueOnSuccess function to SuccessListener, passing each success result to it
 * unchanged.
 */
package app.verification.ui;

import functions.Function1;

import tasks.SuccessListener;

public final class SuccessCallbackAdapter implements SuccessListener {
    public final Function1 callback;

    public SuccessCallbackAdapter(SetTrueOnSuccess setTrueOnSuccess) {
        this.callback = setTrueOnSuccess;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
