/*
 * A clickable text span that, when tapped, first runs the function held in its ObjectRef. It then
 * has the fragment's view model post a store-locator bundle built from the last known location, or
 * from 0.0, 0.0 when none is known. The link is drawn without an underline.
 */
package app.pharmacy.ui

import android.location.Location
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.eldenex.android.pharmacy.RxMyPrescriptionsFragment
import com.eldenex.logic.localriteaid.LocalStoreViewModel
import kotlin.jvm.internal.Ref.ObjectRef

class StoreLocatorSpan(
    val onClickCallback: ObjectRef<Function0<Unit>>,
    val fragment: RxMyPrescriptionsFragment
) : ClickableSpan() {

    override fun onClick(textView: View) {
        // The ref's element must be assigned before the first tap; StoreInfoDialogLambda assigns a
        // dismiss action when it builds its dialog content.
        onClickCallback.element.invoke()
        with(fragment.viewModel) {
            if (locationProvider.lastLocation.hasValue()) {
                // The provider can hold a null value; latitude and longitude are then passed as
                // null.
                val location = locationProvider.lastLocation.value as Location?
                val extras = LocalStoreViewModel.LocatorExtras.createLocationBundle(
                    location?.latitude,
                    location?.longitude,
                    null,
                    false
                )
                // postValue delivers on the main thread; if several posts happen before delivery,
                // observers see only the last one.
                navigationLiveData.postValue(extras)
            } else {
                // No known location: start the store search from zero coordinates.
                val locateByCityOrZip = LocalStoreViewModel.LocatorExtras.createLocationBundle(
                    0.0,
                    0.0,
                    null,
                    false
                )
                navigationLiveData.postValue(locateByCityOrZip)
            }
        }
    }

    override fun updateDrawState(texPaint: TextPaint) {
        // Keeps the link color and styling from the superclass, then removes only the underline.
        super.updateDrawState(texPaint)
        texPaint.isUnderlineText = false
    }
}
