/*
 * Continuation for shouldLogSession that holds the resume result, a state label and a publisher
 * slot; resuming stores the result and calls shouldLogSession again with itself.
 */
package app.sessions

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  c = "com.google.firebase.sessions.SessionFirelogPublisherImpl",
  f = "SessionFirelogPublisher.kt",
  l = [94],
  m = "shouldLogSession"
)
class ShouldLogSessionContinuation(
  val publisherImpl: SessionFirelogPublisherImpl,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

  var result: Any? = null
  var label = 0
  var publisher: SessionFirelogPublisherImpl? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Sets the sign bit of label before re-entering shouldLogSession.
    this.label = this.label or Integer.MIN_VALUE
    return publisherImpl.shouldLogSession(this)
  }
}
