package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class ComplexTextValueType {

    companion object {
        /**
         * A shared instance, created on the companion's first access.
         */
        val type: ObjectType = Strings.objectType("ComplexTextValue")
    }
}
