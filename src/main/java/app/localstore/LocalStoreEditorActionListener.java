/*
 * Handles the search field's editor action on the local store screen. It takes the search mode
 * from the position of the checked button in the radio group, hides the keyboard, and checks the
 * field text for that mode. Then it either starts the search in the view model or shows an error.
 * A valid search also sends one analytics event and clears the fragment's initial-load flag; an
 * invalid one is recorded through trackError and shown in a snackbar when the field exists.
 */
package app.localstore;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.eldenex.android.R;
import com.eldenex.android.RAApplication;
import com.eldenex.android.localriteaid.LocalStoreFragment;
import com.eldenex.logic.localriteaid.LocalStoreViewModel;

import analytics2.AnalyticsEvent;
import databinding.FragmentLocalStoreNewBinding;
import app.ui.dialogs.DialogsKtKt;
import util.EventMapsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.HashMap;
import java.util.Locale;

public final class LocalStoreEditorActionListener implements TextView.OnEditorActionListener {
    public final LocalStoreFragment fragment;

    public LocalStoreEditorActionListener(LocalStoreFragment fragment) {
        this.fragment = fragment;
    }

    // Validates the query for the selected search type (zip, address or store number) and starts the search.
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // The actionId and keyEvent are not examined, so any editor action runs the search, and
        // every path returns true, consuming the action.
        LocalStoreFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Both auto flags are cleared before any validation, so even rejected input stops
        // automatic search and location.
        fragment.autoSearch = false;
        RAApplication.autoLocate = false;
        FragmentLocalStoreNewBinding binding = fragment.binding;
        // One snackbar variable serves all modes. It stays null unless the chosen error branch
        // finds the search field.
        Snackbar snackbar = null;
        RadioGroup group;
        Number checkedId;
        if (binding != null && (group = binding.radioGroupSearch) != null) {
            // getCheckedRadioButtonId gives -1 when no button is checked, findViewById(-1) then
            // yields null, and indexOfChild(null) gives -1. That matches no mode, so the method
            // only hides the keyboard and returns true.
            checkedId = group.getCheckedRadioButtonId();
        } else {
            checkedId = null;
        }
        View checkedView;
        if (checkedId != null) {
            int id = checkedId.intValue();
            FragmentLocalStoreNewBinding groupBinding = fragment.binding;
            if (groupBinding != null) {
                View groupView = groupBinding.radioGroupSearch;
                if (groupView != null) {
                    checkedView = groupView.findViewById(id);
                } else {
                    checkedView = null;
                }
            } else {
                checkedView = null;
            }
        } else {
            checkedView = null;
        }
        FragmentLocalStoreNewBinding indexBinding = fragment.binding;
        ViewGroup groupLayout;
        Integer index;
        if (indexBinding != null && (groupLayout = indexBinding.radioGroupSearch) != null) {
            // The mode is the checked button's position among the group's children, not its id: 0
            // is zip, 1 is address, 2 is store number. Reordering or adding children in the layout
            // shifts the modes.
            index = groupLayout.indexOfChild(checkedView);
        } else {
            index = null;
        }
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            DialogsKtKt.hideSoftInput(activity, 0);
        }
        FragmentLocalStoreNewBinding inputBinding = fragment.binding;
        EditText input;
        Editable text;
        if (inputBinding != null && (input = inputBinding.searchField) != null) {
            text = input.getText();
        } else {
            text = null;
        }
        // If the binding or field is missing, text is null and query becomes the string "null".
        // The zip length check or the address and store-number re-reads of the field reject it,
        // since TextUtils.isEmpty treats null as empty.
        String query = String.valueOf(text);
        if (index == null || index.intValue() != 0) {
            if (index == null || index.intValue() != 1) {
                if (index != null && index.intValue() == 2) {
                    FragmentLocalStoreNewBinding storeBinding = fragment.binding;
                    EditText storeInput;
                    Editable storeText;
                    if (storeBinding != null && (storeInput = storeBinding.searchField) != null) {
                        storeText = storeInput.getText();
                    } else {
                        storeText = null;
                    }
                    // Store numbers get no length or digit check: any non-empty text, such as "7",
                    // is searched as typed.
                    if (!TextUtils.isEmpty(storeText)) {
                        fragment.getViewModel().handleStoreNumberResult(query);
                        LocalStoreViewModel model = fragment.getViewModel();
                        // The store-number search is reported as event130 with the query in
                        // eVar55. Unlike the other modes this branch does not return early but
                        // reaches the final return true.
                        HashMap events = EventMapsKt.eventsOf("event130");
                        HashMap contextData = MapsKt.hashMapOf(new Pair<>("eVar55", query),
                                new Pair<>("eVar1", "app:findastore:storenumber"));
                        AnalyticsEvent event = new AnalyticsEvent("app:findastore", contextData, events, new HashMap<>(), null);
                        model.getAnalytics().sendEvent(event);
                        fragment.initialLoad = false;
                    } else {
                        LocalStoreViewModel model = fragment.getViewModel();
                        String message = fragment.getString(R.string.error_store);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        // The error is tracked even when the binding is gone and no snackbar can
                        // be built.
                        model.trackError("app:findastore:storenumber", message);
                        FragmentLocalStoreNewBinding errorBinding = fragment.binding;
                        if (errorBinding != null) {
                            View anchor = errorBinding.searchField;
                            if (anchor != null) {
                                // Duration 0 is Snackbar.LENGTH_LONG. The snackbar is anchored to
                                // the search field, so it is skipped when the field is gone.
                                snackbar = Snackbar.make(anchor, anchor.getResources().getText(R.string.error_store), 0);
                            }
                        }
                        if (snackbar != null) {
                            View snackbarView = snackbar.getView();
                            if (snackbarView != null) {
                                Context context = fragment.requireContext();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_blue));
                            }
                        }
                        if (snackbar != null) {
                            snackbar.show();
                        }
                    }
                }
            } else {
                // Addresses need at least three characters: "Elm" goes on to the empty check,
                // while "NY" goes straight to the error below.
                if (query.length() > 2) {
                    FragmentLocalStoreNewBinding addressBinding = fragment.binding;
                    EditText addressInput;
                    Editable addressText;
                    if (addressBinding != null && (addressInput = addressBinding.searchField) != null) {
                        addressText = addressInput.getText();
                    } else {
                        addressText = null;
                    }
                    if (!TextUtils.isEmpty(addressText)) {
                        fragment.getViewModel().handleSearchResult(query);
                        LocalStoreViewModel model = fragment.getViewModel();
                        HashMap events = EventMapsKt.eventsOf("event129");
                        Pair[] pairs = new Pair[2];
                        Locale locale = Locale.ENGLISH;
                        // Only the analytics copy is lowercased, using the English locale so the
                        // result does not depend on the device language. The view model gets the
                        // query as typed.
                        String lowerQuery = query.toLowerCase(locale);
                        pairs[0] = new Pair<>("eVar87", lowerQuery);
                        pairs[1] = new Pair<>("eVar1", "app:findastore:address");
                        HashMap contextData = MapsKt.hashMapOf(pairs);
                        AnalyticsEvent event = new AnalyticsEvent("app:findastore", contextData, events, new HashMap<>(), null);
                        model.getAnalytics().sendEvent(event);
                        fragment.initialLoad = false;
                        // Returning here skips the address error block that follows the if.
                        return true;
                    }
                }
                // Reached when the address is too short or the field reads empty.
                LocalStoreViewModel model = fragment.getViewModel();
                String message = fragment.getString(R.string.error_address);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                model.trackError("app:findastore:address", message);
                FragmentLocalStoreNewBinding errorBinding = fragment.binding;
                if (errorBinding != null) {
                    View anchor = errorBinding.searchField;
                    if (anchor != null) {
                        snackbar = Snackbar.make(anchor, anchor.getResources().getText(R.string.error_address), 0);
                    }
                }
                if (snackbar != null) {
                    View snackbarView = snackbar.getView();
                    if (snackbarView != null) {
                        Context context = fragment.requireContext();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_blue));
                    }
                }
                if (snackbar != null) {
                    snackbar.show();
                }
            }
        } else {
            fragment.getViewModel();
            HashMap map = new HashMap<>();
            map.put("riteapp.storezip", query);
            map.put("action", "storelocator");
            Regex digits = new Regex("\\d+");
            // Regex.matches needs the whole query to be digits, so together with the length test a
            // zip must be exactly five digits. "02134" searches, while "0213" or "0213a" shows the
            // invalid-zip error.
            if (query.length() == 5 && digits.matches(query)) {
                FragmentLocalStoreNewBinding zipBinding = fragment.binding;
                EditText zipInput;
                Editable zipText;
                if (zipBinding != null && (zipInput = zipBinding.searchField) != null) {
                    zipText = zipInput.getText();
                } else {
                    zipText = null;
                }
                if (!TextUtils.isEmpty(zipText)) {
                    // Zip and address both go through handleSearchResult; only the analytics
                    // event, here event128 with eVar50, tells them apart.
                    fragment.getViewModel().handleSearchResult(query);
                    LocalStoreViewModel model = fragment.getViewModel();
                    HashMap events = EventMapsKt.eventsOf("event128");
                    HashMap contextData = MapsKt.hashMapOf(new Pair<>("eVar50", query), new Pair<>("eVar1", "app:findastore:zip"));
                    AnalyticsEvent event = new AnalyticsEvent("app:findastore", contextData, events, new HashMap<>(), null);
                    model.getAnalytics().sendEvent(event);
                    fragment.initialLoad = false;
                    return true;
                }
            }
            // Reached for any zip that fails the five-digit test or whose field reads empty.
            LocalStoreViewModel model = fragment.getViewModel();
            String message = fragment.getString(R.string.error_zip_invalid);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            model.trackError("app:findastore:zip", message);
            FragmentLocalStoreNewBinding errorBinding = fragment.binding;
            if (errorBinding != null) {
                View anchor = errorBinding.searchField;
                if (anchor != null) {
                    snackbar = Snackbar.make(anchor, anchor.getResources().getText(R.string.error_zip_invalid), 0);
                }
            }
            if (snackbar != null) {
                View snackbarView = snackbar.getView();
                if (snackbarView != null) {
                    Context context = fragment.requireContext();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.brand_blue));
                }
            }
            if (snackbar != null) {
                snackbar.show();
            }
        }
        // Reached after a store-number search or error, after any address or zip error, and when
        // no mode is checked.
        return true;
    }
}
