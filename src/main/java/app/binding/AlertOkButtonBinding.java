/*
 * Holds final references to the views of the eldenex_alert_with_ok_button layout and returns the
 * root through getRoot, as ViewBinding requires. inflate builds the layout with no parent and
 * looks up seven required children by id in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find. The fields use broad types (ViewGroup, View, TextView), so either
 * constructor can fill them, but inflate only uses the FrameLayout-rooted one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldenex.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertOkButtonBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final Button negativeButton;
    /**
     * Typed as TextView, so it can hold the Button found by inflate or a plain TextView, since
     * Button is a TextView subclass.
     */
    public final TextView positiveButton;
    public final TextView message;
    public final TextView messageDetails;
    public final TextView title;
    public final View icon;
    public final View listUnderline;

    /**
     * Stores a ConstraintLayout-rooted set of views; inflate never calls this constructor, so
     * callers must find and pass every view themselves.
     */
    public AlertOkButtonBinding(
            ConstraintLayout rootView,
            AppCompatButton negativeButton,
            TextView message,
            TextInputLayout icon,
            TextInputEditText listUnderline,
            TextView messageDetails,
            TextView title,
            TextView positiveButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.message = message;
        this.icon = icon;
        this.listUnderline = listUnderline;
        this.messageDetails = messageDetails;
        this.title = title;
        this.positiveButton = positiveButton;
    }

    public AlertOkButtonBinding(
            FrameLayout rootView,
            Button negativeButton,
            Button positiveButton,
            TextView message,
            TextView messageDetails,
            TextView title,
            ImageView icon,
            View listUnderline) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.message = message;
        this.messageDetails = messageDetails;
        this.title = title;
        this.icon = icon;
        this.listUnderline = listUnderline;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    public static AlertOkButtonBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned root is unattached, and the
        // caller must add it to a window or container.
        View rootView = inflater.inflate(R.layout.eldenex_alert_with_ok_button, null, false);
        int id;
        // Each lookup writes its id before searching, so breaking out of this block always leaves
        // id naming the view that was just not found.
        missing: {
            id = R.id.alert_btn_negative;
            Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.alert_btn_negative);
            if (negativeButton == null) {
                break missing;
            }
            id = R.id.alert_btn_positive;
            Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, R.id.alert_btn_positive);
            if (positiveButton == null) {
                break missing;
            }
            id = R.id.alert_message;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.alert_message);
            if (message == null) {
                break missing;
            }
            id = R.id.alert_message_details;
            TextView messageDetails = (TextView) ViewBindings.findChildViewById(rootView, R.id.alert_message_details);
            if (messageDetails == null) {
                break missing;
            }
            id = R.id.alert_title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.alert_title);
            if (title == null) {
                break missing;
            }
            id = R.id.imageView3;
            // The cast requires the view with id imageView3 to be an ImageView or subclass;
            // otherwise ClassCastException is thrown instead of the missing-view error.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView3);
            if (icon == null) {
                break missing;
            }
            id = R.id.list_underline;
            View listUnderline = ViewBindings.findChildViewById(rootView, R.id.list_underline);
            if (listUnderline == null) {
                break missing;
            }
            // The root is cast to FrameLayout only after all seven lookups succeed, so a root of
            // another type fails here with ClassCastException.
            return new AlertOkButtonBinding((FrameLayout) rootView, negativeButton, positiveButton, message,
                    messageDetails, title, icon, listUnderline);
        }
        // Reached only through break; for example, if both buttons exist but alert_message does
        // not, id still holds R.id.alert_message, and its resource name goes into the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
