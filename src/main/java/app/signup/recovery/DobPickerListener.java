/*
 * Writes a date picked in a DatePickerDialog into the form's dobText view, not dobDateText, as
 * year, month and day joined by hyphens.
 */
package app.signup.recovery;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.binding.FormBinding;
import app.binding.ScaffoldBinding;
import intrinsics.Intrinsics;
import tags.FragmentTag;

public final class DobPickerListener implements DatePickerDialog.OnDateSetListener {
    public final RAPharmacyFamilyRegistrationFragment fragment;

    public DobPickerListener(RAPharmacyFamilyRegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        FragmentTag lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
        RAPharmacyFamilyRegistrationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ScaffoldBinding binding = fragment.binding;
        FormBinding formBinding;
        // A null binding or headerBinding means no view to update, so the pick is ignored rather
        // than failing.
        TextView textView = (binding == null || (formBinding = binding.headerBinding) == null) ? null : formBinding.dobText;
        if (textView != null) {
            textView.setText(year + "-" + RAPharmacyFamilyRegistrationFragment.padTwoDigits(month + 1) + "-" + RAPharmacyFamilyRegistrationFragment.padTwoDigits(dayOfMonth));
        }
    }
}
