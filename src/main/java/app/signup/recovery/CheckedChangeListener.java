/*
 * Keeps the form's continue button in step with the checkbox whose id is
 * pharmacy_signup_check_content. Checking it enables the button and gives it a green rounded
 * background, but only if questionOptions1 is non-empty. Unchecking it disables the button and
 * gives it a black rounded background. Each update walks fragment.binding, then headerBinding,
 * then buttonBar, so a missing binding at any level turns that step into a no-op instead of a
 * crash.
 */
package app.signup.recovery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.CompoundButton;

import com.eldenex.android.R;
import com.eldenex.android.signup.RAPharmacyFamilyRegistrationFragment;

import app.binding.FormBinding;
import app.binding.ScaffoldBinding;
import intrinsics.Intrinsics;
import tags.FragmentTag;
import v4.ColorResources;
import views.ButtonBarBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Read on every callback rather than cached, so the current binding and question list are
     * always used.
     */
    public final RAPharmacyFamilyRegistrationFragment fragment;

    public CheckedChangeListener(RAPharmacyFamilyRegistrationFragment registrationFragment) {
        this.fragment = registrationFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FragmentTag lazyLogger = RAPharmacyFamilyRegistrationFragment.lazyLogger;
        RAPharmacyFamilyRegistrationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(compoundButton);
        Drawable drawable = null;
        if (isChecked) {
            // Both conditions must hold for enabling. Checking the box while questionOptions1 is
            // empty leaves the button as it was, and checks from any other button id are ignored.
            if (compoundButton.getId() == R.id.pharmacy_signup_check_content && fragment.questionOptions1.size() != 0) {
                ScaffoldBinding binding1 = fragment.binding;
                FormBinding formBinding1;
                ButtonBarBinding buttonBarBinding;
                // The binding chain is walked again for the background step below, so each step
                // sees the binding as it is at that moment and tolerates it being null.
                Button continueButton = (binding1 == null || (formBinding1 = binding1.headerBinding) == null || (buttonBarBinding = formBinding1.buttonBar) == null) ? null : (Button) buttonBarBinding.button;
                if (continueButton != null) {
                    continueButton.setEnabled(true);
                }
                ScaffoldBinding binding2 = fragment.binding;
                FormBinding formBinding2;
                ButtonBarBinding buttonBarBinding1;
                Button continueButton1 = (binding2 == null || (formBinding2 = binding2.headerBinding) == null || (buttonBarBinding1 = formBinding2.buttonBar) == null) ? null : (Button) buttonBarBinding1.button;
                if (continueButton1 != null) {
                    Context context1 = fragment.getContext();
                    // When the fragment has no context, drawable stays null, so
                    // setBackground(null) still runs and clears the background rather than leaving
                    // the previous one.
                    if (context1 != null) {
                        Object instance = ColorResources.lock;
                        drawable = ColorResources.DrawableResolver.getDrawable(context1, R.drawable.button_bg_rounded_corners_rite_aid_green);
                    }
                    continueButton1.setBackground(drawable);
                }
            }
        } else if (compoundButton.getId() == R.id.pharmacy_signup_check_content) {
            ScaffoldBinding binding3 = fragment.binding;
            FormBinding formBinding3;
            ButtonBarBinding buttonBarBinding2;
            Button continueButton2 = (binding3 == null || (formBinding3 = binding3.headerBinding) == null || (buttonBarBinding2 = formBinding3.buttonBar) == null) ? null : (Button) buttonBarBinding2.button;
            if (continueButton2 != null) {
                continueButton2.setEnabled(false);
            }
            ScaffoldBinding binding4 = fragment.binding;
            FormBinding formBinding4;
            ButtonBarBinding buttonBarBinding3;
            Button continueButton3 = (binding4 == null || (formBinding4 = binding4.headerBinding) == null || (buttonBarBinding3 = formBinding4.buttonBar) == null) ? null : (Button) buttonBarBinding3.button;
            if (continueButton3 != null) {
                Context context2 = fragment.getContext();
                // A null context leaves drawable null here too, and the button ends up with no
                // background instead of the black one.
                if (context2 != null) {
                    Object instance = ColorResources.lock;
                    drawable = ColorResources.DrawableResolver.getDrawable(context2, R.drawable.button_bg_rounded_corners_black);
                }
                continueButton3.setBackground(drawable);
            }
        }
    }
}
