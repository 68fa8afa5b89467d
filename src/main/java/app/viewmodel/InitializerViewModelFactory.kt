/*
 * Builds view models by running the first registered initializer for the requested class with the
 * given extras, and throws IllegalArgumentException when no class matches.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>,
) : androidx.lifecycle.ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        @Suppress("UNCHECKED_CAST")
        return initializers.firstOrNull { it.clazz == kClass }?.initializer?.let {
            it(extras) as T
        } ?: throw IllegalArgumentException(
            "No initializer set for given class ${kClass.qualifiedName}"
        )
    }
}
