/*
 * A fragment result listener that clears the sheet's "FULL_SIGN_IN" result, whatever key or bundle
 * it receives.
 */
package rewards2

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

class FullSignInListener(
    val fragment: CouponDetailsSheet
) : (String,Bundle) -> Unit {

    override fun invoke(key: String, bundle: Bundle) {

        fragment.clearFragmentResult("FULL_SIGN_IN")
    }
}
