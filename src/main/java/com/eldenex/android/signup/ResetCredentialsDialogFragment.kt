/*
 * A dialog that shows the "title" argument and two buttons. Each button first tells the listener,
 * if one is set, and then dismisses the dialog.
 */
package com.eldenex.android.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import binding.DialogResetCredentialsBinding

class ResetCredentialsDialogFragment : DialogFragment() {

    interface DialogListener {
        fun onDismiss()
        fun onEmailRequested()
    }

    private var binding: DialogResetCredentialsBinding? = null
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    public var listener: DialogListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        arguments?.let { args ->
            val from = args.getString("from", "")
            val title = args.getString("title", "")
            // onCreateView has already set binding. A missing "title" argument shows empty text.
            binding?.dialogTitle?.setText(title)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        DialogResetCredentialsBinding.inflate(inflater, container, false).also {
            binding = it
        }

        // Requesting no title must happen before the dialog's content is set, which DialogFragment
        // does only after onCreateView returns.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding?.btnDismiss?.setOnClickListener {
                listener?.onDismiss()
                dismiss()
            }

            binding?.btnEmail?.setOnClickListener {
                listener?.onEmailRequested()
                dismiss()
            }

        return binding?.root
    }
}
