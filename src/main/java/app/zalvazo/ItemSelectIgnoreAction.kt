/*
 * Shared one-argument handler that takes a CareOpportunity and ignores it.
 */
package app.zalvazo

import app.pharmacy2.CareOpportunity
import kotlin.jvm.internal.Lambda

object ItemSelectIgnoreAction : Lambda<Unit>(1), Function1<CareOpportunity, Unit> {
  override fun invoke(it: CareOpportunity) {
  }
}
