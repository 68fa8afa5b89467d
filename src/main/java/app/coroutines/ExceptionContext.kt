/*
 * Every call, including plus and minusKey, forwards to the wrapped context. Results built by plus
 * or minusKey are plain contexts that no longer carry the cause.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

// Delegates everything to [context] while carrying [cause].
class ExceptionContext(@JvmField val context: CoroutineContext, @JvmField val cause: Throwable): CoroutineContext by context {

	override fun plus(o: CoroutineContext) = context + o

	override fun<R> fold(initial: R, function: (R, CoroutineContext.Element) -> R): R {
		return context.fold(initial, function)
	}

	override fun<E: CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
		return context[key]
	}

	override fun minusKey(key: CoroutineContext.Key<*>) = context.minusKey(key)
}
