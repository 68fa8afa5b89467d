/*
 * Converts the applied-discount object of a cart item between JSON and
 * CartItemFragment.Applied_discount_data. Both methods handle only the fields and not the braces,
 * so the caller must already have opened the object. Both keys are optional, and a missing or null
 * key yields null.
 */
package app.cart3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
object AppliedDiscountDataAdapter : Adapter<CartItemFragment.Applied_discount_data> {
  /**
   * A name's position here is the index selectName returns, so it must match the when branches in
   * fromJson.
   */
  val RESPONSE_NAMES: List<String> = listOf("regular_price", "coupon_detail")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemFragment.Applied_discount_data {
    var regularPrice: Double? = null
    var couponDetail: List<CartItemFragment.CouponDetail?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> regularPrice = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        // A null list reads as null, and null entries stay in place: [null, {...}] gives a
        // two-element list whose first item is null.
        1 -> couponDetail = ObjectAdapter(CouponDataAdapter, false).nullable().list().nullable().fromJson(reader,
            customScalarAdapters)

        else -> break@loop
      }
    }
    return CartItemFragment.Applied_discount_data(
      regular_price = regularPrice,
      coupon_detail = couponDetail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      CartItemFragment.Applied_discount_data) {
    writer.name("regular_price")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.regular_price)
    writer.name("coupon_detail")
    ObjectAdapter(CouponDataAdapter, false).nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.coupon_detail)
  }
}
