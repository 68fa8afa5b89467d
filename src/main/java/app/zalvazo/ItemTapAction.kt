/*
 * Zero-argument function object that calls onTap with the item it was built with.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import kotlin.jvm.internal.Lambda

class ItemTapAction(val onTap: (CareOpportunity) -> Unit, val item: CareOpportunity) :
  Lambda<Unit>(0),
  Function0<Unit> {
  override fun invoke() = onTap(item)
}
