package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import app.binding.RxItemBinding;
import com.eldenex.android.R;

/**
 * View binding of the store locator (layout fragment_local_store_new); the empty state is the
 * store_empty_include block, held as an icon/label/value row.
 */
public final class FragmentLocalStoreNewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final RadioGroup radioGroupSearch;
    public final RadioButton radioZip;
    public final RadioButton radioAdd;
    public final RadioButton radioStore;
    public final TextView searchFieldLabel;
    public final EditText searchField;
    public final Button searchButton;
    public final TextView myStore;
    public final Button listButton;
    public final View listUnderline;
    public final Button mapButton;
    public final View mapUnderline;
    public final FrameLayout listLayout;
    public final RecyclerView storeRecyclerView;
    public final RxItemBinding emptyInclude;
    public final Button storeEmptyButton;
    public final FrameLayout mapLayout;
    public final MapView storeMap;
    public final Button storeSaveButton;

    private FragmentLocalStoreNewBinding(View view) {
        root = (LinearLayout) view;
        tabLayout = view.findViewById(R.id.store_tab_layout);
        radioGroupSearch = view.findViewById(R.id.radio_group_search);
        radioZip = view.findViewById(R.id.radio_zip);
        radioAdd = view.findViewById(R.id.radio_add);
        radioStore = view.findViewById(R.id.radio_store);
        searchFieldLabel = view.findViewById(R.id.search_field_label);
        searchField = view.findViewById(R.id.search_field);
        searchButton = view.findViewById(R.id.search_button);
        myStore = view.findViewById(R.id.my_store);
        listButton = view.findViewById(R.id.list_button);
        listUnderline = view.findViewById(R.id.list_underline);
        mapButton = view.findViewById(R.id.map_button);
        mapUnderline = view.findViewById(R.id.map_underline);
        listLayout = view.findViewById(R.id.list_layout);
        storeRecyclerView = view.findViewById(R.id.store_recycler_view);
        emptyInclude = new RxItemBinding(view.findViewById(R.id.store_empty_label),
                view.findViewById(R.id.store_empty_value), (ImageView) view.findViewById(R.id.store_empty_icon),
                (LinearLayout) view.findViewById(R.id.store_empty_include));
        storeEmptyButton = view.findViewById(R.id.store_empty_button);
        mapLayout = view.findViewById(R.id.map_layout);
        storeMap = view.findViewById(R.id.store_map);
        storeSaveButton = view.findViewById(R.id.store_save_button);
    }

    public static FragmentLocalStoreNewBinding bind(View view) {
        return new FragmentLocalStoreNewBinding(view);
    }
}
