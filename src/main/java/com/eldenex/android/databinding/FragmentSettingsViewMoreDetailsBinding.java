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

/** View binding for res/layout/fragment_settings_view_more_details.xml (the build has no view-binding generator). */
public final class FragmentSettingsViewMoreDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ComposeView composeAboutAppView;

    private FragmentSettingsViewMoreDetailsBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeAboutAppView) {
        this.rootView = rootView;
        this.composeAboutAppView = composeAboutAppView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsViewMoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_view_more_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsViewMoreDetailsBinding bind(@NonNull View rootView) {
        return new FragmentSettingsViewMoreDetailsBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_about_app_view));
    }
}
