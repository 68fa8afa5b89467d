package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.android.R;
import views.ViewFinder;

/**
 * Views of the manual input help dialog; only the OK button and title are exposed.
 */
public final class ManualInputHelpBinding {
    public final FrameLayout rootView;
    public final Button okButton;
    public final TextView dialogTitle;

    public ManualInputHelpBinding(FrameLayout rootView, Button okButton, TextView dialogTitle) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.dialogTitle = dialogTitle;
    }

    /**
     * Inflates against parent for correct layout params but does not attach (attachToRoot is
     * false), so the caller must add the view.
     */
    public static ManualInputHelpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.fragment_manual_input_help, parent, false);
        int id;
        missing: {
            id = R.id.alert_btn_positive;
            Button okButton = (Button) ViewFinder.findChildViewById(rootView, R.id.alert_btn_positive);
            if (okButton == null) {
                break missing;
            }
            id = R.id.dialog_title;
            TextView dialogTitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.dialog_title);
            if (dialogTitle == null) {
                break missing;
            }
            // Present for layout validation only; imageView3 and list_underline must exist or
            // inflate throws, although the binding keeps neither.
            id = R.id.imageView3;
            if ((ImageView) ViewFinder.findChildViewById(rootView, R.id.imageView3) == null) {
                break missing;
            }
            id = R.id.list_underline;
            if (ViewFinder.findChildViewById(rootView, R.id.list_underline) == null) {
                break missing;
            }
            // The root must be a FrameLayout; any other root type throws ClassCastException at
            // this cast.
            return new ManualInputHelpBinding((FrameLayout) rootView, okButton, dialogTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
