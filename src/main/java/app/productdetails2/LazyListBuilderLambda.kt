package app.productdetails2

import product.Trailer
/** Builds the paged list: one item per loaded entry, followed by the retry item. */
class LazyListBuilderLambda(val listState: p6.a0_2.a_2, val pagingItems: q6.c_2<Trailer>, val isLoading: Boolean) : (h1.d0_2) -> Unit {
    override fun invoke(d0_2: h1.d0_2) {
        val items = this.pagingItems;
        // Item count taken once; items loaded later appear on the next rebuild of the list.
        val int_2 = items.b();
        val reviewitemrenderer = ReviewItemRenderer(items);
        val obj = g2.a_2(148126574, reviewitemrenderer, true);
        // No keys are passed, so items are identified by position only.
        d0_2.a(int_2, null, h1.b0_2.s, obj);
        val retryitemcontentlambda = RetryItemContentLambda(listState, items, isLoading);
        // The retry item always comes after the loaded items, even when the count is zero.
        d0_2.d(null, null, g2.a_2(-1157694185, retryitemcontentlambda, true));
    }
}
