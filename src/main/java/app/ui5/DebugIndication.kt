/*
 * Paints a debug overlay that shows press, focus and hover. The singleton factory makes one node
 * per interaction stream. That node turns the stream's events into three flags and draws a
 * translucent black rectangle over its content. The coroutine started in G1 keeps a running count
 * for each kind of event, updates the flags and asks DrawInvalidation for a redraw only when a
 * flag flips. draw reads those flags afterwards, so the overlay follows whatever the collector
 * last stored.
 */
package app.ui5

import androidx.compose.ui.Modifier
import app.drawing.DrawContentScope
import app.drawing.DrawingScope
import app.graphics.ColorValue
import app.interaction.FocusGained
import app.interaction.FocusLost
import app.interaction.HoverEnded
import app.interaction.HoverStarted
import app.interaction.InteractionStream
import app.interaction.PressEvent
import app.node.DrawInvalidation
import app.node.DrawingNode
import kotlinx.coroutines.launch

public object DebugIndication : IndicationFactory {

    override fun create(interactionSource: InteractionStream): DebugIndicationInstance {
        return DebugIndicationInstance(interactionSource)
    }

    /**
     * Equality is identity only, so every reference to the singleton compares equal and nothing
     * else does; the constant hash keeps hashCode consistent with that rule.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun hashCode(): Int {
        return -1
    }

    public class DebugIndicationInstance(
        interactionSource: InteractionStream
    ) : Modifier.Node(), DrawingNode {
        /**
         * These flags are written only by the collector in G1 and read by draw. They start false,
         * so nothing is overlaid before the first interaction is collected.
         */
        var isPressed = false
        var isFocused = false
        var isHovered = false
        lateinit var interactionSource: InteractionStream

        init {
            this.interactionSource = interactionSource
        }

        override fun G1() {
            // The counters are local to the launched coroutine, so each run of G1 starts counting
            // from zero while the flag fields keep their previous values.
            C1().launch(block = {
                var pressedInteractions = 0
                var focusInteractions = 0
                var hoverInteractions = 0
                interactionSource.interactions().collect { interaction ->
                    when (interaction) {
                        is PressEvent.Press -> pressedInteractions++
                        is PressEvent.Release -> pressedInteractions--
                        is PressEvent.Cancel -> pressedInteractions--
                        is FocusGained -> focusInteractions++
                        is FocusLost -> focusInteractions--
                        is HoverStarted -> hoverInteractions++
                        is HoverEnded -> hoverInteractions--
                    }
                    // A count becomes a flag by being above zero, so overlapping sources add up:
                    // two Press events then one Release leave pressedInteractions at 1 and the
                    // node still pressed. A count that drops below zero also reads as false.
                    val newPressed = pressedInteractions > 0
                    val newFocused = focusInteractions > 0
                    val newHovered = hoverInteractions > 0
                    var invalidateNeeded = false
                    if (isPressed != newPressed) {
                        isPressed = newPressed
                        invalidateNeeded = true
                    }
                    if (isFocused != newFocused) {
                        isFocused = newFocused
                        invalidateNeeded = true
                    }
                    if (isHovered != newHovered) {
                        isHovered = newHovered
                        invalidateNeeded = true
                    }
                    // A redraw is requested only when at least one flag changed, so events that
                    // leave all three flags as they were, such as a second HoverStarted, cause no
                    // invalidation.
                    if (invalidateNeeded) {
                        DrawInvalidation.invalidate(this@DebugIndicationInstance)
                    }
                }
            })
        }

        public override fun draw(scope: DrawContentScope) {
            // The content is drawn first so the overlay lands on top of it.
            scope.drawContent()
            // Pressed takes priority: a node that is pressed and hovered gets only the 0.3 alpha
            // overlay, never both overlays stacked.
            if (isPressed) {
                DrawingScope.drawRect(
                    scope,
                    ColorValue.withAlpha(
                        ColorValue.black,
                        0.3f
                    ),
                    0L,
                    scope.size(),
                    0.0f,
                    122
                )
            } else if (isFocused || isHovered) {
                DrawingScope.drawRect(
                    scope,
                    ColorValue.withAlpha(
                        ColorValue.black,
                        0.1f
                    ),
                    0L,
                    scope.size(),
                    0.0f,
                    122
                )
            }
        }
    }
}
