package app.productdetails2

import product.ProductEvent
/** Default callback that ignores the event. */
class NoOpEventLambdaTwo private constructor() : (ProductEvent) -> Unit {
    /**
     * Shared singleton, so a defaulted argument compares equal across recompositions.
     */
    override fun invoke(it: ProductEvent) {
    }

    companion object {
        val INSTANCE = NoOpEventLambdaTwo()
    }
}
