package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class ProductPriceType {

    companion object {
        /**
         * A single shared instance, created once when the companion first loads.
         */
        val type: GqlNamedType = Strings.objectType("ProductPrice")
    }
}
