/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

public class ViewModelInitializer<T : ViewModel>(
    public val clazz: KClass<T>,
    public val initializer: (extras: CreationExtras) -> T
)
