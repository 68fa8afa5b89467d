package app.productdetails2

import errors.PagingRetryItem
import product.Trailer
/** Trailing item of the paged list: shows the load state with a retry action. */
class RetryItemContentLambda(val listState: p6.a0_2.a_2, val pagingItems: q6.c_2<Trailer>, val isLoading: Boolean) : (h1.c_2, y1.k_2, Int) -> Unit {
    override fun invoke(itemScope: h1.c_2, composer: y1.k_2, int_2: Int) {
        // Mask 0x51 with result 16 means the inputs are unchanged, so the item skips when the
        // composer allows.
        if ((int_2 and 0x51) == 16 && composer.u()) {
            composer.y();
        } else {
            // A fresh retry action is built on each composition of the item.
            val a_d = RetryActionLambda(pagingItems);
            PagingRetryItem(listState, isLoading, a_d, composer, 8);
        }
    }
}
