package fingerprint;

import android.view.View;

import com.dynatrace.android.callback.Callback;
import com.eldenex.android.refill.RxByNumberFragment;
import com.mobsandgeeks.saripaar.Validator;

/**
 * Click host of the refill-by-number submit label (id 2, RxByNumberFragment): validates the form
 * with the fragment as the validation listener, as the fragment's own validator does; a valid
 * form goes on in onValidationSucceeded.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int id;

    public IndexedClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        Callback.onClick_ENTER(view);
        try {
            if (id != 2) {
                throw new IllegalArgumentException("no click case " + id);
            }
            RxByNumberFragment fragment = (RxByNumberFragment) target;
            Validator validator = new Validator(fragment);
            validator.setValidationListener(fragment);
            validator.validate();
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
