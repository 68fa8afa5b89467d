package com.eldenex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.eldenex.android.R;

/** View binding for res/layout/fragment_search_address.xml (the build has no view-binding generator). */
public final class FragmentSearchAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchMyLocation;

    @NonNull
    public final TextView searchZipcodeStoreNumber;

    @NonNull
    public final View szsnDivider;

    private FragmentSearchAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView searchMyLocation,
                                         @NonNull TextView searchZipcodeStoreNumber, @NonNull View szsnDivider) {
        this.rootView = rootView;
        this.searchMyLocation = searchMyLocation;
        this.searchZipcodeStoreNumber = searchZipcodeStoreNumber;
        this.szsnDivider = szsnDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
        return new FragmentSearchAddressBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.search_my_location),
                rootView.findViewById(R.id.search_zipcode_store_number),
                rootView.findViewById(R.id.szsn_divider));
    }
}
