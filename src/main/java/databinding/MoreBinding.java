package databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/fragment_more.xml (the build has no view-binding generator). */
public final class MoreBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private MoreBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreBinding bind(@NonNull View rootView) {
        return new MoreBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_view_more));
    }
}
