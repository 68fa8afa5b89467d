/*
 * Fetches one product by URL key through a GraphQL query and turns it into a ProductDetails. A
 * call runs the query and reads the first product and the first attribute's option list. It
 * resolves the manufacturer label from those options and maps, sorts and filters the media
 * gallery. These are combined with the fields of the mapped base product fragment. As a
 * no-argument suspend function type, the loader can be passed wherever such a loader of
 * ProductDetails is expected.
 */
package app.shop.graphql

import model.ProductImages
import app.network3.Environment
import format.formatUpc
import com.apollographql.apollo3.ApolloClient
import product.mapping.MediaMapper
import product.mapping.OrderComparator
import product.mapping.ProductMapper
import app.cart.mutation.ProductDetailsQuery
import app.product.ProductDetails
import com.apollographql.apollo3.api.Optional

class ProductDetailsLoader(
    private val shopApi: ApolloClient,
    private val urlKey: String,
    private val environment: Environment
) : suspend () -> ProductDetails {

    override suspend fun invoke(): ProductDetails {
        val response = shopApi
            .query(ProductDetailsQuery(urlKey = Optional.Present(urlKey)))
            .execute()

        val baseUrl = environment.baseUrl
        // The !! throws when the response has no data or no items, so an unmatched URL key fails
        // the call instead of returning.
        val product = response.data?.products?.items?.firstOrNull()!!.productDetailsFragment
        val metadata = response.data
            ?.customAttributeMetadata
            ?.items
            ?.firstOrNull()
            ?.attributeFragment
            ?.attribute_options

        // The manufacturer id is matched against the attribute option values to find its label
        val manufacturerId = product.manufacturer?.toInt()
        // For example, manufacturer "12" selects the option whose value is "12" and uses its
        // label. A missing manufacturer, missing metadata or no matching option gives "".
        val brandName = if (manufacturerId != null)
            metadata
                ?.firstOrNull { it?.attributeOptionFragment?.value == manufacturerId.toString() }
                ?.attributeOptionFragment?.label.orEmpty()
        else
            ""

        return with(ProductMapper.map(product.productFragment)) {
            // Images are sorted with OrderComparator before disabled ones are removed, and a
            // missing gallery yields an empty list.
            val images = product.mediaGallery
                ?.mapNotNull {
                    it?.fragment
                }
                ?.mapNotNull {
                    // An image whose mapping throws is dropped rather than failing the whole load.
                    try {
                        MediaMapper.map(it)
                    } catch (e: Exception) {
                        null
                    }
                }
                ?.sortedWith(OrderComparator<ProductImages.Image>())
                ?.filter { !it.disabled }
                ?: emptyList()
            // Several fields are renamed here: fsaEligible comes from enabled, inStoreOnly from
            // soldOut, and specialPrice from price. fullUrl appends "shop/" directly to baseUrl.
            ProductDetails(
                uId = uId,
                sku = sku,
                name = name,
                urlKey = urlKey,
                fsaEligible = enabled,
                thumbnail = thumbnail,
                smallImage = smallImage,
                specialPrice = price,
                priceRange = priceRange,
                stockStatus = stockStatus,
                inStoreOnly = soldOut,
                whereSold = whereSold,
                upc = formatUpc(upc),
                rewardOffers = rewardOffers,
                fullUrl = "${baseUrl}shop/$urlKey",
                countryOfManufacture = product.countryOfManufacture ?: "Unknown",
                description = product.description?.html.orEmpty(),
                images = images,
                manufacturer = brandName,
                numberOfReviews = product.reviewCount,
                rating = product.ratingSummary / 100 * 5
            )
        }
    }
}
