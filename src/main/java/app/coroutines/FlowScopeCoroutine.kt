/*
 * Cancellation with a ChildCancelledException is accepted without cancelling this scope. Any other
 * cause cancels it through cancelImpl.
 */
package app.coroutines

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class FlowScopeCoroutine<T>(
	parent: Continuation<T>,
	context: CoroutineContext
) : ScopeCoroutine<T>(context, parent) {

	override fun childCancelled(cause: Throwable): Boolean = if (cause is ChildCancelledException) true else cancelImpl(cause)
}
