package com.eldenex.android.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.eldenex.android.R

/** View binding for res/layout/layout_loading_dialog.xml, a spinner dialog (the build has no view-binding generator). */
class LayoutLoadingDialogBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): LayoutLoadingDialogBinding =
            LayoutLoadingDialogBinding(inflater.inflate(R.layout.layout_loading_dialog, null, false))
    }
}
