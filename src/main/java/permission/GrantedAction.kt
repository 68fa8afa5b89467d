/*
 * Settles a permission request stream by emitting GRANTED to the subscriber and then completing
 * it.
 */
package permission

import org.reactivestreams.Subscriber

internal class GrantedAction constructor(private val emitter: Subscriber<in GrantStatus>): () -> Unit {

    override fun invoke() {
        emitter.onNext(GrantStatus.GRANTED)
        emitter.onComplete()
    }
}
