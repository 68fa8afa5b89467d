package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import app.binding.MapHeaderBinding;
import com.eldenex.android.widget.CollapsableLayout;

/**
 * View binding of the store details screen (layout fragment_store_details): the map header and
 * the sections below it.
 */
public final class StoreDetailsBinding {
    public final CoordinatorLayout root;
    public final MapHeaderBinding mapHeader;
    public final LinearLayout itemContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout noFavItem;
    public final RelativeLayout storeInfoContainer;
    public final CollapsableLayout storePhotos;
    public final TextView storePhotosDescription;
    public final View storePhotosSpacer;
    public final LinearLayout storeScrollView;
    public final CollapsableLayout storeServices;
    public final TextView storeServicesDescription;
    public final View storeServicesSpacer;
    public final CollapsableLayout storeSpeciality;
    public final TextView storeSpecialityDescription;
    public final View storeSpecialitySpacer;
    public final TextView storeSubtitle;
    public final TextView vaccinationInfo;
    public final CollapsableLayout vaccinationInfoLayout;

    public StoreDetailsBinding(CoordinatorLayout root, MapHeaderBinding mapHeader, LinearLayout itemContainer, NestedScrollView scrollView, LinearLayout noFavItem, RelativeLayout storeInfoContainer, CollapsableLayout storePhotos, TextView storePhotosDescription, View storePhotosSpacer, LinearLayout storeScrollView, CollapsableLayout storeServices, TextView storeServicesDescription, View storeServicesSpacer, CollapsableLayout storeSpeciality, TextView storeSpecialityDescription, View storeSpecialitySpacer, TextView storeSubtitle, TextView vaccinationInfo, CollapsableLayout vaccinationInfoLayout) {
        this.root = root;
        this.mapHeader = mapHeader;
        this.itemContainer = itemContainer;
        this.scrollView = scrollView;
        this.noFavItem = noFavItem;
        this.storeInfoContainer = storeInfoContainer;
        this.storePhotos = storePhotos;
        this.storePhotosDescription = storePhotosDescription;
        this.storePhotosSpacer = storePhotosSpacer;
        this.storeScrollView = storeScrollView;
        this.storeServices = storeServices;
        this.storeServicesDescription = storeServicesDescription;
        this.storeServicesSpacer = storeServicesSpacer;
        this.storeSpeciality = storeSpeciality;
        this.storeSpecialityDescription = storeSpecialityDescription;
        this.storeSpecialitySpacer = storeSpecialitySpacer;
        this.storeSubtitle = storeSubtitle;
        this.vaccinationInfo = vaccinationInfo;
        this.vaccinationInfoLayout = vaccinationInfoLayout;
    }
}
