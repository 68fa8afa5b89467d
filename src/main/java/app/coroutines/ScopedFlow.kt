/*
 * Each collect runs the block in a fresh FlowScopeCoroutine, started undispatched within the
 * collector's coroutine. The scope's context comes from the continuation of that collect.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ScopedFlow(@JvmField val block: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit): Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		return suspendCoroutineUninterceptedOrReturn { uCont ->
			val coroutine = FlowScopeCoroutine(uCont, uCont.context)
			// collect returns directly when the block finishes without suspending, and otherwise
			// suspends until the scope completes.
			coroutine.startUndispatchedOrReturn(coroutine) {
				block(collector)
			}
		}
	}
}
