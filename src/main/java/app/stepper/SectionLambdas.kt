package app.stepper

import androidx.compose.runtime.Composable

/**
 * The shared default slot of SelectionLabel: no trailing content. Written from its caller.
 */
object SectionLambdas {
    val sectionContent: @Composable () -> Unit = {}
}
