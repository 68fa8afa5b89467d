package app.binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldenex.android.rewards.LoyaltyButton;

/**
 * Views of the points-to-bonus-cash sheet, in the order ConversionPointsSheet passes them: the
 * convert button, the "maximum amount" box, the points field with its minus and plus buttons, the
 * close icon and the four labels (points converted, cash it equates to, points held, points left).
 */
public final class BonusCashBinding {
    public final ConstraintLayout rootLayout;
    public final LoyaltyButton convertButton;
    public final CheckBox checkBox;
    public final EditText editText;
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final ImageView closeImage;
    public final TextView convertLabel;
    public final TextView equatesText;
    public final TextView myPointsText;
    public final TextView remainingText;

    public BonusCashBinding(ConstraintLayout rootLayout, LoyaltyButton convertButton, CheckBox checkBox, EditText editText,
            ImageButton minusButton, ImageButton plusButton, ImageView closeImage, TextView convertLabel,
            TextView equatesText, TextView myPointsText, TextView remainingText) {
        this.rootLayout = rootLayout;
        this.convertButton = convertButton;
        this.checkBox = checkBox;
        this.editText = editText;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.closeImage = closeImage;
        this.convertLabel = convertLabel;
        this.equatesText = equatesText;
        this.myPointsText = myPointsText;
        this.remainingText = remainingText;
    }
}
