package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class SetShippingMethodsOnCartOutputType {

    companion object {
        /**
         * Created once with the companion and shared after that.
         */
        val type: GqlNamedType = Strings.objectType("SetShippingMethodsOnCartOutput")
    }
}
