package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class SetShippingAddressesOnCartOutputType {

    companion object {
        /**
         * Built once when the companion loads, then the same instance is reused.
         */
        val type: GqlNamedType = Strings.objectType("SetShippingAddressesOnCartOutput")
    }
}
