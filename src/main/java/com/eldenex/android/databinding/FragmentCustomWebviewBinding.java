package com.eldenex.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/fragment_custom_webview.xml (the build has no view-binding generator). */
public final class FragmentCustomWebviewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final LinearLayout llWebViewHolder;

    @NonNull
    public final ProgressBar wvProgressDialog;

    private FragmentCustomWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView,
            @NonNull LinearLayout llWebViewHolder, @NonNull ProgressBar wvProgressDialog) {
        this.rootView = rootView;
        this.webView = webView;
        this.llWebViewHolder = llWebViewHolder;
        this.wvProgressDialog = wvProgressDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomWebviewBinding bind(@NonNull View rootView) {
        return new FragmentCustomWebviewBinding((FrameLayout) rootView, rootView.findViewById(R.id.webView),
                rootView.findViewById(R.id.llWebViewHolder), rootView.findViewById(R.id.wvProgressDialog));
    }
}
