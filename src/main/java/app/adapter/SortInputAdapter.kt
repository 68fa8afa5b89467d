/*
 * Writes a ProductAttributeSortInput as the sort object of a request, with eight optional keys.
 * Each key holds a SortEnum written by RawValueEnumAdapter when its Optional is Present. Keys go
 * out in alphabetical order, and reading is unsupported and throws.
 */
package app.adapter

import app.checkout2.ProductAttributeSortInput
import app.checkout2.SortEnum
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import java.io.IOException
@Suppress("UNCHECKED_CAST")
object SortInputAdapter : Adapter<ProductAttributeSortInput> {
  /**
   * Parsing is refused because a sort input is sent as a variable and never received.
   */
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ProductAttributeSortInput = throw IllegalStateException("Input type used in output position")

  @Throws(IOException::class)
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ProductAttributeSortInput
  ) {
    // Absent omits bestseller_rank_decimal, and Present(null) writes it as JSON null.
    // Present(direction) hands the enum value to RawValueEnumAdapter.
    val __bestsellerRankDecimal = value.bestsellerRankDecimal
    if (__bestsellerRankDecimal is Optional.Present<*>) {
      writer.name("bestseller_rank_decimal")
      // nullable() handles the null case before it reaches RawValueEnumAdapter, and present()
      // unwraps the Optional around it.
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __bestsellerRankDecimal as Optional.Present<SortEnum?>)
    }
    val __dealsNumber = value.dealsNumber
    if (__dealsNumber is Optional.Present<*>) {
      writer.name("deals_number")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __dealsNumber as Optional.Present<SortEnum?>)
    }
    val __heroProduct = value.heroProduct
    if (__heroProduct is Optional.Present<*>) {
      writer.name("hero_product")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __heroProduct as Optional.Present<SortEnum?>)
    }
    // Several keys may be Present at once; for example, name and price together give {"name": ...,
    // "price": ...}, and the adapter sets no priority between them.
    val __name = value.name
    if (__name is Optional.Present<*>) {
      writer.name("name")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __name as Optional.Present<SortEnum?>)
    }
    val __position = value.position
    if (__position is Optional.Present<*>) {
      writer.name("position")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __position as Optional.Present<SortEnum?>)
    }
    // price and price_view are separate keys read from separate properties.
    val __price = value.price
    if (__price is Optional.Present<*>) {
      writer.name("price")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __price as Optional.Present<SortEnum?>)
    }
    val __priceView = value.priceView
    if (__priceView is Optional.Present<*>) {
      writer.name("price_view")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __priceView as Optional.Present<SortEnum?>)
    }
    // If all eight are Absent, nothing is written here, leaving whatever object the caller opened
    // empty.
    val __relevance = value.relevance
    if (__relevance is Optional.Present<*>) {
      writer.name("relevance")
      RawValueEnumAdapter.nullable().present().toJson(writer,
          customScalarAdapters, __relevance as Optional.Present<SortEnum?>)
    }
  }
}
