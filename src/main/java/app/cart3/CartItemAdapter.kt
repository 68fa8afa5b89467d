package app.cart3

import ja.b_2
import ja.d_2
import ja.e0_2
import ja.r_2
import na.f_2
import na.g_2

/**
 * Parses one cart item; uid, quantity and product are required, prices and applied_discount_data
 * may be null.
 */
object CartItemAdapter : b_2<CartItemFragment> {
  val RESPONSE_NAMES: List<String> = listOf("uid", "quantity", "product", "prices",
      "applied_discount_data")

  override fun e(reader: f_2, customScalarAdapters: r_2):
      CartItemFragment {
    var uid: String? = null
    var quantity: Double? = null
    var product: CartItemFragment.Product? = null
    var prices: CartItemFragment.Prices? = null
    var applied_discount_data: CartItemFragment.AppliedDiscountData? = null
    loop@while (true) {
      // Keys are matched by position in RESPONSE_NAMES, so reordering that list changes which
      // branch reads each field.
      when (reader.A1(RESPONSE_NAMES)) {
        0 -> uid = d_2.a.e(reader, customScalarAdapters)
        1 -> quantity = d_2.c.e(reader, customScalarAdapters)
        // Product is not wrapped in the nullable adapter, so a JSON null here fails.
        2 -> product = e0_2(ProductAdapter3, true).e(reader, customScalarAdapters)
        3 -> prices = d_2.b(e0_2(CartItemPricesAdapter, true)).e(reader, customScalarAdapters)
        // Unlike prices, this object adapter is built with false as its second argument.
        4 -> applied_discount_data = d_2.b(e0_2(AppliedDiscountDataAdapter, false)).e(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Any required field absent from the response throws a NullPointerException at the matching
    // !!.
    return CartItemFragment(
      uid = uid!!,
      quantity = quantity!!,
      product = product!!,
      prices = prices,
      applied_discount_data = applied_discount_data
    )
  }

  override fun k(writer: g_2, customScalarAdapters: r_2, value: CartItemFragment) {
    writer.R1("uid")
    d_2.a.k(writer, customScalarAdapters, value.uid)
    writer.R1("quantity")
    d_2.c.k(writer, customScalarAdapters, value.quantity)
    writer.R1("product")
    e0_2(ProductAdapter3, true).k(writer, customScalarAdapters, value.product)
    writer.R1("prices")
    d_2.b(e0_2(CartItemPricesAdapter, true)).k(writer, customScalarAdapters, value.prices)
    writer.R1("applied_discount_data")
    // Written with the same adapter chain as it is read, so a written item parses back the same.
    d_2.b(e0_2(AppliedDiscountDataAdapter, false)).k(writer, customScalarAdapters, value.applied_discount_data)
  }
}
