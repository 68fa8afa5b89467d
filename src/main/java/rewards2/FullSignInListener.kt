package rewards2

import android.os.Bundle
import e0.y_2

class FullSignInListener(
    val fragment: CouponDetailsSheet
) : (String,Bundle) -> Unit {

    /**
     * The key and bundle are ignored; every result logs "FULL_SIGN_IN".
     */
    override fun invoke(key: String, bundle: Bundle) {

        y_2.d(fragment, "FULL_SIGN_IN")
    }
}
