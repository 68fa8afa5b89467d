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

/** View binding for res/layout/fragment_app_settings.xml (the build has no view-binding generator). */
public final class FragmentAppSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeViewAppSettings;

    private FragmentAppSettingsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeViewAppSettings) {
        this.rootView = rootView;
        this.composeViewAppSettings = composeViewAppSettings;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
        return new FragmentAppSettingsBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_view_app_settings));
    }
}
