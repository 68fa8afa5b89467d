/*
 * Holds one lambda, built by g2.a_2 and passed by LoadMoreSection to t1.n0_2.c, that feeds the
 * load_more_results string and a dp_16 value to t1.o7_2.b.
 */
package app.ui.empty

import com.eldenex.android.R
object LoadMoreComposables {
    // Content of the "load more" text button
    @JvmField
    val loadMoreLambda =
        g2.a_2(
            337624820,
            { _: g1.v0_2, composer: y1.k_2, i: Int ->
                if (((i and 0x51) != 16 || !composer.u())) {
                    // Reached unless (i and 0x51) is exactly 16 and composer.u() is true: i = 16
                    // with u() true goes to composer.y(), while i = 17 gives 17 and lands here.
                    val text = wf.u6_2.B(R.string.load_more_results, composer)
                    val fontSize = c1.h0_2.h(R.dimen.dp_16, composer, 0)
                    // Only text, c3.e_2.p(composer).a and fontSize vary; every other argument
                    // except composer is a constant.
                    t1.o7_2.b(
                        text,
                        null,
                        c3.e_2.p(composer).a,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131058,
                    )
                } else {
                    composer.y()
                }
            },
            false,
        )
}
