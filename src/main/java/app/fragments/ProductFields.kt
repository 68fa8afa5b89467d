/*
 * Assembles the product selection built from the other field objects. Scalars such as uid, sku and
 * name sit directly in fields, while price_range, thumbnail, small_image and bonuscash_offers each
 * take one of the nested lists below. Those lists reach into ProductPriceFields,
 * MediaGalleryFields and BonusCashOfferFields. Each Kotlin object is initialized on first access
 * and pulls in the objects it references, so references must keep running downward; a nested
 * object referring back to ProductFields during its own initialization would see a list not yet
 * built.
 */
package app.fragments

import app.checkout2.BonusCashOfferType
import app.checkout2.FloatType
import app.checkout2.IdType
import app.checkout2.IntType
import app.checkout2.PriceRangeType
import app.checkout2.ProductImageType
import app.checkout2.ProductStockStatus
import app.checkout2.StringScalar
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// GraphQL selections for a product and its nested objects.
object ProductFields {
  /**
   * Delegates to ProductPriceFields.priceRangeFields, which selects maximum_price and
   * minimum_price, each down to regular price, final price, discount and currency.
   */
  val priceRangeFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("PriceRange",
              listOf("PriceRange")).selections(ProductPriceFields.priceRangeFields).build()
  )

  val mediaGalleryInterfaceFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("MediaGalleryInterface",
              listOf("ProductImage", "ProductVideo")).selections(MediaGalleryFields.fields).build()
  )

  /**
   * Holds the same selections as mediaGalleryInterfaceFields. thumbnail uses that list and
   * small_image uses this one.
   */
  val mediaGalleryFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("MediaGalleryInterface",
              listOf("ProductImage", "ProductVideo")).selections(MediaGalleryFields.fields).build()
  )

  val bonusCashOffersFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("BonusCashOffer",
              listOf("BonusCashOffer")).selections(BonusCashOfferFields.fields).build()
  )

  /**
   * Of these fields only uid and price_range are declared non-null, and bonuscash_offers is a
   * nullable list. stock_status takes its type from ProductStockStatus rather than from a scalar
   * object.
   */
  val fields: List<CompiledSelection> = listOf(
      CompiledField.Builder("uid",
              IdType.type.notNull()
      ).build(),
      CompiledField.Builder("sku",
              StringScalar.type
      ).build(),
      CompiledField.Builder("name",
              StringScalar.type
      ).build(),
      CompiledField.Builder("url_key",
              StringScalar.type
      ).build(),
      CompiledField.Builder("fsa_ind",
              IntType.type
      ).build(),
      CompiledField.Builder("special_price",
              FloatType.type
      ).build(),
      CompiledField.Builder("price_range",
              PriceRangeType.type.notNull()
      ).selections(priceRangeFields).build(),
      CompiledField.Builder("thumbnail",
              ProductImageType.type
      ).selections(mediaGalleryInterfaceFields).build(),
      CompiledField.Builder("small_image",
              ProductImageType.type
      ).selections(mediaGalleryFields).build(),
      CompiledField.Builder("stock_status",
              ProductStockStatus.type
      ).build(),
      CompiledField.Builder("where_sold_text",
              StringScalar.type
      ).build(),
      CompiledField.Builder("availablity_shipipping",
              IntType.type
      ).build(),
      CompiledField.Builder("only_x_left_in_stock",
              FloatType.type
      ).build(),
      CompiledField.Builder("upc",
              StringScalar.type
      ).build(),
      CompiledField.Builder("bonuscash_offers",
              BonusCashOfferType.type.list()
      ).selections(bonusCashOffersFields).build()
  )
}
