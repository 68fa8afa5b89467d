package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class SetShippingAddressesOnCartOutputType {

    companion object {
        /**
         * Built once when the companion loads, then the same instance is reused.
         */
        val type: ObjectType = Strings.objectType("SetShippingAddressesOnCartOutput")
    }
}
