package app.profile

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui2.Brand
import coil.ImageLoader
import com.eldenex.android.profile.SettingsViewMoreDetailsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import theme.BrandProvider

/**
 * Base of the app info screen: the screen's hooks run in a fixed order (initialize,
 * observeViewModel and restoreState on create, setupViews once the layout is inflated,
 * setupToolbar and bindScene on each resume), and the screen is injected from the fragment
 * component on its first attach.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManager<Any> {

    lateinit var brand: Brand

    lateinit var imageLoader: ImageLoader

    protected abstract val layoutId: Int

    abstract fun observeViewModel()

    abstract fun provideViewModel(): ViewModel

    abstract fun restoreState(savedInstanceState: Bundle?)

    open fun initialize() {}

    open fun setupToolbar() {}

    abstract fun setupViews(view: View)

    open fun bindScene(scene: Any) {}

    private val componentManager by lazy { FragmentComponentManager(this) }

    private var componentContext: ContextWrapper? = null

    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun getContext(): Context? {
        val context = super.getContext() ?: return null
        return componentContext ?: FragmentComponentManager.createContextWrapper(context, this)
            .also { componentContext = it }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as ProfileInjector).injectSettingsViewMoreDetailsFragment(this as SettingsViewMoreDetailsFragment)
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
        observeViewModel()
        restoreState(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
        bindScene(this)
    }

    protected fun setComposeContent(view: ComposeView, content: @Composable () -> Unit) {
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            BrandProvider(brand, imageLoader) {
                content()
            }
        }
    }
}
