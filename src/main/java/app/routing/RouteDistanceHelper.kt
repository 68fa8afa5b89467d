/*
 * Writes collection and item summaries for a node into an s_2 object. addPairSummary uses the
 * node's own v_2.f_4 value when there is one. Otherwise it counts the children that carry v_2.A,
 * and hasSmallSpread decides which of the two counts gets that total. addEndSummary records the
 * node's own v_2.g_4 item and then its rank among the parent's v_2.A children. Both methods pick
 * children with h(true) and the v_2.A check, so counts and ranks agree.
 */
package app.routing

import g5.s_2
import q3.m_2
import q3.r_2
import q3.v_2
import kotlin.math.abs

object RouteDistanceHelper {

    // True when the summed distances between neighbouring nodes are larger along x than along y.
    fun hasSmallSpread(semantics: ArrayList<r_2>): Boolean {
        // With fewer than two nodes zipWithNext yields an empty list, and reduce would throw on
        // it.
        if (semantics.size < 2) return true
        val spread =
          semantics.zipWithNext { a, b ->
            r2.c_2(
              c1.v_2.c(
                abs(r2.c_2.e(a.e().b()) - r2.c_2.e(b.e().b())),
                abs(r2.c_2.f(a.e().b()) - r2.c_2.f(b.e().b()))
              )
            )
          }.reduce { acc, o ->
            val addend = o.a
            r2.c_2(r2.c_2.i(acc.a, addend))
          }
        return r2.c_2.f(spread.a) < r2.c_2.e(spread.a)
      }

    fun addPairSummary(s: s_2, r: r_2) {
        // collection info set directly on this node
        val summary = m_2.a(r.i(), v_2.f_4)
        if (summary != null) {
          s.j(s_2.e_2.a(summary.a, summary.b, 0))
        } else {
          // otherwise derive it from the selected children
          val semantics = arrayListOf<r_2>()
          val parkSummary = m_2.a(r.i(), v_2.e_4)
          // Children are gathered only when the node also has a v_2.e_4 value; otherwise nothing
          // is written.
          if (parkSummary != null) {
            val children = r.h(true)
            children.forEach {
              if (it.i().s.containsKey(v_2.A))
                semantics.add(it)
            }
          }
          if (semantics.isNotEmpty()) {
            val smallSpread = hasSmallSpread(semantics)
            // Example: three children with a small spread give (1, 3, 0); otherwise they give (3,
            // 1, 0).
            val optimalNumber = if (smallSpread) 1 else semantics.size
            val optimalDirection = if (smallSpread) semantics.size else 1
            s.j(s_2.e_2.a(optimalNumber, optimalDirection, 0))
          }
        }
      }

      fun addEndSummary(s: s_2, r: r_2) {
        // item info set directly on this node
        val summary = m_2.a(r.i(), v_2.g_4)
        if (summary != null) {
          val isClickable = r.i().m(
            v_2.A, FalseValueSupplier
          )
          s.k(s_2.f_2.a(0, 0, 0, 0, isClickable))
        }
        // A node without a parent stops here, after any own-item summary above has been written.
        val p = r.j() ?: return
        // position of this node among the parent's selected children
        val isParking2 = m_2.a(p.i(), v_2.e_4) != null
        if (isParking2) {
          val parkSummary = m_2.a(p.i(), v_2.f_4)
          if (parkSummary == null || parkSummary.a >= 0 && parkSummary.b >= 0) {
            if (r.i().s.containsKey(v_2.A)) {
              val semantics = arrayListOf<r_2>()
              var pos = 0
              p.h(true).forEach {
                if (it.i().s.containsKey(v_2.A)) {
                  semantics.add(it)
                  // Counts selected siblings with a smaller c_4.B() to give a zero-based rank; the
                  // node itself and ties add nothing.
                  if (it.c_4.B() < r.c_4.B()) pos++
                }
              }
              if (semantics.isNotEmpty()) {
                val smallSpread = hasSmallSpread(semantics)
                // Example: pos 2 with a small spread gives (0, 1, 2, 1, …); otherwise it gives (2,
                // 1, 0, 1, …).
                s.k(
                  s_2.f_2.a(
                    if (smallSpread) 0 else pos,
                    1,
                    if (smallSpread) pos else 0,
                    1,
                    r.i().m(v_2.A, FalseSupplier)
                  )
                )
              }
            }
          }
        }
      }

}
