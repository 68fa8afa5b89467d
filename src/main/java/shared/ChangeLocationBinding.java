package shared;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eldenex.android.R;

/** View binding for res/layout/fragment_change_location.xml (the build has no view-binding generator). */
public final class ChangeLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RadioButton zipcodeBox;
    @NonNull
    public final RadioButton addressBox;
    @NonNull
    public final RadioButton shopBox;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final TextInputEditText zipcodeText;
    @NonNull
    public final TextView placeHolder;
    @NonNull
    public final RecyclerView recyclerView;

    private ChangeLocationBinding(@NonNull LinearLayout rootView, @NonNull RadioButton zipcodeBox, @NonNull RadioButton addressBox,
                                  @NonNull RadioButton shopBox, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText zipcodeText,
                                  @NonNull TextView placeHolder, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.zipcodeBox = zipcodeBox;
        this.addressBox = addressBox;
        this.shopBox = shopBox;
        this.inputLayout = inputLayout;
        this.zipcodeText = zipcodeText;
        this.placeHolder = placeHolder;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeLocationBinding bind(@NonNull View rootView) {
        return new ChangeLocationBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.zipcodeBox), rootView.findViewById(R.id.addressBox), rootView.findViewById(R.id.shopBox),
                rootView.findViewById(R.id.inputLayout), rootView.findViewById(R.id.zipcodeText),
                rootView.findViewById(R.id.placeHolder), rootView.findViewById(R.id.recyclerView));
    }
}
