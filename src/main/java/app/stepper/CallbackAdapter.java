/*
 * Adapts a Kotlin function to the date picker's u_2 interface: each call to a forwards its single
 * argument to the stored function.
 */
package app.stepper;

import com.google.android.material.datepicker.u_2;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements u_2 {
    public final Function1 callback;

    public CallbackAdapter(SelectionCallback function1) {
        this.callback = function1;
    }

    @Override // com.google.android.material.datepicker.u_2
    public final void a(Object obj) {
        this.callback.invoke(obj);
    }
}
