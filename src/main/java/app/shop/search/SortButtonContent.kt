/*
 * Defines one composable lambda that emits, in order, the ic_sort drawable, a spacer sized from
 * the dp_8 dimension, and the sort_by string with a font size taken from the dp_16 dimension.
 */
package app.shop.search

import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.eldenex.android.R
import common.dimenResource
import app.interop.InteropUtils
import app.support.ColumnSpacer

/**
 * Content composable for the sort TextButton: the sort icon, a spacer and the "sort by" label.
 */
internal object SortButtonContent {

    /**
     * Runs with g1.v0_2 as its receiver. The icon's color filter and the label's text color both
     * come from the same expression c3.e_2.p().p, so the two always match.
     */
    val sortButtonContent: @Composable g1.v0_2.() -> Unit = {
        c1.f1_2.a(
            painter = o3.d_2.a(id = R.drawable.ic_sort),
            contentDescription = null,
            colorFilter = s2.f0_2.a_2.a(5, c3.e_2.p().p)
        )
        ColumnSpacer(g_2.o(Modifier, dimenResource(R.dimen.dp_8)))
        t1.o7_2.b(
            text = InteropUtils.getStringResource(id = R.string.sort_by),
            color = c3.e_2.p().p,
            fontSize = c1.h0_2.h(R.dimen.dp_16),
            fontWeight = x3.o_2.G
        )
    }
}
