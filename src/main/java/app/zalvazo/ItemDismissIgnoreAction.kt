/*
 * Shared one-argument handler that receives a CareOpportunity and does nothing.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import kotlin.jvm.internal.Lambda

object ItemDismissIgnoreAction : Lambda<Unit>(1), Function1<CareOpportunity, Unit> {
  override fun invoke(it: CareOpportunity) {

  }
}
