/*
 * Loads one page of categories through a GraphQL query and maps them into a Page of ShopProduct.
 * The query filters on a fixed parent category uid and on categories included in the menu. Page
 * size and page number come from the constructor. When the response carries categories, their
 * counts and mapped items fill the page. Otherwise a page with zero totals and no data is
 * returned.
 */
package app.shop.graphql

import category.CategoryMapper
import com.apollographql.apollo3.ApolloClient
import app.checkout2.CategoryFilterInput
import app.checkout2.FilterEqualTypeInput
import paging.Page
import app.cart.mutation.CategoriesQuery
import app.product.ShopProduct
import com.apollographql.apollo3.api.Optional

class ShopCategoriesLoader(
    private val shopApi: ApolloClient,
    private val itemsPerPage: Int,
    private val page: Int
) : suspend () -> Page<ShopProduct> {

    override suspend fun invoke(): Page<ShopProduct> {

        val response = shopApi.query(
            CategoriesQuery(
                filters = Optional.Present(CategoryFilterInput(parentCategoryUid = Optional.Present(value = FilterEqualTypeInput(
                    eq = Optional.Present(value = "Mg==")
                )), includeInMenu = Optional.Present(value = FilterEqualTypeInput(
                    eq = Optional.Present(value = "1")
                )))),
                pageSize = Optional.Present(value = itemsPerPage),
                page = Optional.Present(value = page)
            )
        ).execute()

        val categories = response.data?.categories
        if (categories != null) {
            // Missing counts fall back to 1 here, unlike the zero totals of the empty page below.
            with(categories) {
                // Page fields come from the response: total_count as totalItems and total_pages
                // as totalPages; currentPage is always 0.
                return Page(
                    totalItems = totalCount ?: 1,
                    totalPages = pageInfo?.totalPages ?: 1,
                    currentPage = 0,
                    data = items?.filterNotNull()?.mapNotNull {
                        // Null items and items without a categoryFragment are skipped, because
                        // return@mapNotNull null leaves only this item's lambda.
                        CategoryMapper.map(it.categoryFragment ?: return@mapNotNull null)
                    } ?: emptyList()
                )
            }
        }
        // Reached only when the response has no data or no categories.
        return Page(
            totalItems = 0,
            totalPages = 0,
            currentPage = 0,
            data = emptyList()
        )
    }
}
