/*
 * Writes a date picked in a DatePickerDialog into the form's dobDateText view as year, month and
 * day joined by hyphens.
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

public final class DobDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RAPharmacyFamilyRegistrationFragment fragment;

    public DobDateSetListener(RAPharmacyFamilyRegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        FragmentTag lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
        RAPharmacyFamilyRegistrationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ScaffoldBinding binding = fragment.binding;
        FormBinding formBinding;
        // If the fragment's binding or its headerBinding is null, for example after the view is
        // gone, the chosen date is dropped silently.
        TextView textView = (binding == null || (formBinding = binding.headerBinding) == null) ? null : formBinding.dobDateText;
        if (textView != null) {
            textView.setText(year + "-" + RAPharmacyFamilyRegistrationFragment.padTwoDigits(month + 1) + "-" + RAPharmacyFamilyRegistrationFragment.padTwoDigits(dayOfMonth));
        }
    }
}
