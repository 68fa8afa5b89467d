package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class AppliedCouponType {

    companion object {
        /**
         * Created lazily with the companion, then shared by every reference.
         */
        val type: ObjectType = Strings.objectType("AppliedCoupon")
    }
}
