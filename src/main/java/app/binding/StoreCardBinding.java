/*
 * Holds the views of one store card whose root is a RelativeLayout: title, address parts, phone,
 * distance, lunch time and several icons. bind looks up twenty-three child ids in turn, twenty-two
 * of them required, and throws naming the first required id not found. Lunch time is the one
 * optional view, so it is the only field that can be null. Three required views (rediclinic_img,
 * store_distance_img and store_layout) are checked but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldenex.android.R;

import androidx.viewbinding.ViewBindings;

public final class StoreCardBinding {
  public final ImageView expandIcon;

  public final ImageView favoriteButton;

  /**
   * May be null, because bind takes it from the one optional lookup.
   */
  public final TextView lunchTime;

  public final ImageView pickupButton;

  public final ImageView pin;

  /**
   * Filled from store_redi_clinic; the similarly named rediclinic_img is looked up in bind but not
   * stored.
   */
  public final ImageView rediClinicIcon;

  /**
   * The view bind was called on, cast to RelativeLayout.
   */
  public final RelativeLayout root;

  public final TextView storeCity;

  public final TextView storeClinicDescription;

  public final TextView storeDescription;

  public final TextView storeDistance;

  /**
   * Filled from store_image_container.
   */
  public final RelativeLayout imageContainer;

  public final TextView storeNumber;

  public final TextView storePhone;

  public final TextView storeState;

  public final TextView storeTitle;

  public final TextView storeZipcode;

  /**
   * Filled from change_store, the first id bind checks.
   */
  public final TextView changeStore;

  public final TextView pharmaDescription;

  /**
   * Filled from store_distance_parent.
   */
  public final RelativeLayout distanceParent;

  public final View spacer;

  /**
   * Parameters are in the order bind passes them, which differs from the field declaration order.
   * Many parameters share a type (TextView or ImageView), so swapping two of the same type still
   * compiles but binds the wrong view.
   */
  public StoreCardBinding(final RelativeLayout root, final TextView changeStore,
      final ImageView expandIcon, final View spacer, final TextView storeCity,
      final TextView storeClinicDescription, final TextView storeDescription,
      final TextView storeDistance, final RelativeLayout distanceParent,
      final ImageView favoriteButton, final RelativeLayout imageContainer,
      final TextView lunchTime, final TextView storeNumber, final TextView pharmaDescription,
      final TextView storePhone, final ImageView pickupButton, final ImageView pin,
      final ImageView rediClinicIcon, final TextView storeState, final TextView storeTitle,
      final TextView storeZipcode) {
    this.root = root;
    this.changeStore = changeStore;
    this.expandIcon = expandIcon;
    this.spacer = spacer;
    this.storeCity = storeCity;
    this.storeClinicDescription = storeClinicDescription;
    this.storeDescription = storeDescription;
    this.storeDistance = storeDistance;
    this.distanceParent = distanceParent;
    this.favoriteButton = favoriteButton;
    this.imageContainer = imageContainer;
    this.lunchTime = lunchTime;
    this.storeNumber = storeNumber;
    this.pharmaDescription = pharmaDescription;
    this.storePhone = storePhone;
    this.pickupButton = pickupButton;
    this.pin = pin;
    this.rediClinicIcon = rediClinicIcon;
    this.storeState = storeState;
    this.storeTitle = storeTitle;
    this.storeZipcode = storeZipcode;
  }

  /**
   * Builds the binding from an inflated store card. The lookups run from change_store through
   * store_zipcode and stop at the first required one missing, so later views are not searched.
   */
  public static StoreCardBinding bind(final View rootView) {
    // id is reassigned before each required lookup, so after a failed check it still names the
    // missing view.
    int id = R.id.change_store;
    TextView changeStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeStore != null) {
      id = R.id.expand_store_details;
      ImageView expandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (expandIcon != null) {
        // rediclinic_img must exist for bind to succeed, but it is held only in this local and is
        // not passed to the binding.
        id = R.id.rediclinic_img;
        ImageView rediclinicImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (rediclinicImg != null) {
          id = R.id.spacer;
          View spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer != null) {
            id = R.id.store_city;
            TextView storeCity = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (storeCity != null) {
              id = R.id.store_clinic_description;
              TextView storeClinicDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (storeClinicDescription != null) {
                id = R.id.store_description;
                TextView storeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (storeDescription != null) {
                  id = R.id.store_distance;
                  TextView storeDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (storeDistance != null) {
                    // Required like the rest, though only this local variable ever holds it.
                    id = R.id.store_distance_img;
                    ImageView storeDistanceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
                      if (storeDistanceImg != null) {
                      id = R.id.store_distance_parent;
                      RelativeLayout storeDistanceParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                        if (storeDistanceParent != null) {
                        id = R.id.store_favorite_button;
                        ImageView storeFavoriteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                          if (storeFavoriteButton != null) {
                          id = R.id.store_image_container;
                          RelativeLayout storeImageContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (storeImageContainer != null) {
                            // store_layout is cast to LinearLayout only to check that it is
                            // present; it is not kept.
                            id = R.id.store_layout;
                            LinearLayout storeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                              if (storeLayout != null) {
                              // The lunch time view is optional and may be absent from the layout.
                              TextView storeLunchTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.store_lunch_time);
                              // The optional lunch-time lookup above does not set id and is not
                              // null-checked, so a missing lunch-time view never reaches the
                              // throw. The required checks resume here.
                              id = R.id.store_number;
                              TextView storeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (storeNumber != null) {
                                id = R.id.store_pharma_description;
                                TextView storePharmaDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (storePharmaDescription != null) {
                                  id = R.id.store_phone;
                                  TextView storePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (storePhone != null) {
                                    id = R.id.store_pickup_button;
                                    ImageView storePickupButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                      if (storePickupButton != null) {
                                      id = R.id.store_pin;
                                      ImageView storePin = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (storePin != null) {
                                        id = R.id.store_redi_clinic;
                                        ImageView storeRediClinic = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                          if (storeRediClinic != null) {
                                          id = R.id.store_state;
                                          TextView storeState = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (storeState != null) {
                                            id = R.id.store_title;
                                            TextView storeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (storeTitle != null) {
                                              id = R.id.store_zipcode;
                                              TextView storeZipcode = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (storeZipcode != null) {
                                              // Arguments follow the constructor's parameter
                                              // order, not the lookup order: storeDistanceParent
                                              // goes before storeFavoriteButton, and
                                              // storeRediClinic fills rediClinicIcon. rootView
                                              // must be a RelativeLayout, or this cast throws
                                              // ClassCastException.
                                              return new StoreCardBinding((RelativeLayout) rootView, changeStore, expandIcon, spacer, storeCity, storeClinicDescription, storeDescription, storeDistance, storeDistanceParent, storeFavoriteButton, storeImageContainer, storeLunchTime, storeNumber, storePharmaDescription, storePhone, storePickupButton, storePin, storeRediClinic, storeState, storeTitle, storeZipcode);
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    // Reached only when some required lookup returned null. For example, if store_phone is
    // missing, every check before it passes, id equals R.id.store_phone, and the message ends with
    // that resource's name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
