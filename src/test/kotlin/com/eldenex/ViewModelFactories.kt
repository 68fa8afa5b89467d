package com.eldenex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider

/** What a screen's Hilt component hands out as its view-model factories: each of [models] under its class. */
fun viewModelFactories(vararg models: Pair<Class<*>, () -> ViewModel>): DefaultViewModelFactories.InternalFactoryFactory {
    val builder = object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = models.associate { (type, model) -> type to Provider { model() } }
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    }
    return DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(models.associate { it.first to true }, builder) as DefaultViewModelFactories.InternalFactoryFactory
}
