package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class ProductReviewType {

    companion object {
        /**
         * The type name must match the schema's exactly, case included.
         */
        val type: ObjectType = Strings.objectType("ProductReview")
    }
}
