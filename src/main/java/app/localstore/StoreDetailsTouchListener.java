/*
 * Lets the touched view keep a gesture from the store details scroll view: on press the scroll
 * view is asked not to intercept touches, on release it may intercept again.
 */
package app.localstore;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import databinding.StoreDetailsBinding;

import kotlin.jvm.internal.Intrinsics;

import com.eldenex.android.localriteaid.StoreDetailsFragment;

public final class StoreDetailsTouchListener implements View.OnTouchListener {
    public final StoreDetailsFragment fragment;

    public StoreDetailsTouchListener(StoreDetailsFragment storeDetailsFragment) {
        this.fragment = storeDetailsFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        StoreDetailsFragment storeDetailsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(storeDetailsFragment, "this$0");
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1) {
                StoreDetailsBinding liveDataObserver = storeDetailsFragment.binding;
                // With no binding nothing is changed, but the event is still consumed.
                NestedScrollView nestedScrollView = liveDataObserver != null ? liveDataObserver.scrollView : null;
                if (nestedScrollView != null) {
                    nestedScrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
            // Every action other than down, moves included, returns true and so is consumed here.
            return true;
        }
        StoreDetailsBinding liveDataObserver2 = storeDetailsFragment.binding;
        NestedScrollView nestedScrollView2 = liveDataObserver2 != null ? liveDataObserver2.scrollView : null;
        if (nestedScrollView2 != null) {
            nestedScrollView2.requestDisallowInterceptTouchEvent(true);
        }
        // Down returns false, so the view's own handling still sees the press.
        return false;
    }
}
