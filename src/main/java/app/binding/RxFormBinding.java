/*
 * Checks that the form layout holds every required view and returns a binding that keeps only the
 * pharmacy section's views. bind checks 57 IDs in a fixed order: the address section and its
 * twelve children, ll_one and ll_page_container, the personal info section and its fifteen
 * children, the pharmacy section and its twenty-two children, then three more views under the
 * root. Each lookup sits inside the success branch of the one before it. The first absent ID
 * therefore ends the walk with a NullPointerException that names it, and later IDs are never
 * looked up.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.eldenex.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * bind checks the form's other views but does not keep them, so callers reach only the pharmacy
 * section through this binding.
 */
public final class RxFormBinding {
    public final PharmacySectionBinding rxFormContent;

    public RxFormBinding(PharmacySectionBinding rxFormContent) {
        this.rxFormContent = rxFormContent;
    }

    /**
     * view must be the form's root and must itself be a LinearLayout. The result is never null:
     * bind returns a full binding or throws a NullPointerException for an absent ID or a
     * ClassCastException for a view of the wrong type.
     */
    public static RxFormBinding bind(View view) {
        // addressId starts as the section's own ID and is overwritten just before each child
        // lookup, so at any failure it holds the ID that failed and the message can name it.
        int addressId = R.id.address_section;
        // The section is looked up under the root, and its twelve children are then looked up
        // under the section, not under the root.
        final View addressSection = ViewBindings.findChildViewById(view, addressId);
        if (addressSection != null) {
            addressId = R.id.rx_city;
            // The cast applies to the returned view before the null test, so an rx_city of another
            // class throws ClassCastException instead of the missing-view message; every typed
            // check below works the same way.
            if ((EditText) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                addressId = R.id.rx_city_layout;
                // City, state, street and zip are each checked as a field first and then its
                // TextInputLayout.
                if ((TextInputLayout) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                    addressId = R.id.rx_state;
                    if ((EditText) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                        addressId = R.id.rx_state_layout;
                        if ((TextInputLayout) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                            addressId = R.id.rx_street;
                            if ((EditText) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                addressId = R.id.rx_street_layout;
                                if ((TextInputLayout) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                    addressId = R.id.rx_zip;
                                    if ((EditText) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                        addressId = R.id.rx_zip_layout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                            // The four labels are the last address checks; once
                                            // they pass, the whole section has been verified.
                                            addressId = R.id.tv_rx_city_label;
                                            if ((TextView) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                                addressId = R.id.tv_rx_state_label;
                                                if ((TextView) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                                    addressId = R.id.tv_rx_street_label;
                                                    if ((TextView) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                                        addressId = R.id.tv_rx_zip_label;
                                                        if ((TextView) ViewBindings.findChildViewById(addressSection, addressId) != null) {
                                                            // Casting the section itself checks that it is a
                                                            // LinearLayout, so another container type fails with
                                                            // ClassCastException even when all its children
                                                            // exist.
                                                            final LinearLayout addressLayout = (LinearLayout) addressSection;
                                                            // ll_one and ll_page_container are looked up under
                                                            // the root, each with its own ID variable, so their
                                                            // failures are reported through the root's
                                                            // resources.
                                                            int llOneId = R.id.ll_one;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, llOneId) != null) {
                                                                int pageContainerId = R.id.ll_page_container;
                                                                if ((LinearLayout) ViewBindings.findChildViewById(view, pageContainerId) != null) {

                                                                    // The personal info section follows the same pattern
                                                                    // as the address section, and pInfoId takes the role
                                                                    // that addressId had.
                                                                    int personalInfoId = R.id.personal_info_section;
                                                                    final View personalInfoSection = ViewBindings.findChildViewById(view, personalInfoId);
                                                                    if (personalInfoSection != null) {
                                                                        // pInfoId is overwritten before each of the fifteen
                                                                        // child lookups, so a failure leaves it holding the
                                                                        // absent ID.
                                                                        int pInfoId = R.id.rx_date;
                                                                        if ((EditText) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                            // Date, email, first name, last name and phone are
                                                                            // each checked as a field first and then its layout.
                                                                            pInfoId = R.id.rx_date_layout;
                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                pInfoId = R.id.rx_email;
                                                                                if ((EditText) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                    pInfoId = R.id.rx_email_layout;
                                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                        pInfoId = R.id.rx_first_name;
                                                                                        if ((EditText) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                            pInfoId = R.id.rx_first_name_layout;
                                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                pInfoId = R.id.rx_last_name;
                                                                                                if ((EditText) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                    pInfoId = R.id.rx_last_name_layout;
                                                                                                    if ((TextInputLayout) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                        pInfoId = R.id.rx_phone;
                                                                                                        if ((EditText) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                            pInfoId = R.id.rx_phone_layout;
                                                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                pInfoId = R.id.tv_dob_label;
                                                                                                                if ((TextView) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                    pInfoId = R.id.tv_email_label;
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                        pInfoId = R.id.tv_first_name_label;
                                                                                                                        if ((TextView) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                            pInfoId = R.id.tv_last_name_label;
                                                                                                                            if ((TextView) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                                pInfoId = R.id.tv_phone_loyalty_label;
                                                                                                                                if ((TextView) ViewBindings.findChildViewById(personalInfoSection, pInfoId) != null) {
                                                                                                                                    // As with the address section, this cast rejects a
                                                                                                                                    // personal info section that is not a LinearLayout.
                                                                                                                                    final LinearLayout personalInfoLayout = (LinearLayout) personalInfoSection;
                                                                                                                                    int pharmacyId = R.id.pharmacy_section;
                                                                                                                                    // Only this section's views are kept, so its first
                                                                                                                                    // twelve lookups store their results in locals for
                                                                                                                                    // the binding instead of just testing them.
                                                                                                                                    final View pharmacySection = ViewBindings.findChildViewById(view, pharmacyId);
                                                                                                                                    if (pharmacySection != null) {
                                                                                                                                        // Despite its name, manIpLastNameId carries each of
                                                                                                                                        // the twenty-two pharmacy IDs in turn, and every
                                                                                                                                        // pharmacy-section failure reports it.
                                                                                                                                        int manIpLastNameId = R.id.man_ip_last_name;
                                                                                                                                        AutoCompleteTextView manIpLastName = (AutoCompleteTextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                        if (manIpLastName != null) {
                                                                                                                                            manIpLastNameId = R.id.man_ip_last_name_layout;
                                                                                                                                            TextInputLayout manIpLastNameLayout = (TextInputLayout) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                            if (manIpLastNameLayout != null) {
                                                                                                                                                manIpLastNameId = R.id.man_ip_rx_list;
                                                                                                                                                // man_ip_rx_list must be a RecyclerView and, further
                                                                                                                                                // down, man_ip_scroll_view must be a
                                                                                                                                                // NestedScrollView; any other class fails the cast.
                                                                                                                                                RecyclerView manIpRxList = (RecyclerView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                if (manIpRxList != null) {
                                                                                                                                                    manIpLastNameId = R.id.man_ip_rx_note;
                                                                                                                                                    TextView manIpRxNote = (TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                    if (manIpRxNote != null) {
                                                                                                                                                        manIpLastNameId = R.id.man_ip_rx_number;
                                                                                                                                                        EditText manIpRxNumber = (EditText) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                        if (manIpRxNumber != null) {
                                                                                                                                                            manIpLastNameId = R.id.man_ip_rx_number_add;
                                                                                                                                                            ImageView manIpRxNumberAdd = (ImageView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                            if (manIpRxNumberAdd != null) {
                                                                                                                                                                manIpLastNameId = R.id.man_ip_rx_number_help;
                                                                                                                                                                ImageView manIpRxNumberHelp = (ImageView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                if (manIpRxNumberHelp != null) {
                                                                                                                                                                    manIpLastNameId = R.id.man_ip_rx_number_layout;
                                                                                                                                                                    TextInputLayout manIpRxNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                    if (manIpRxNumberLayout != null) {
                                                                                                                                                                        manIpLastNameId = R.id.man_ip_rx_phone;
                                                                                                                                                                        EditText manIpRxPhone = (EditText) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                        if (manIpRxPhone != null) {
                                                                                                                                                                            manIpLastNameId = R.id.man_ip_rx_phone_layout;
                                                                                                                                                                            TextInputLayout manIpRxPhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                            if (manIpRxPhoneLayout != null) {
                                                                                                                                                                                manIpLastNameId = R.id.man_ip_rx_review;
                                                                                                                                                                                TextView manIpRxReview = (TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                                if (manIpRxReview != null) {
                                                                                                                                                                                    manIpLastNameId = R.id.man_ip_scroll_view;
                                                                                                                                                                                    NestedScrollView manIpScrollView = (NestedScrollView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId);
                                                                                                                                                                                    if (manIpScrollView != null) {
                                                                                                                                                                                        manIpLastNameId = R.id.rx_name;
                                                                                                                                                                                        // From rx_name onward the pharmacy views are only
                                                                                                                                                                                        // tested for presence and type, like the address and
                                                                                                                                                                                        // personal info children.
                                                                                                                                                                                        if ((EditText) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                            manIpLastNameId = R.id.rx_name_layout;
                                                                                                                                                                                            if ((TextInputLayout) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                manIpLastNameId = R.id.rx_transfer_all;
                                                                                                                                                                                                // A view whose class does not extend
                                                                                                                                                                                                // android.widget.Switch fails this cast, even if it
                                                                                                                                                                                                // looks like a switch.
                                                                                                                                                                                                if ((Switch) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                    manIpLastNameId = R.id.rx_transfer_phone;
                                                                                                                                                                                                    if ((EditText) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                        manIpLastNameId = R.id.rx_transfer_phone_layout;
                                                                                                                                                                                                        if ((TextInputLayout) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                            manIpLastNameId = R.id.tv_man_ip_rx_number;
                                                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                                manIpLastNameId = R.id.tv_man_ip_rx_phone;
                                                                                                                                                                                                                if ((TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                                    manIpLastNameId = R.id.tv_men_name_label;
                                                                                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                                        manIpLastNameId = R.id.tv_rx_name_label;
                                                                                                                                                                                                                        if ((TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                                            manIpLastNameId = R.id.tv_transfer_phone_label;
                                                                                                                                                                                                                            if ((TextView) ViewBindings.findChildViewById(pharmacySection, manIpLastNameId) != null) {
                                                                                                                                                                                                                                // This cast rejects a pharmacy section that is not a
                                                                                                                                                                                                                                // LinearLayout before the binding is built.
                                                                                                                                                                                                                                LinearLayout pharmacyContentLayout = (LinearLayout) pharmacySection;
                                                                                                                                                                                                                                // The twelve stored views are passed in the order
                                                                                                                                                                                                                                // they were looked up; the object is built before
                                                                                                                                                                                                                                // the last three root checks, so it is dropped if
                                                                                                                                                                                                                                // any of them fails.
                                                                                                                                                                                                                                final PharmacySectionBinding pharmacyBindingObject = new PharmacySectionBinding(
                                                                                                                                                                                                                                        manIpLastName,
                                                                                                                                                                                                                                        manIpLastNameLayout,
                                                                                                                                                                                                                                        manIpRxList,
                                                                                                                                                                                                                                        manIpRxNote,
                                                                                                                                                                                                                                        manIpRxNumber,
                                                                                                                                                                                                                                        manIpRxNumberAdd,
                                                                                                                                                                                                                                        manIpRxNumberHelp,
                                                                                                                                                                                                                                        manIpRxNumberLayout,
                                                                                                                                                                                                                                        manIpRxPhone,
                                                                                                                                                                                                                                        manIpRxPhoneLayout,
                                                                                                                                                                                                                                        manIpRxReview,
                                                                                                                                                                                                                                        manIpScrollView
                                                                                                                                                                                                                                );

                                                                                                                                                                                                                                // The last three IDs are looked up under the root
                                                                                                                                                                                                                                // again.
                                                                                                                                                                                                                                int tabLayoutId = R.id.rx_tab_layout;
                                                                                                                                                                                                                                if ((TabLayout) ViewBindings.findChildViewById(view, tabLayoutId) != null) {
                                                                                                                                                                                                                                    int transferButtonId = R.id.rx_transfer_button;
                                                                                                                                                                                                                                    if ((TextView) ViewBindings.findChildViewById(view, transferButtonId) != null) {
                                                                                                                                                                                                                                        int scrollViewId = R.id.sc_view;
                                                                                                                                                                                                                                        if ((ScrollView) ViewBindings.findChildViewById(view, scrollViewId) != null) {
                                                                                                                                                                                                                                            // The root is cast last, after every child has been
                                                                                                                                                                                                                                            // found, so a root that is not a LinearLayout fails
                                                                                                                                                                                                                                            // only once the whole walk has passed.
                                                                                                                                                                                                                                            LinearLayout rootLayout = (LinearLayout) view;

                                                                                                                                                                                                                                            // Only the pharmacy binding is stored; the root and
                                                                                                                                                                                                                                            // the other checked views are not.
                                                                                                                                                                                                                                            return new RxFormBinding(pharmacyBindingObject);
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        // Reached when sc_view is absent, after the other 56
                                                                                                                                                                                                                                        // IDs have all passed; getResourceName expands
                                                                                                                                                                                                                                        // scrollViewId to its full package:type/entry name,
                                                                                                                                                                                                                                        // and that name follows "Missing required view with
                                                                                                                                                                                                                                        // ID: " in the message.
                                                                                                                                                                                                                                        String name1 = view.getResources().getResourceName(scrollViewId);
                                                                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name1));
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                    // Reached when rx_transfer_button is absent under
                                                                                                                                                                                                                                    // the root; sc_view is not looked up in that case,
                                                                                                                                                                                                                                    // so this message hides whether it is present.
                                                                                                                                                                                                                                    String name2 = view.getResources().getResourceName(transferButtonId);
                                                                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name2));
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                // Reached when rx_tab_layout is absent; all 54
                                                                                                                                                                                                                                // earlier IDs passed, and the pharmacy binding built
                                                                                                                                                                                                                                // just before is thrown away with the exception.
                                                                                                                                                                                                                                String name3 = view.getResources().getResourceName(tabLayoutId);
                                                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name3));
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                            // Reached when tv_transfer_phone_label, the last
                                                                                                                                                                                                                            // pharmacy child, is absent; manIpLastNameId still
                                                                                                                                                                                                                            // holds that ID, and the name is resolved through
                                                                                                                                                                                                                            // the pharmacy section's resources.
                                                                                                                                                                                                                            String name4 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name4));
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                        // Reached when tv_rx_name_label is absent; twenty of
                                                                                                                                                                                                                        // the pharmacy children have passed, and the final
                                                                                                                                                                                                                        // label is not checked.
                                                                                                                                                                                                                        String name5 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name5));
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                    // Reached when tv_men_name_label is absent, the
                                                                                                                                                                                                                    // nineteenth pharmacy child checked; the two labels
                                                                                                                                                                                                                    // after it are skipped.
                                                                                                                                                                                                                    String name6 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name6));
                                                                                                                                                                                                                }
                                                                                                                                                                                                                // Reached when tv_man_ip_rx_phone is absent, after
                                                                                                                                                                                                                // the twelve stored views and five presence-only
                                                                                                                                                                                                                // pharmacy views plus tv_man_ip_rx_number have
                                                                                                                                                                                                                // passed.
                                                                                                                                                                                                                String name7 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name7));
                                                                                                                                                                                                            }
                                                                                                                                                                                                            // Reached when tv_man_ip_rx_number is absent, the
                                                                                                                                                                                                            // first pharmacy label checked; the twelve stored
                                                                                                                                                                                                            // views and five presence-only pharmacy views before
                                                                                                                                                                                                            // it have passed.
                                                                                                                                                                                                            String name8 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name8));
                                                                                                                                                                                                        }
                                                                                                                                                                                                        // Reached when rx_transfer_phone_layout is absent,
                                                                                                                                                                                                        // although its field rx_transfer_phone was found.
                                                                                                                                                                                                        String name9 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name9));
                                                                                                                                                                                                    }
                                                                                                                                                                                                    // Reached when rx_transfer_phone is absent; its
                                                                                                                                                                                                    // layout is never checked, so a layout without the
                                                                                                                                                                                                    // field is still reported as this ID.
                                                                                                                                                                                                    String name10 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name10));
                                                                                                                                                                                                }
                                                                                                                                                                                                // Reached when no view with ID rx_transfer_all
                                                                                                                                                                                                // exists in the pharmacy section; a view of the
                                                                                                                                                                                                // wrong class throws ClassCastException before this
                                                                                                                                                                                                // point.
                                                                                                                                                                                                String name11 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name11));
                                                                                                                                                                                            }
                                                                                                                                                                                            // Reached when rx_name_layout is absent, although
                                                                                                                                                                                            // rx_name was found in the pharmacy section.
                                                                                                                                                                                            String name12 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name12));
                                                                                                                                                                                        }
                                                                                                                                                                                        // Reached when rx_name is absent; all twelve views
                                                                                                                                                                                        // for the binding have been found, but the binding
                                                                                                                                                                                        // is not built yet, so nothing is kept.
                                                                                                                                                                                        String name13 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name13));
                                                                                                                                                                                    }
                                                                                                                                                                                    // Reached when man_ip_scroll_view, the last view
                                                                                                                                                                                    // kept for the binding, is absent; the eleven locals
                                                                                                                                                                                    // already filled are discarded.
                                                                                                                                                                                    String name14 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name14));
                                                                                                                                                                                }
                                                                                                                                                                                // Reached when man_ip_rx_review is absent, the
                                                                                                                                                                                // eleventh pharmacy lookup; the ten locals before it
                                                                                                                                                                                // are discarded.
                                                                                                                                                                                String name15 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name15));
                                                                                                                                                                            }
                                                                                                                                                                            // Reached when man_ip_rx_phone_layout is absent,
                                                                                                                                                                            // although the field man_ip_rx_phone was found just
                                                                                                                                                                            // before it.
                                                                                                                                                                            String name16 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name16));
                                                                                                                                                                        }
                                                                                                                                                                        // Reached when man_ip_rx_phone is absent, the ninth
                                                                                                                                                                        // pharmacy lookup; its layout is never looked up.
                                                                                                                                                                        String name17 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name17));
                                                                                                                                                                    }
                                                                                                                                                                    // Reached when man_ip_rx_number_layout is absent,
                                                                                                                                                                    // after the number field and its add and help icons
                                                                                                                                                                    // were found.
                                                                                                                                                                    String name18 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name18));
                                                                                                                                                                }
                                                                                                                                                                // Reached when man_ip_rx_number_help is absent; it
                                                                                                                                                                // must be an ImageView, like man_ip_rx_number_add
                                                                                                                                                                // before it.
                                                                                                                                                                String name19 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name19));
                                                                                                                                                            }
                                                                                                                                                            // Reached when man_ip_rx_number_add is absent, the
                                                                                                                                                            // sixth pharmacy lookup, after man_ip_rx_number was
                                                                                                                                                            // found.
                                                                                                                                                            String name20 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name20));
                                                                                                                                                        }
                                                                                                                                                        // Reached when man_ip_rx_number is absent;
                                                                                                                                                        // man_ip_rx_note and the three views before it have
                                                                                                                                                        // passed.
                                                                                                                                                        String name21 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name21));
                                                                                                                                                    }
                                                                                                                                                    // Reached when man_ip_rx_note is absent, after
                                                                                                                                                    // man_ip_last_name, its layout and man_ip_rx_list
                                                                                                                                                    // were found.
                                                                                                                                                    String name22 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name22));
                                                                                                                                                }
                                                                                                                                                // Reached when man_ip_rx_list is absent from the
                                                                                                                                                // pharmacy section, the third pharmacy lookup.
                                                                                                                                                String name23 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name23));
                                                                                                                                            }
                                                                                                                                            // Reached when man_ip_last_name_layout is absent,
                                                                                                                                            // although the AutoCompleteTextView man_ip_last_name
                                                                                                                                            // was found.
                                                                                                                                            String name24 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name24));
                                                                                                                                        }
                                                                                                                                        // Reached when man_ip_last_name, the first pharmacy
                                                                                                                                        // child, is absent; manIpLastNameId still holds its
                                                                                                                                        // starting value, and all 32 IDs before it have
                                                                                                                                        // passed.
                                                                                                                                        String name25 = pharmacySection.getResources().getResourceName(manIpLastNameId);
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name25));
                                                                                                                                    }
                                                                                                                                    // Reached when pharmacy_section itself is absent
                                                                                                                                    // under the root; pharmacyId is resolved through the
                                                                                                                                    // root's resources, and the address and personal
                                                                                                                                    // info sections both passed in full.
                                                                                                                                    String name26 = view.getResources().getResourceName(pharmacyId);
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name26));
                                                                                                                                }
                                                                                                                                // Reached when tv_phone_loyalty_label, the last
                                                                                                                                // personal info child, is absent; pInfoId still
                                                                                                                                // holds it, and the pharmacy section is never looked
                                                                                                                                // up.
                                                                                                                                String name27 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name27));
                                                                                                                            }
                                                                                                                            // Reached when tv_last_name_label is absent from the
                                                                                                                            // personal info section, the fourteenth child
                                                                                                                            // checked there.
                                                                                                                            String name28 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name28));
                                                                                                                        }
                                                                                                                        // Reached when tv_first_name_label is absent, after
                                                                                                                        // the ten field and layout checks and the
                                                                                                                        // date-of-birth and email labels passed.
                                                                                                                        String name29 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name29));
                                                                                                                    }
                                                                                                                    // Reached when tv_email_label is absent;
                                                                                                                    // tv_dob_label before it has passed.
                                                                                                                    String name30 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name30));
                                                                                                                }
                                                                                                                // Reached when tv_dob_label, the first personal info
                                                                                                                // label, is absent, after all five fields and their
                                                                                                                // layouts were found.
                                                                                                                String name31 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name31));
                                                                                                            }
                                                                                                            // Reached when rx_phone_layout is absent, although
                                                                                                            // rx_phone was found in the personal info section.
                                                                                                            String name32 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name32));
                                                                                                        }
                                                                                                        // Reached when rx_phone is absent from the personal
                                                                                                        // info section; date, email, first name and last
                                                                                                        // name all passed as field and layout.
                                                                                                        String name33 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name33));
                                                                                                    }
                                                                                                    // Reached when rx_last_name_layout is absent,
                                                                                                    // although rx_last_name was found.
                                                                                                    String name34 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name34));
                                                                                                }
                                                                                                // Reached when rx_last_name is absent, the seventh
                                                                                                // personal info lookup.
                                                                                                String name35 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name35));
                                                                                            }
                                                                                            // Reached when rx_first_name_layout is absent,
                                                                                            // although rx_first_name was found.
                                                                                            String name36 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name36));
                                                                                        }
                                                                                        // Reached when rx_first_name is absent; date and
                                                                                        // email have passed as field and layout.
                                                                                        String name37 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name37));
                                                                                    }
                                                                                    // Reached when rx_email_layout is absent, although
                                                                                    // rx_email was found.
                                                                                    String name38 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name38));
                                                                                }
                                                                                // Reached when rx_email is absent, the third
                                                                                // personal info lookup.
                                                                                String name39 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(name39));
                                                                            }
                                                                            // Reached when rx_date_layout is absent, although
                                                                            // rx_date was found.
                                                                            String name40 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(name40));
                                                                        }
                                                                        // Reached when rx_date, the first personal info
                                                                        // child, is absent; pInfoId still holds its starting
                                                                        // value, and 16 IDs before it passed.
                                                                        String name41 = personalInfoSection.getResources().getResourceName(pInfoId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(name41));
                                                                    }
                                                                    // Reached when personal_info_section itself is
                                                                    // absent under the root; the name comes from
                                                                    // personalInfoId, not pInfoId, because pInfoId is
                                                                    // declared only inside this branch.
                                                                    String name42 = view.getResources().getResourceName(personalInfoId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(name42));
                                                                }
                                                                // Reached when ll_page_container is absent under the
                                                                // root; the address section and ll_one have passed.
                                                                String name43 = view.getResources().getResourceName(pageContainerId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(name43));
                                                            }
                                                            // Reached when ll_one is absent under the root,
                                                            // after the address section and all twelve of its
                                                            // children passed.
                                                            String name44 = view.getResources().getResourceName(llOneId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(name44));
                                                        }
                                                        // Reached when tv_rx_zip_label, the last address
                                                        // child, is absent; addressId still holds it, and
                                                        // ll_one is never looked up.
                                                        String name45 = addressSection.getResources().getResourceName(addressId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(name45));
                                                    }
                                                    // Reached when tv_rx_street_label is absent, the
                                                    // eleventh address child checked.
                                                    String name46 = addressSection.getResources().getResourceName(addressId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(name46));
                                                }
                                                // Reached when tv_rx_state_label is absent;
                                                // tv_rx_city_label before it has passed.
                                                String name47 = addressSection.getResources().getResourceName(addressId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(name47));
                                            }
                                            // Reached when tv_rx_city_label, the first address
                                            // label, is absent, after the four fields and their
                                            // layouts were all found.
                                            String name48 = addressSection.getResources().getResourceName(addressId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(name48));
                                        }
                                        // Reached when rx_zip_layout is absent. For example, the
                                        // first eight address lookups pass, addressId is set to
                                        // rx_zip_layout, its lookup returns null, and control
                                        // falls out of that if block to here, so the message names
                                        // rx_zip_layout.
                                        String name49 = addressSection.getResources().getResourceName(addressId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(name49));
                                    }
                                    // Reached when rx_zip is absent; city, state and street have
                                    // passed as field and layout.
                                    String name50 = addressSection.getResources().getResourceName(addressId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(name50));
                                }
                                // Reached when rx_street_layout is absent, although rx_street was
                                // found.
                                String name51 = addressSection.getResources().getResourceName(addressId);
                                throw new NullPointerException("Missing required view with ID: ".concat(name51));
                            }
                            // Reached when rx_street is absent, the fifth address lookup.
                            String name52 = addressSection.getResources().getResourceName(addressId);
                            throw new NullPointerException("Missing required view with ID: ".concat(name52));
                        }
                        // Reached when rx_state_layout is absent, although rx_state was found.
                        String name53 = addressSection.getResources().getResourceName(addressId);
                        throw new NullPointerException("Missing required view with ID: ".concat(name53));
                    }
                    // Reached when rx_state is absent; only rx_city and rx_city_layout have
                    // passed.
                    String name54 = addressSection.getResources().getResourceName(addressId);
                    throw new NullPointerException("Missing required view with ID: ".concat(name54));
                }
                // Reached when rx_city_layout is absent, although rx_city was found.
                String name55 = addressSection.getResources().getResourceName(addressId);
                throw new NullPointerException("Missing required view with ID: ".concat(name55));
            }
            // Reached when rx_city, the first address child, is absent from a section that itself
            // exists.
            String name56 = addressSection.getResources().getResourceName(addressId);
            throw new NullPointerException("Missing required view with ID: ".concat(name56));
        }
        // Reached when address_section is absent under the root, the very first check; addressId
        // still holds the section's own ID, and no other view has been looked up.
        String name57 = view.getResources().getResourceName(addressId);
        throw new NullPointerException("Missing required view with ID: ".concat(name57));
    }
}
