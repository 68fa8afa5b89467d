/*
 * Submits a product review by passing the six Params fields, in order, to submitProfile. Any
 * failure is logged under a fixed key, and the Result is returned as received.
 */
package shop.interactor

import api.RewardsApi
import app.logging.Reporter
import core.usecase.SuspendableAction
class CreateProductReview(
    private val shopRepository: RewardsApi,
    private val analyticsManager: Reporter
) : SuspendableAction<CreateProductReview.Params, Unit> {

    /**
     * Ratings are passed through exactly as given, with no range check at this level.
     */
    data class Params(
        val sku: String,
        val name: String,
        val summary: String,
        val text: String,
        val qualityRating: Int,
        val valueRating: Int
    )

    override suspend fun invoke(params: Params): Result<Unit> {
        val result = shopRepository.submitProfile(
            params.sku,
            params.name,
            params.summary,
            params.text,
            params.qualityRating,
            params.valueRating
        )

        result.exceptionOrNull()?.also {
            analyticsManager.logThrowable("graphql_create_product_review", it)
        }

        return result
    }
}
