/*
 * Declares an owner local whose default is null and a resolver that reads it, falling back to
 * p1_2.a on the current View.
 */
package app.lifecycle2

import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.n1_2
import androidx.lifecycle.p1_2
import y1.k_2
import y1.p0_2
import y1.z_2

object LifecycleOwnerResolver {
    val DefaultOwnerLocal: p0_2<n1_2?> =
        z_2.c(DefaultOwnerInitializer)

    object DefaultOwnerInitializer : Function0<n1_2?> {
        override fun invoke(): Nothing? {
            return null
        }
    }

    // Falls back to the owner attached to the current view when no owner is provided.
    fun resolveLifecycleOwner(composer: k_2): n1_2? {
        composer.e(-584162872)
        var owner = composer.l(DefaultOwnerLocal) as n1_2?
        if (owner == null) {
            composer.e(1382572291)
            // Because DefaultOwnerInitializer returns null, this branch runs whenever the local
            // yields its default; each e call is paired with a J call.
            owner = p1_2.a(composer.l(AndroidCompositionLocals_androidKt.f_4) as View)
            composer.J()
        }
        composer.J()
        return owner
    }

}
