package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import com.apollographql.apollo3.api.ObjectType

class CountryType {

    companion object {
        /**
         * The name must equal the schema type's name, case included.
         */
        val type: ObjectType = Strings.objectType("Country")
    }
}
