package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class ProductReviewType {

    companion object {
        /**
         * The type name must match the schema's exactly, case included.
         */
        val type: GqlNamedType = Strings.objectType("ProductReview")
    }
}
