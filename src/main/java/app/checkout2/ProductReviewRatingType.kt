package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class ProductReviewRatingType {

    companion object {
        /**
         * The type name is matched against the schema exactly, including case.
         */
        val type: ObjectType = Strings.objectType("ProductReviewRating")
    }
}
