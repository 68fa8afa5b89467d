/*
 * Returns the instance kept under a key when it has the requested type, and otherwise builds one
 * through the factory and stores it under that key. The factory's create overloads are tried
 * newest first, and an older one is used only when a newer one throws AbstractMethodError.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlin.reflect.KClass

public class ViewModelProvider(
    private val store: ViewModelStore,
    private val factory : androidx.lifecycle.ViewModelProvider.Factory,
    private val extras : CreationExtras
) {
    public fun <T : ViewModel> getViewModel(key: String, modelClass: KClass<T>): T {
        val viewModel = store.a[key]
        if (modelClass.isInstance(viewModel)) {
            (factory as? androidx.lifecycle.ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            @Suppress("UNCHECKED_CAST")
            return (viewModel as T)
        }
        // The key goes into new extras built from the provider's own, so the factory knows which
        // key it is building for.
        val modifiedExtras = MutableCreationExtras(extras).also {
            it[androidx.lifecycle.ViewModelProvider.VIEW_MODEL_KEY] = key
        }
        // Fall back to older factory methods when the factory does not implement the newer ones.
        val newViewModel: T = try {
            factory.create(modelClass, modifiedExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, modifiedExtras)
            } catch (e: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        // Execution only reaches here after a type mismatch or an empty key, so any displaced
        // instance is cleared.
        val oldViewModel = store.a.put(key, newViewModel)
        oldViewModel?.clear()
        return newViewModel
    }

}
