/*
 * Builds buttonStyle once, at object initialization, around the shared ContinueButtonContent
 * instance.
 */
package app.auth

import g2.a_2
import g2.b_2

object ButtonStyles {
    val buttonStyle: a_2

    init {
        b_2.a
        buttonStyle = a_2(
            -1880555454,
            ContinueButtonContent.instance,
            false,
        )
    }
}
