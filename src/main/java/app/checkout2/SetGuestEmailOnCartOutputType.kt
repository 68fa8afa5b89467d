package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.Strings
import schema.GqlNamedType

class SetGuestEmailOnCartOutputType {

    companion object {
        /**
         * Built once when the companion first loads and shared after that.
         */
        val type: GqlNamedType = Strings.objectType("SetGuestEmailOnCartOutput")
    }
}
