package rewards2

import android.os.Bundle
import e0.y_2

class GuestSignInListener(
    val fragment: CouponDetailsSheet
) : (String,Bundle) -> Unit {

    /**
     * The key and result are ignored; every result logs "GUEST_SIGN_IN".
     */
    override fun invoke(key: String, result: Bundle) {
        y_2.d(fragment, "GUEST_SIGN_IN")
    }
}
