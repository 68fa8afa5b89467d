package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class CategoryResultType {

    companion object {
        /**
         * The type name is case-sensitive and must match the schema exactly.
         */
        val type: ObjectType = Strings.objectType("CategoryResult")
    }
}
