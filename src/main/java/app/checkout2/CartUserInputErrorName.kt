package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import graphql.GqlNamedType

/**
 * The type name here is CartUserInputError, which differs from this object's name.
 */
object CartUserInputErrorName {
  val type: GqlNamedType = p1_2.d("CartUserInputError")
}
