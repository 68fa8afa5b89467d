/*
 * Writes an ApplyCouponToCartInput as an input object with both cart_id and coupon_code, each
 * required and written on every call. It is for request variables only.
 */
package app.adapter

import app.checkout2.ApplyCouponToCartInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object CouponInputAdapter : Adapter<ApplyCouponToCartInput> {
  /**
   * fromJson throws IllegalStateException because an input type never occurs in response data.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ApplyCouponToCartInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplyCouponToCartInput
  ) {
    writer.name("cart_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.cart_id)
    // coupon_code comes after cart_id, following the alphabetical ordering of keys.
    writer.name("coupon_code")
    StringAdapter.toJson(writer, customScalarAdapters, value.coupon_code)
  }
}
