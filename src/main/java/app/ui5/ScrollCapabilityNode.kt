/*
 * Publishes scroll semantics. The node marks itself as a traversal group and exposes an AxisRange
 * under the large scroll-range key or the regular one, chosen by isLarge.
 */
package app.ui5

import androidx.compose.ui.Modifier
import app.node.SemanticsProvider
import app.semantics.AxisRange
import app.semantics.SemanticsConfig
import app.semantics.SemanticsKeys

public class ScrollCapabilityNode : Modifier.Node(), SemanticsProvider {
    public lateinit var delegate: ScrollDelegate
    public var isEnabled: Boolean = false
    public var isLarge: Boolean = false

    public override fun applySemantics(config: SemanticsConfig) {
        config.set(SemanticsKeys.traversalGroup, true)

        // The maximum is read from delegate each time the lambda runs, not when semantics are
        // applied, so delegate must be set by then.
        val range = AxisRange(
            ScrollPositionProvider(this),
            { delegate.maxValueState.intValue().toFloat() },
            isEnabled
        )

        if (isLarge) {
            config.set(SemanticsKeys.largeScrollRange, range)
        } else {
            config.set(SemanticsKeys.scrollRange, range)
        }
    }
}
