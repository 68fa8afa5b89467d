package app.fragments

import app.checkout2.BonusCashOfferType
import checkout2.FloatType
import checkout2.IdType
import checkout2.IntType
import app.checkout2.PriceRangeType
import checkout2.ProductImageType
import app.checkout2.ProductStockStatus
import checkout2.StringType
import ja.l_2
import ja.p_2

// GraphQL selections for a product and its nested objects.
object ProductFields {
  /**
   * Nests ProductPriceFields.priceRangeFields under a PriceRange condition, keeping the two
   * maximum/minimum selections.
   */
  val priceRangeFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename", l_2.b(StringType.type)).a(),
      ja.k_2.a_2("PriceRange",
              listOf("PriceRange")).apply { b(ProductPriceFields.priceRangeFields) }.a()
  )

  /**
   * One condition covers both ProductImage and ProductVideo, so either concrete type is read with
   * the same fields.
   */
  val mediaGalleryInterfaceFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename", l_2.b(StringType.type)).a(),
      ja.k_2.a_2("MediaGalleryInterface",
              listOf("ProductImage", "ProductVideo")).apply
              { b(MediaGalleryFields.fields) }.a()
  )

  /**
   * Same condition and type list as mediaGalleryInterfaceFields, but the fields are assigned to c
   * instead of passed to b(...).
   */
  val mediaGalleryFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename", l_2.b(StringType.type)).a(),
      ja.k_2.a_2("MediaGalleryInterface",
              listOf("ProductImage", "ProductVideo")).apply
              { c = MediaGalleryFields.fields }.a()
  )

  /**
   * Each element of bonuscash_offers is read under a BonusCashOffer condition.
   */
  val bonusCashOffersFields: List<p_2> = listOf(
      ja.j_2.a_2("__typename", l_2.b(StringType.type)).a(),
      ja.k_2.a_2("BonusCashOffer",
              listOf("BonusCashOffer")).apply { b(BonusCashOfferFields.fields) }.a()
  )

  /**
   * Only uid and price_range are wrapped with l_2.b, and bonuscash_offers uses l_2.a for a list.
   * thumbnail and small_image share a type but use different media selections. Field names such as
   * availablity_shipipping must match the server spelling exactly.
   */
  val fields: List<p_2> = listOf(
      ja.j_2.a_2("uid",
              l_2.b(IdType.type)
      ).a(),
      ja.j_2.a_2("sku",
              StringType.type
      ).a(),
      ja.j_2.a_2("name",
              StringType.type
      ).a(),
      ja.j_2.a_2("url_key",
              StringType.type
      ).a(),
      ja.j_2.a_2("fsa_ind",
              IntType.type
      ).a(),
      ja.j_2.a_2("special_price",
              FloatType.type
      ).a(),
      ja.j_2.a_2("price_range",
              l_2.b(PriceRangeType.type)
      ).apply { f = priceRangeFields }.a(),
      ja.j_2.a_2("thumbnail",
              ProductImageType.type
      ).apply { f = mediaGalleryInterfaceFields }.a(),
      ja.j_2.a_2("small_image",
              ProductImageType.type
      ).apply { f = mediaGalleryFields }.a(),
      ja.j_2.a_2("stock_status",
              ProductStockStatus.type
      ).a(),
      ja.j_2.a_2("where_sold_text",
              StringType.type
      ).a(),
      ja.j_2.a_2("availablity_shipipping",
              IntType.type
      ).a(),
      ja.j_2.a_2("only_x_left_in_stock",
              FloatType.type
      ).a(),
      ja.j_2.a_2("upc",
              StringType.type
      ).a(),
      ja.j_2.a_2("bonuscash_offers",
              l_2.a(BonusCashOfferType.type)
      ).apply { f = bonusCashOffersFields }.a()
  )
}
