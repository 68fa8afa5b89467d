package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class SetShippingMethodsOnCartOutputType {

    companion object {
        /**
         * Created once with the companion and shared after that.
         */
        val type: ObjectType = Strings.objectType("SetShippingMethodsOnCartOutput")
    }
}
