package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the transfer form's pharmacy section, in the order RxFormBinding.bind passes them: the
 * medicine name field and layout, the list of medicines added, the note under it, the Rx number
 * field, its add and help buttons and layout, the other pharmacy's phone field and layout, the
 * review (submit) button and the scrolling content above it.
 */
public final class PharmacySectionBinding {
    public final AutoCompleteTextView manIpLastName;
    public final TextInputLayout icon1;
    public final RecyclerView icon2;
    public final TextView label;
    public final EditText manIpRxNumber;
    public final ImageView addButton;
    public final TextInputLayout inputLayout1;
    public final EditText manIpRxPhone;
    public final TextInputLayout inputLayout2;
    public final TextView scrollView;
    public final NestedScrollView contentLayout;
    /** The medicines part of the section (the name and number fields and the list), which "transfer all" hides. */
    public final View optionalSection;

    public PharmacySectionBinding(AutoCompleteTextView manIpLastName, TextInputLayout manIpLastNameLayout,
            RecyclerView manIpRxList, TextView manIpRxNote, EditText manIpRxNumber, ImageView manIpRxNumberAdd,
            ImageView manIpRxNumberHelp, TextInputLayout manIpRxNumberLayout, EditText manIpRxPhone,
            TextInputLayout manIpRxPhoneLayout, TextView manIpRxReview, NestedScrollView manIpScrollView) {
        this.manIpLastName = manIpLastName;
        this.icon1 = manIpLastNameLayout;
        this.icon2 = manIpRxList;
        this.label = manIpRxNote;
        this.manIpRxNumber = manIpRxNumber;
        this.addButton = manIpRxNumberAdd;
        this.inputLayout1 = manIpRxNumberLayout;
        this.manIpRxPhone = manIpRxPhone;
        this.inputLayout2 = manIpRxPhoneLayout;
        this.scrollView = manIpRxReview;
        this.contentLayout = manIpScrollView;
        this.optionalSection = (View) manIpScrollView.getParent();
    }
}
