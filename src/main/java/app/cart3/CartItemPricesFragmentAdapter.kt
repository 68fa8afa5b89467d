package app.cart3

import app.productprice.DiscountFragmentAdapter
import app.productprice.MoneyFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

/**
 * Reads and writes the fields of CartItemPricesFragment; each amount object carries its typename
 * and a money (or discount) fragment, so the objects are buffered.
 */
@Suppress("UNCHECKED_CAST")
object CartItemPricesFragmentAdapter : Adapter<CartItemPricesFragment> {
  val RESPONSE_NAMES = listOf("discounts", "price", "row_total", "row_total_including_tax", "total_item_discount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemPricesFragment {
    var discounts: List<CartItemPricesFragment.Discount>? = null
    var price: CartItemPricesFragment.Price? = null
    var rowTotal: CartItemPricesFragment.RowTotal? = null
    var rowTotalIncludingTax: CartItemPricesFragment.RowTotalIncludingTax? = null
    var totalItemDiscount: CartItemPricesFragment.TotalItemDiscount? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> discounts = ObjectAdapter(ItemDiscountAdapter, true).list().nullable().fromJson(reader, customScalarAdapters)
        1 -> price = ObjectAdapter(ItemPriceAdapter, true).fromJson(reader, customScalarAdapters)
        2 -> rowTotal = ObjectAdapter(CartAddressModelAdapter, true).fromJson(reader, customScalarAdapters) as CartItemPricesFragment.RowTotal
        3 -> rowTotalIncludingTax = ObjectAdapter(ProductCategoryAdapter, true).fromJson(reader, customScalarAdapters) as CartItemPricesFragment.RowTotalIncludingTax
        4 -> totalItemDiscount = ObjectAdapter(ProductManufacturerAdapter, true).nullable().fromJson(reader, customScalarAdapters) as CartItemPricesFragment.TotalItemDiscount?
        else -> break
      }
    }
    return CartItemPricesFragment(discounts, price!!, rowTotal!!, rowTotalIncludingTax!!, totalItemDiscount)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemPricesFragment) {
    writer.name("discounts")
    ObjectAdapter(ItemDiscountAdapter, true).list().nullable().toJson(writer, customScalarAdapters, value.discounts)
    writer.name("price")
    ObjectAdapter(ItemPriceAdapter, true).toJson(writer, customScalarAdapters, value.price)
    writer.name("row_total")
    ObjectAdapter(CartAddressModelAdapter, true).toJson(writer, customScalarAdapters, value.row_total)
    writer.name("row_total_including_tax")
    ObjectAdapter(ProductCategoryAdapter, true).toJson(writer, customScalarAdapters, value.row_total_including_tax)
    writer.name("total_item_discount")
    ObjectAdapter(ProductManufacturerAdapter, true).nullable().toJson(writer, customScalarAdapters, value.total_item_discount)
  }

  private object ItemDiscountAdapter : Adapter<CartItemPricesFragment.Discount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemPricesFragment.Discount {
      val typename = readTypename(reader, customScalarAdapters)
      return CartItemPricesFragment.Discount(typename, DiscountFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemPricesFragment.Discount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      DiscountFragmentAdapter.toJson(writer, customScalarAdapters, value.discountFragment)
    }
  }

  private object ItemPriceAdapter : Adapter<CartItemPricesFragment.Price> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CartItemPricesFragment.Price {
      val typename = readTypename(reader, customScalarAdapters)
      return CartItemPricesFragment.Price(typename, MoneyFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CartItemPricesFragment.Price) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MoneyFragmentAdapter.toJson(writer, customScalarAdapters, value.moneyFragment)
    }
  }

  /** Reads __typename, then rewinds so the fragment adapter reads the object from its start. */
  private fun readTypename(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): String {
    var typename: String? = null
    while (true) {
      when (reader.selectName(listOf("__typename"))) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    return typename!!
  }
}
