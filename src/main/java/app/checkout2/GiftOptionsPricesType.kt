package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class GiftOptionsPricesType {

    companion object {
        /**
         * Created once on first access to the companion and reused thereafter.
         */
        val type: ObjectType = Strings.objectType("GiftOptionsPrices")
    }
}
