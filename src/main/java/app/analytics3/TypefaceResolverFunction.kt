/*
 * Resolves a Typeface from font defaults, weight, style option and font style through the holder's
 * resolver. A finished load returns its typeface directly. Any other result is wrapped in a
 * ViewSwitchState linked to the previous holder.switchState, and that wrapper becomes the new
 * switchState. The wrapper's initial value is returned as the typeface.
 */
package app.analytics3

import android.graphics.Typeface
import app.fonts.FontDefaults
import app.fonts.FontLoadResult
import app.fonts.FontStyle
import app.fonts.FontWeight
import app.fonts.TextStyleOption

class TypefaceResolverFunction(val holder: TypefaceHolder) :
    Function4<FontDefaults, FontWeight, TextStyleOption, FontStyle, Typeface> {

    override fun invoke(p1: FontDefaults, p2: FontWeight, p3: TextStyleOption, p4: FontStyle): Typeface {
        val resolved = holder.resolver.resolve(
            p1,
            p2,
            p3.value,
            p4.value
        )

        return when (resolved) {
            is FontLoadResult.Loaded -> resolved.value as Typeface
            else -> {
                // Results that may still change are tracked in the holder's linked states
                ViewSwitchState(resolved, holder.switchState).apply {
                    holder.switchState = this
                }.initialValue as Typeface
            }
        }
    }
}
