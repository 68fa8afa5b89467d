package app.checkout2

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p1_2
import graphql.GqlNamedType

/**
 * RewardPointsAmount
 * 
 */
public object RewardPointsAmountType {
  /**
   * The string must match the schema type name exactly, including case.
   */
  public val type: GqlNamedType = p1_2.d("RewardPointsAmount")
}
