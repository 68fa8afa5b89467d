package app.main.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.core.DebugLog
import app.main.presentation.BasePresenter
import app.main.presentation.PresenterView
import app.main.ui.di.FragmentInjector
import com.eldenex.android.Navigator
import butterknife.ButterKnife
import butterknife.Unbinder
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the legacy presenter screens: the component injects the screen (bindTo), the layout is
 * inflated and bound by ButterKnife, and the presenter holds the screen's view while it exists. Its
 * [Navigator] opens other screens from it; their results come back in [handleFragmentResult].
 */
abstract class BaseFragment : Fragment() {
    var basePresenter: BasePresenter? = null

    val logger = DebugLog()

    private var router: Navigator? = null

    private var unbinder: Unbinder? = null

    abstract fun getLayoutResId(): Int

    abstract fun bindTo(binder: FragmentInjector?)

    abstract fun releaseViews()

    abstract fun getPresenterView(): PresenterView

    open fun setupRecyclerView(view: View, savedInstanceState: Bundle?) {}

    open fun handleFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {}

    open fun isBackAllowed(): Boolean = true

    fun getRouter(): Navigator? = router

    override fun onAttach(context: Context) {
        super.onAttach(context)
        bindTo(FragmentComponentManager(this).generatedComponent() as? FragmentInjector)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        router = Navigator(this) { requestCode, resultCode, data -> handleFragmentResult(requestCode, resultCode, data) }
        setupRecyclerView(view, savedInstanceState)
        basePresenter?.attachView(getPresenterView())
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(!isBackAllowed()) {
            override fun handleOnBackPressed() {}
        })
    }

    override fun onDestroyView() {
        basePresenter?.detachView()
        releaseViews()
        unbinder?.unbind()
        unbinder = null
        router = null
        super.onDestroyView()
    }
}
