package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class SetPaymentMethodOnCartOutputType {

    companion object {
        /**
         * The name must match the schema output type, letter for letter.
         */
        val type: GqlNamedType = Strings.objectType("SetPaymentMethodOnCartOutput")
    }
}
