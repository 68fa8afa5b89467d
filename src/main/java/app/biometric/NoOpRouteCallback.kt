/*
 * Route callback that accepts sign-in routing arguments and does nothing.
 */
package app.biometric

import signin.state.SignInMode

object NoOpRouteCallback : (Boolean, String, SignInMode, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: String, p3: SignInMode, p4: Boolean) {
    }
}
