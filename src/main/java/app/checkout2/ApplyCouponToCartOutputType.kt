package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class ApplyCouponToCartOutputType {

    companion object {
        /**
         * Built once when the companion first loads, then reused everywhere.
         */
        val type: ObjectType = Strings.objectType("ApplyCouponToCartOutput")
    }
}
