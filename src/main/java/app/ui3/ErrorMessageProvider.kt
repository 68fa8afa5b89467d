/*
 * Contract mapping a nullable validation error to display text during composition.
 */
package app.ui3

import androidx.compose.runtime.Composable
import validation.ValidationError2

interface ErrorMessageProvider {

    @Composable
    fun errorMessage(error: ValidationError2?): String
}
