package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class SetPaymentMethodOnCartOutputType {

    companion object {
        /**
         * The name must match the schema output type, letter for letter.
         */
        val type: ObjectType = Strings.objectType("SetPaymentMethodOnCartOutput")
    }
}
