package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class ProductReviewRatingType {

    companion object {
        /**
         * The type name is matched against the schema exactly, including case.
         */
        val type: GqlNamedType = Strings.objectType("ProductReviewRating")
    }
}
