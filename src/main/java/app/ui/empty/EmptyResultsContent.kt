/*
 * Passes PlaceholderScreen the ic_emptylist drawable and the item_not_found and no_results_found
 * strings with a null retry, so no button is built; if int is 0 and comp.u() holds, only comp.y()
 * runs.
 */
package app.ui.empty

import com.eldenex.android.R
object EmptyResultsContent {
    @JvmStatic
    fun showEmptyResults(composer: y1.k_2, int: Int) {
        val comp = composer.r(-51767985)
        if (int == 0 && comp.u()) {
            comp.y()
        } else {
            val painter =
                o3.d_2.a(
                    R.drawable.ic_emptylist,
                    comp,
                    0,
                )
            val title = wf.u6_2.B(R.string.item_not_found, comp)
            val text = wf.u6_2.B(R.string.no_results_found, comp)
            PlaceholderScreen.showPlaceholder(painter, title, text, null, null, comp, 27656)
        }
        // A non-null comp.b0() result gets a lambda that reruns this function with int or 1, so 0
        // becomes e0.y_2.h(1).
        comp.b0()?.let {
            it.d = { c: y1.k_2, _: Int ->
                showEmptyResults(c, e0.y_2.h(int or 1))
            }
        }
    }
}
