/*
 * Settles a permission request stream by emitting DENIED to the subscriber and then completing it.
 */
package permission

import org.reactivestreams.Subscriber

internal class DeniedAction constructor(private val emitter: Subscriber<in GrantStatus>): () -> Unit {

    override fun invoke() {
        emitter.onNext(GrantStatus.DENIED)
        emitter.onComplete()
    }
}
