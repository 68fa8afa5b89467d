/*
 * Keeps one SecureRandom instance, created when the object is first used.
 */
package app.security

import java.security.SecureRandom

object SecureRandomHolder {
    val secureRandom = SecureRandom()
}
