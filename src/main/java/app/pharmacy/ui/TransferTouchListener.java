package app.pharmacy.ui;

import android.view.MotionEvent;
import android.view.View;

import com.eldenex.android.pharmacy.RxTransferFragment;
import kotlin.jvm.internal.Intrinsics;

// Starts a coroutine on each touch without consuming the event.
public final class TransferTouchListener implements View.OnTouchListener {
    public final RxTransferFragment fragment;

    public TransferTouchListener(RxTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = RxTransferFragment.DEFAULT_VALUE;
        RxTransferFragment self = fragment;
        Intrinsics.f(self, "this$0");
        // A new coroutine starts on every touch event, so a single gesture can launch several.
        a00.o_2.y(self.c0())
                .b(new TransferImeCoroutine(self, null));
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }
}
