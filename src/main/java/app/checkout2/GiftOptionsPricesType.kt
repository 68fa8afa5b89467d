package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class GiftOptionsPricesType {

    companion object {
        /**
         * Created once on first access to the companion and reused thereafter.
         */
        val type: GqlNamedType = Strings.objectType("GiftOptionsPrices")
    }
}
