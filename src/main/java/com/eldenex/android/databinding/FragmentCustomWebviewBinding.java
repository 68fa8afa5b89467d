package com.eldenex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/fragment_custom_webview.xml (the build has no view-binding generator). */
public final class FragmentCustomWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentCustomWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomWebviewBinding bind(@NonNull View rootView) {
        return new FragmentCustomWebviewBinding((FrameLayout) rootView, rootView.findViewById(R.id.webView));
    }
}
