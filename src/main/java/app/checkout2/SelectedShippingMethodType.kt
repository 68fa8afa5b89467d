package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import graphql.GqlNamedType

/**
 * Holds the GraphQL named type for SelectedShippingMethod, built once through p1_2.d.
 */
object SelectedShippingMethodType {
  val type: GqlNamedType = p1_2.d("SelectedShippingMethod")
}
