package app.auth

import com.eldenex.feature.authentication.model.UserDetails

/** A five-argument callback that ignores all of its arguments. */
object IgnoreArgsAction : (String, String?, String?, List<*>, UserDetails) -> Unit {
    /**
     * Accepts any arguments and does nothing, so it suits callers that need a no-op handler.
     */
    override fun invoke(p1: String, p2: String?, p3: String?, p4: List<*>, p5: UserDetails) { }
}
