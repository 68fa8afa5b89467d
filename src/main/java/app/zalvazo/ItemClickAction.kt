/*
 * Zero-argument function object that calls onClick with the item captured at construction.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import kotlin.jvm.internal.Lambda

class ItemClickAction(val onClick: (CareOpportunity) -> Unit, val item: CareOpportunity) :
  Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() = onClick(item)
}
