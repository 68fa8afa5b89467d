package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class AddProductsToCartOutputType {

    companion object {
        /**
         * The name string must match the schema's type name exactly.
         */
        val type: ObjectType = Strings.objectType("AddProductsToCartOutput")
    }
}
