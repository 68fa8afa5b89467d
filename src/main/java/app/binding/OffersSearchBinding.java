/*
 * Wraps an offers search view tree that is already inflated. bind looks up nineteen views it keeps
 * and six more that it only checks for presence, then passes the kept ones to the constructor.
 * Lookups run in a fixed order, and each sets id first, so the first absent view ends the labeled
 * block and is reported by resource name in a NullPointerException. After the first twelve
 * lookups, the root is cast to LinearLayout, so a root of another type fails with
 * ClassCastException at that point. The root itself is not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.eldenex.android.R;
import androidx.viewbinding.ViewBindings;

public final class OffersSearchBinding {
    /**
     * Comes from id buttonRecommendedOffers and is cast to Button, so that view must be a Button
     * or subclass.
     */
    public final Button recommendedOffersButton;
    /**
     * Comes from id buttonSearchOffer but is cast to ImageView; a view there that is not an
     * ImageView makes bind throw ClassCastException.
     */
    public final ImageView searchOfferButton;
    public final RelativeLayout clipCountContainer;
    /**
     * Filled from the view with id constraintLayoutSearchView; the constructor parameter keeps the
     * id's name.
     */
    public final ConstraintLayout searchLayout;
    public final ConstraintLayout constraintNoSearchedOffer;
    /**
     * Filled from id editTextOffer.
     */
    public final EditText edSearch;
    public final TextView filterClear;
    /**
     * imgFilter and imgScanProduct share a type, so swapping them in the constructor call would
     * compile but attach each field to the other view.
     */
    public final AppCompatImageView imgFilter;
    public final AppCompatImageView imgScanProduct;
    /**
     * Filled from id load2card_empty_view; bind also requires the ids load2card_empty_description
     * and load2card_empty_image but keeps neither.
     */
    public final LinearLayout load2cardEmptyView;
    public final SwipeRefreshLayout loadRefreshLayout;
    public final CoordinatorLayout myCoordinatorLayout;
    /**
     * Filled from id offer_container.
     */
    public final FrameLayout offerMainLayout;
    /**
     * Filled from id relativeLayoutSearchCount.
     */
    public final RelativeLayout searchResultsHeader;
    public final TabLayout tabLayout;
    /**
     * Filled from id textViewNoOffer; it, textViewSearchCount and textViewSearchItem are the last
     * three TextView parameters, in that order.
     */
    public final TextView emptyMessage;
    public final TextView textViewSearchCount;
    public final TextView textViewSearchItem;
    public final RecyclerView weeklyRecyclerView;

    /**
     * Stores each argument unchanged, with no null checks. The parameter order must match the call
     * in bind, because many adjacent parameters share a type and the compiler would not catch a
     * swap.
     */
    public OffersSearchBinding(Button recommendedOffersButton,
            ImageView searchOfferButton,
            RelativeLayout clipCountContainer,
            ConstraintLayout constraintLayoutSearchView,
            ConstraintLayout constraintNoSearchedOffer,
            EditText editTextOffer,
            TextView filterClear,
            AppCompatImageView imgFilter,
            AppCompatImageView imgScanProduct,
            LinearLayout load2cardEmptyView,
            SwipeRefreshLayout loadRefreshLayout,
            CoordinatorLayout myCoordinatorLayout,
            FrameLayout offerContainer,
            RelativeLayout relativeLayoutSearchCount,
            TabLayout tabLayout,
            TextView textViewNoOffer,
            TextView textViewSearchCount,
            TextView textViewSearchItem,
            RecyclerView weeklyRecyclerView) {
        this.recommendedOffersButton = recommendedOffersButton;
        this.searchOfferButton = searchOfferButton;
        this.clipCountContainer = clipCountContainer;
        this.searchLayout = constraintLayoutSearchView;
        this.constraintNoSearchedOffer = constraintNoSearchedOffer;
        this.edSearch = editTextOffer;
        this.filterClear = filterClear;
        this.imgFilter = imgFilter;
        this.imgScanProduct = imgScanProduct;
        this.load2cardEmptyView = load2cardEmptyView;
        this.loadRefreshLayout = loadRefreshLayout;
        this.myCoordinatorLayout = myCoordinatorLayout;
        this.offerMainLayout = offerContainer;
        this.searchResultsHeader = relativeLayoutSearchCount;
        this.tabLayout = tabLayout;
        this.emptyMessage = textViewNoOffer;
        this.textViewSearchCount = textViewSearchCount;
        this.textViewSearchItem = textViewSearchItem;
        this.weeklyRecyclerView = weeklyRecyclerView;
    }

    /**
     * Never returns null: either all twenty-five required ids resolve and a binding is built, or
     * an exception is thrown.
     */
    public static OffersSearchBinding bind(View rootView) {
        int id;
        missing: {
            // Setting id before each search lets the break below report exactly this view; if the
            // view is found, the next lookup overwrites id.
            id = R.id.buttonRecommendedOffers;
            Button recommendedOffersButton = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonRecommendedOffers);
            if (recommendedOffersButton == null) {
                break missing;
            }
            id = R.id.buttonSearchOffer;
            ImageView searchOfferButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonSearchOffer);
            if (searchOfferButton == null) {
                break missing;
            }
            id = R.id.clip_count_container;
            RelativeLayout clipCountContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.clip_count_container);
            if (clipCountContainer == null) {
                break missing;
            }
            id = R.id.constraintLayoutSearchView;
            ConstraintLayout constraintLayoutSearchView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintLayoutSearchView);
            if (constraintLayoutSearchView == null) {
                break missing;
            }
            id = R.id.constraintNoSearchedOffer;
            ConstraintLayout constraintNoSearchedOffer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.constraintNoSearchedOffer);
            if (constraintNoSearchedOffer == null) {
                break missing;
            }
            id = R.id.editTextOffer;
            EditText editTextOffer = (EditText) ViewBindings.findChildViewById(rootView, R.id.editTextOffer);
            if (editTextOffer == null) {
                break missing;
            }
            id = R.id.filter_clear;
            TextView filterClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.filter_clear);
            if (filterClear == null) {
                break missing;
            }
            // filter_count is required but not kept. The cast still runs on a found view, so a
            // filter_count that is not a TextView throws ClassCastException even though the view
            // is discarded.
            id = R.id.filter_count;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.filter_count) == null) {
                break missing;
            }
            // imageViewNoSearchItem and imageViewSearchError are handled the same way: each is
            // required and type-checked as ImageView, then dropped.
            id = R.id.imageViewNoSearchItem;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewNoSearchItem) == null) {
                break missing;
            }
            id = R.id.imageViewSearchError;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.imageViewSearchError) == null) {
                break missing;
            }
            id = R.id.img_filter;
            AppCompatImageView imgFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_filter);
            if (imgFilter == null) {
                break missing;
            }
            id = R.id.img_scan_product;
            AppCompatImageView imgScanProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.img_scan_product);
            if (imgScanProduct == null) {
                break missing;
            }
            // The root view of this layout must be a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;
            // The root has already been cast to LinearLayout at this point; a root of another type
            // throws ClassCastException before this and any later lookup runs.
            id = R.id.load2card_empty_description;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.load2card_empty_description) == null) {
                break missing;
            }
            id = R.id.load2card_empty_image;
            if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.load2card_empty_image) == null) {
                break missing;
            }
            // Of the three load2card_empty ids checked here, only this container is kept.
            id = R.id.load2card_empty_view;
            LinearLayout load2cardEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.load2card_empty_view);
            if (load2cardEmptyView == null) {
                break missing;
            }
            id = R.id.load2card_refresh_layout;
            // loadRefreshLayout takes the view with id load2card_refresh_layout.
            SwipeRefreshLayout loadRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.load2card_refresh_layout);
            if (loadRefreshLayout == null) {
                break missing;
            }
            id = R.id.myCoordinatorLayout;
            CoordinatorLayout myCoordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.myCoordinatorLayout);
            if (myCoordinatorLayout == null) {
                break missing;
            }
            id = R.id.offer_container;
            FrameLayout offerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.offer_container);
            if (offerContainer == null) {
                break missing;
            }
            id = R.id.relativeLayoutSearchCount;
            RelativeLayout relativeLayoutSearchCount = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relativeLayoutSearchCount);
            if (relativeLayoutSearchCount == null) {
                break missing;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) {
                break missing;
            }
            id = R.id.textViewNoOffer;
            TextView textViewNoOffer = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewNoOffer);
            if (textViewNoOffer == null) {
                break missing;
            }
            id = R.id.textViewSearchCount;
            TextView textViewSearchCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSearchCount);
            if (textViewSearchCount == null) {
                break missing;
            }
            id = R.id.textViewSearchItem;
            TextView textViewSearchItem = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewSearchItem);
            if (textViewSearchItem == null) {
                break missing;
            }
            // textViewTryNewItem is the last lookup that only checks presence; like the others, it
            // makes bind fail when it is absent.
            id = R.id.textViewTryNewItem;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.textViewTryNewItem) == null) {
                break missing;
            }
            id = R.id.weekly_recycler_view;
            RecyclerView weeklyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.weekly_recycler_view);
            if (weeklyRecyclerView == null) {
                break missing;
            }
            // All nineteen kept views are non-null here, and the argument order mirrors the
            // constructor's parameter list.
            return new OffersSearchBinding(recommendedOffersButton,
                    searchOfferButton,
                    clipCountContainer,
                    constraintLayoutSearchView,
                    constraintNoSearchedOffer,
                    editTextOffer,
                    filterClear,
                    imgFilter,
                    imgScanProduct,
                    load2cardEmptyView,
                    loadRefreshLayout,
                    myCoordinatorLayout,
                    offerContainer,
                    relativeLayoutSearchCount,
                    tabLayout,
                    textViewNoOffer,
                    textViewSearchCount,
                    textViewSearchItem,
                    weeklyRecyclerView);
        }
        // Runs only after a break. For example, if every view up to filter_clear exists but
        // filter_count does not, id holds R.id.filter_count, and its resource name is appended to
        // the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
