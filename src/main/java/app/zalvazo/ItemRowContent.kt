/*
 * Function object that calls CareOpportunityInlineMessage with the stored item, both handlers, the
 * composer argument, $default, and $changed with its lowest bit set, passed through e0.y_2.h; its
 * Int argument is unused.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import kotlin.jvm.internal.Lambda

class ItemRowContent(
  val item: CareOpportunity,
  val onClick: (CareOpportunity) -> Unit,
  val onLongClick: (CareOpportunity) -> Unit,
  val `$changed`: Int,
  val `$default`: Int,
) : Lambda<Unit>(2), Function2<y1.k_2, Int, Unit> {
  override fun invoke(composer: y1.k_2, p1: Int) {
    CareOpportunityInlineMessage(
      item,
      onClick,
      onLongClick,
      composer,
      e0.y_2.h((`$changed` or 0x1)),
      `$default`,
    )
  }
}
