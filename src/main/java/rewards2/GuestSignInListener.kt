/*
 * A fragment result listener that clears the sheet's "GUEST_SIGN_IN" result, whatever key or
 * bundle it receives.
 */
package rewards2

import android.os.Bundle
import androidx.fragment.app.clearFragmentResult

class GuestSignInListener(
    val fragment: CouponDetailsSheet
) : (String,Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        fragment.clearFragmentResult("GUEST_SIGN_IN")
    }
}
