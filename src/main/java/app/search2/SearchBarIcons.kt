package app.search2

import com.eldenex.android.R
@Suppress("LongMethod")
object SearchBarIcons {
    /**
     * The negative numbers are fixed group keys; keep them distinct and stable so each icon keeps
     * its own slot.
     */
    val searchIcon = g2.a_2(-331_805_604, SearchIconLambda.INSTANCE, false)
    val clearIcon = g2.a_2(-92_285_176, ClearIconLambda.INSTANCE, false)

    class SearchIconLambda : (y1.k_2, Int) -> Unit {
        companion object {
            val INSTANCE = SearchIconLambda()
        }

        // Bits 0xb of changed carry change flags; a value of 2 means nothing changed.
        override fun invoke(composer: y1.k_2, changed: Int) {
            // Skips drawing when nothing changed and the composer allows skipping
            if ((changed and 0xb) == 2 && composer.u()) {
                composer.y()
            } else {
                // Draws the search icon in a themed colour, with its label taken from string
                // resources.
                c1.f1_2.b(
                    v1.d_2.a(),
                    wf.u6_2.B(R.string.search, composer),
                    null,
                    s2.f0_2.a_2.a(5, c3.e_2.p(composer).q),
                    composer,
                    0,
                    60
                )
            }
        }
    }

    class ClearIconLambda : (y1.k_2, Int) -> Unit {
        companion object {
            val INSTANCE = ClearIconLambda()
        }

        override fun invoke(composer: y1.k_2, changed: Int) {
            if ((changed and 0xb) == 2 && composer.u()) {
                composer.y()
            } else {
                // The clear icon passes no tint, so it keeps its default colour.
                c1.f1_2.b(
                    v1.c_2.a(),
                    wf.u6_2.B(R.string.clear_search_description, composer),
                    null,
                    null,
                    composer,
                    0,
                    124
                )
            }
        }
    }
}
