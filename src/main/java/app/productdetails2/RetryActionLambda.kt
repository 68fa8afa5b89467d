package app.productdetails2

import product.Trailer
/** Retry action of the paged list: asks the paging items to load again. */
class RetryActionLambda : () -> Unit {
    val pagingItems: q6.c_2<Trailer>

    constructor(pagingItems: q6.c_2<Trailer>) {
        this.pagingItems = pagingItems
    }

    override fun invoke() {
        // Called on each retry tap; the list does not track the result itself.
        pagingItems.d()
    }
}
