/*
 * A result listener that shows a success banner with the string resource whose id is stored under
 * key "1"; it ignores the request key.
 */
package app.pharmacy.ui

import android.os.Bundle
import app.ui2.AlertType
import com.eldenex.android.pharmacy.RxDetailsFragment
import kotlin.jvm.internal.Lambda

class RxDetailsResultLambda(val fragment: RxDetailsFragment) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A missing key yields 0, and getString then throws because 0 is not a resource id.
        fragment.showComposeBanner(fragment.getString(bundle.getInt("1")), AlertType.SUCCESS)
    }
}
