/*
 * Draws one care-opportunity row with Jetpack Compose: an image from the context value, a column
 * with the item's title and tag-stripped description, and a trailing icon chosen by the item's
 * navigation target, with dp_10 spacers between them.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import app.pharmacy2.NavigationTarget
import b1.a1_2
import com.google.android.gms.internal.measurement.n8_2
import com.eldenex.android.R
import kotlin.jvm.internal.Lambda
import y1.u3_2

class LinkItemContent(val item: CareOpportunity, val context: n7.a_2) : Lambda<Unit>(2),
  Function2<y1.k_2, Int, Unit> {
  override fun invoke(composer: y1.k_2, p1: Int) {
    // The body runs unless the bits of p1 under mask 0xB equal 2 and composer.u() returns true, in
    // which case only composer.y() is called; for example p1 = 3 gives 3 and 0xB = 3, so the row
    // is drawn, while p1 = 2 leaves the choice to u().
    if ((p1 and 0xB) != 2 || !composer.u()) {
      val modifier = androidx.compose.ui.e_2.a_2.b
      val verticalPadding = a1_2.e(R.dimen.dp_24, composer)
      val rowModifier = androidx.compose.foundation.layout.f_2.f(
        modifier,
        a1_2.e(R.dimen.dp_20, composer),
        verticalPadding
      )
      val rowArrangement = g1.c_2.e
      val rowAlignment = l2.b_2.a_2.k
      val image = context

      // Row holding image, texts and trailing icon
      val rowPolicy = g1.s0_2.a(rowArrangement, rowAlignment, composer, 54)
      val rowKeyHash = composer.G()
      val rowLocals = composer.B()
      val rowMaterialized = androidx.compose.ui.c_2.c(composer, rowModifier)
      val nodeFactory = j3.g_2.a_2.b_4
      // Each of the three layout blocks follows this order: read G() and B(), build the modifier
      // with c_2.c, check w() against y1.e_2, call t(), then z(nodeFactory) if o() is true or C()
      // otherwise, then set policy and locals with u3_2.a, the key hash when needed, and the
      // modifier, and later close with one K().
      if (composer.w() !is y1.e_2) {
        n8_2.K()
      }
      composer.t()
      if (composer.o()) {
        composer.z(nodeFactory)
      } else {
        composer.C()
      }
      val setMeasurePolicy = j3.g_2.a_2.f_4
      u3_2.a(composer, rowPolicy, setMeasurePolicy)
      val setLocals = j3.g_2.a_2.e_4
      u3_2.a(composer, rowLocals, setLocals)
      val setKeyHash = j3.g_2.a_2.i
      // The key hash is written only when o() is true or f() differs from the hash read earlier,
      // so an unchanged key is not set again.
      if (composer.o() || composer.f() != rowKeyHash) {
        n1.a_2.b(rowKeyHash, composer, rowKeyHash, setKeyHash)
      }
      val setModifier = j3.g_2.a_2.c_4
      u3_2.a(composer, rowMaterialized, setModifier)
      val rowScope = g1.w0_2.a

      // Box with the round image
      val boxModifier = rowScope.a(modifier, 0.9f, true)
      val boxPolicy = g1.i.e(l2.b_2.a_2.a, false)
      val boxKeyHash = composer.G()
      val boxLocals = composer.B()
      val boxMaterialized = androidx.compose.ui.c_2.c(composer, boxModifier)
      if (composer.w() !is y1.e_2) {
        n8_2.K()
      }
      composer.t()
      if (composer.o()) {
        composer.z(nodeFactory)
      } else {
        composer.C()
      }
      u3_2.a(composer, boxPolicy, setMeasurePolicy)
      u3_2.a(composer, boxLocals, setLocals)
      if (composer.o() || composer.f() != boxKeyHash) {
        n1.a_2.b(boxKeyHash, composer, boxKeyHash, setKeyHash)
      }
      u3_2.a(composer, boxMaterialized, setModifier)
      c1.f1_2.a(
        image,
        wf.u6_2.B(c3.e_2.o(composer).e.a, composer),
        n8_2.x(
          androidx.compose.foundation.layout.g_2.k(modifier, a1_2.e(R.dimen.dp_52, composer)),
          m1.h_2.a
        ),
        null,
        null,
        0f,
        null,
        composer,
        0, 120
      )
      // Closes the image box; the column block below reuses the same node factory and setters.
      composer.K()
      df.a_2.c(androidx.compose.foundation.layout.g_2.d(modifier, a1_2.e(R.dimen.dp_10, composer)), composer)

      // Column with title and description
      val columnModifier = rowScope.a(modifier, 2.8f, true)
      val columnPolicy = g1.p_2.a(g1.c_2.c, l2.b_2.a_2.m, composer, 0)
      val columnKeyHash = composer.G()
      val columnLocals = composer.B()
      val columnMaterialized = androidx.compose.ui.c_2.c(composer, columnModifier)
      if (composer.w() !is y1.e_2) {
        n8_2.K()
      }
      composer.t()
      if (composer.o()) {
        composer.z(nodeFactory)
      } else {
        composer.C()
      }
      u3_2.a(composer, columnPolicy, setMeasurePolicy)
      u3_2.a(composer, columnLocals, setLocals)
      if (composer.o() || composer.f() != columnKeyHash) {
        n1.a_2.b(columnKeyHash, composer, columnKeyHash, setKeyHash)
      }
      u3_2.a(composer, columnMaterialized, setModifier)
      val title = item.title
      val titleColor = c3.e_2.p(composer).p
      val titleWeight = x3.o_2.H
      t1.o7_2.b(
        title,
        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        ao.a_2.e(0, 1, titleColor, c1.h0_2.h(R.dimen.dp_18, composer, 0), composer, titleWeight),
        composer,
        0,
        0,
        65534
      )
      // The non-greedy regex removes each tag on its own, so "<b>Refill</b> due" becomes "Refill
      // due" while the text between tags stays.
      val description = item.description.replace(Regex("<.*?>"), "")
      val descriptionColor = c3.e_2.p(composer).p
      val descriptionWeight = x3.o_2.E
      t1.o7_2.b(
        description,
        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        ao.a_2.e(0, 1, descriptionColor, c1.h0_2.h(R.dimen.dp_12, composer, 0), composer, descriptionWeight),
        composer,
        0,
        0,
        65534
      )
      composer.K()
      df.a_2.c(androidx.compose.foundation.layout.g_2.k(modifier, a1_2.e(R.dimen.dp_10, composer)), composer)
      // Only a WEB_LINK target gets ic_link; every other type shows ic_right_arrow, and both use
      // the right_chevron string as their description.
      t1.i3_2.a(
        o3.d_2.a(
          when (item.opportunityType.type) {
            NavigationTarget.WEB_LINK -> R.drawable.ic_link
            else -> R.drawable.ic_right_arrow
          }, composer, 0,
        ),
        wf.u6_2.B(R.string.right_chevron, composer),
        rowScope.a(modifier, 0.8f, true),
        0L,
        composer,
        8,
        8
      )
      // Closes the row opened first, after the box, column, spacers and icon inside it.
      composer.K()
    } else composer.y()
  }
}
