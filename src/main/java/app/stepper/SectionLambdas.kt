package app.stepper

import androidx.compose.runtime.Composable

/**
 * The shared default slot of SelectionLabel: no trailing content.
 */
object SectionLambdas {
    val sectionContent: @Composable () -> Unit = {}
}
