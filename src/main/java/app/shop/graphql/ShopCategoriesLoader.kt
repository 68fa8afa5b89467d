package app.shop.graphql

import category.CategoryMapper
import gqlclient.ShopApi
import inputtype.EqFilterInput
import app.checkout2.FilterEqualTypeInput
import paging.Page
import app.cart.mutation.CategoriesQuery
import shopmodel.ShopCategory
import com.apollographql.apollo3.api.Optional

/**
 * Loads one page of categories, using an include filter and excluding the value "1".
 */
class ShopCategoriesLoader(
    private val shopApi: ShopApi,
    private val itemsPerPage: Int,
    private val page: Int
) : suspend () -> Page<ShopCategory> {

    override suspend fun invoke(): Page<ShopCategory> {

        val response = shopApi.newCall(
            CategoriesQuery(
                filters = Optional.Present(FilterEqualTypeInput(include = Optional.Present(value = EqFilterInput(
                    eq = Optional.Present(value = "Mg==")
                )), exclude = Optional.Present(value = EqFilterInput(
                    eq = Optional.Present(value = "1")
                )))),
                pageSize = Optional.Present(value = itemsPerPage),
                currentPage = Optional.Present(value = page)
            )
        ).execute()

        val categories = response.data?.categories
        if (categories != null) {
            with(categories) {
                // Page fields are filled from pageInfo with pageSize as totalItems and currentPage
                // as totalPages; currentPage is always 0.
                return Page(
                    totalItems = pageInfo?.pageSize ?: 1,
                    totalPages = pageInfo?.currentPage ?: 1,
                    currentPage = 0,
                    records = items?.filterNotNull()?.mapNotNull {
                        // Entries without a category fragment are skipped rather than failing the
                        // page.
                        CategoryMapper.map(it.categoryFragment ?: return@mapNotNull null)
                    } ?: emptyList()
                )
            }
        }
        // A response with no categories yields an empty page with zero totals.
        return Page(
            totalItems = 0,
            totalPages = 0,
            currentPage = 0,
            records = emptyList()
        )
    }
}
