package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import graphql.GqlNamedType

/**
 * Holds the schema type named "BonusCashOffer"; the string must match the schema name exactly.
 */
object BonusCashOfferType {
  val type: GqlNamedType =
      p1_2.d(
          "BonusCashOffer",
      )
}
