/*
 * Base for data bindings that expose a title TextView and an input EditText; it passes the root to
 * ViewDataBinding with no binding component and a local field count of 1.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFieldBinding extends ViewDataBinding {

    public final TextView titleView;

    public final EditText inputField;

    public AbstractFieldBinding(final View root, final TextView titleView, final EditText inputField) {
        super(null, root, 1);
        this.titleView = titleView;
        this.inputField = inputField;
    }

}
