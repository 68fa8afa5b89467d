/*
 * Does nothing when invoked. ProductDetailsScreen uses its single INSTANCE as the default
 * back-click callback.
 */
package app.productdetails2

class NoOpVoidLambda private constructor() : () -> Unit {
    companion object {
        val INSTANCE : NoOpVoidLambda

        init {
            this.INSTANCE = NoOpVoidLambda();
        }
    }

    override fun invoke() {
    }
}
