/*
 * Mirrors a switch's checked state into a conversion sheet's quantity input. When checked, the
 * text becomes the host's rounded value of the sheet's reward points, the plus button is disabled
 * and minus is enabled. When unchecked, the text is reset to 0, plus is enabled and minus is
 * disabled. Each button's enabled state and drawable change together. Every step reads
 * sheet.binding afresh and skips when it or the view is null, so a sheet without its views is left
 * unchanged.
 */
package app.rewards.conversion;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.eldenex.android.R;

import app.binding.BonusCashBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fills in the points and toggles the plus/minus buttons when the switch changes.
 */
public final class QuantityCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Sheet whose host, reward points and binding are read on every change.
     */
    public final ConversionPointsSheet fragment;

    public QuantityCheckedListener(ConversionPointsSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ConversionPointsSheet sheet = this.fragment;
        int i = ConversionPointsSheet.DEFAULT_REQUEST_CODE;
        // Throws for a null sheet before any view is touched.
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (isChecked) {
            Integer num = null;
            ConversionPointsSheet.ConversionPointsHost host = sheet.host;
            if (host != null) {
                // roundedPoints maps sheet.rewardPoints to the shown value. Without a host, no
                // rounding happens and num stays null.
                num = Integer.valueOf(host.roundedPoints(sheet.rewardPoints));
            }
            BonusCashBinding binding = sheet.binding;
            if (binding != null) {
                TextView textView = binding.editText;
                if (textView != null) {
                    textView.setText(String.valueOf(num));
                }
            }
            BonusCashBinding binding2 = sheet.binding;
            View view = binding2 != null ? binding2.plusButton : null;
            if (view != null) {
                // While checked, plus is disabled, so the filled value cannot be raised through
                // that button.
                view.setEnabled(false);
            }
            BonusCashBinding binding3 = sheet.binding;
            View view2 = binding3 != null ? binding3.plusButton : null;
            if (view2 != null) {
                view2.setBackgroundResource(R.drawable.ic_plus_disabled);
            }
            BonusCashBinding binding4 = sheet.binding;
            View view3 = binding4 != null ? binding4.minusButton : null;
            if (view3 != null) {
                view3.setEnabled(true);
            }
            BonusCashBinding binding5 = sheet.binding;
            View view4 = binding5 != null ? binding5.minusButton : null;
            if (view4 != null) {
                view4.setBackgroundResource(R.drawable.ic_minus);
                return;
            }
            return;
        }
        BonusCashBinding binding6 = sheet.binding;
        if (binding6 != null) {
            TextView textView2 = binding6.editText;
            if (textView2 != null) {
                // Unchecking always writes 0 and discards whatever the field held.
                textView2.setText(String.valueOf(0));
            }
        }
        BonusCashBinding binding7 = sheet.binding;
        View view5 = binding7 != null ? binding7.plusButton : null;
        if (view5 != null) {
            view5.setEnabled(true);
        }
        BonusCashBinding binding8 = sheet.binding;
        View view6 = binding8 != null ? binding8.plusButton : null;
        if (view6 != null) {
            view6.setBackgroundResource(R.drawable.ic_plus);
        }
        BonusCashBinding binding9 = sheet.binding;
        View view7 = binding9 != null ? binding9.minusButton : null;
        if (view7 != null) {
            view7.setEnabled(false);
        }
        BonusCashBinding binding10 = sheet.binding;
        View view8 = binding10 != null ? binding10.minusButton : null;
        if (view8 != null) {
            view8.setBackgroundResource(R.drawable.ic_minus_disabled);
        }
    }
}
