package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class ProductPriceType {

    companion object {
        /**
         * A single shared instance, created once when the companion first loads.
         */
        val type: ObjectType = Strings.objectType("ProductPrice")
    }
}
