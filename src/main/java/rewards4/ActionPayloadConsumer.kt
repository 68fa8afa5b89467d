/*
 * Payload handler that accepts an ActionPayload and does nothing with it.
 */
package rewards4

import com.welvafen.pr1digitalad.ActionPayload

object ActionPayloadConsumer : (ActionPayload) -> Unit {
    override fun invoke(it: ActionPayload) {
    }
}
