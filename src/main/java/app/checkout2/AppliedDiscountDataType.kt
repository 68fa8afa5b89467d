package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class AppliedDiscountDataType {

    companion object {
        /**
         * The name is case-sensitive and must equal the schema type's name.
         */
        val type: ObjectType = Strings.objectType("AppliedDiscountData")
    }
}
