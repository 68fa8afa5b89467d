package com.eldenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/fragment_info.xml (the build has no view-binding generator). */
public final class FragmentInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeViewInfo;

    private FragmentInfoBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeViewInfo) {
        this.rootView = rootView;
        this.composeViewInfo = composeViewInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInfoBinding bind(@NonNull View rootView) {
        return new FragmentInfoBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_view_info));
    }
}
