/*
 * Shows a small dialog with no title bar explaining the prescription number. The dialog is
 * cancelable and sized to its content, and its OK button is handled by MiscClickListener with
 * DEFAULT_VALUE.
 */
package app.rewards.conversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.ManualInputHelpBinding
import com.eldenex.android.R

class PrescriptionNumberFragment : DialogFragment() {

    private var binding: ManualInputHelpBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = ManualInputHelpBinding.inflate(inflater, container)
        dialog?.apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
        binding?.dialogTitle?.setText(R.string.title_prescription_number)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        binding?.okButton?.setOnClickListener(
            MiscClickListener(
                this, DEFAULT_VALUE
            )
        )
        return binding?.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding once the view is destroyed stops the fragment from holding on to a
        // view that no longer exists.
        binding = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
