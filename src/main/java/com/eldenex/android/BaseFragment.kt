package com.eldenex.android

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.di.AppComponent
import app.dialog.DialogUtils
import butterknife.ButterKnife
import butterknife.Unbinder
import com.eldenex.mvp.MvpPresenter
import com.eldenex.mvp.MvpView
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Base of the presenter-driven screens: the fragment's component injects it (and hands it its
 * presenter) on attach, the layout is inflated from [getLayoutId] and bound by its generated
 * _ViewBinding, the presenter holds [getMvpView] while the view lives, and back presses ask
 * [onBackRequested] first. Screens it opens for a result answer through [onNavigationResult].
 */
abstract class BaseFragment : Fragment(), MvpView {
    private var presenter: MvpPresenter<MvpView>? = null
    private var unbinder: Unbinder? = null
    private val navigator = Navigator(this) { requestCode, resultCode, bundle -> onNavigationResult(requestCode, resultCode, bundle) }

    @JvmField var loadingDialog: Dialog? = null

    abstract fun getLayoutId(): Int

    abstract fun injectComponent(component: AppComponent?)

    abstract fun getMvpView(): MvpView

    abstract fun onViewReady(view: View, bundle: Bundle?)

    abstract fun setUpViews()

    /** True lets the back press go on to the host; false means the screen handled it. */
    open fun onBackRequested(): Boolean = true

    /** The toolbar's up arrow. */
    open fun onNavigateBack() {
    }

    open fun onNavigationResult(requestCode: Int, resultCode: Int, bundle: Bundle) {
    }

    fun getPresenter(): MvpPresenter<MvpView>? = presenter

    fun setPresenter(presenter: MvpPresenter<MvpView>?) {
        this.presenter = presenter
    }

    fun getNavigator(): Navigator? = if (isAdded) navigator else null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (presenter == null) {
            injectComponent(FragmentComponentManager(this).generatedComponent() as? AppComponent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        setHasOptionsMenu(true)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackRequested()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        presenter?.attachView(getMvpView())
        setUpViews()
        onViewReady(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter?.detachView()
        hideLoading()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun showLoading() {
        if (loadingDialog?.isShowing == true) return
        loadingDialog = Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            show()
        }
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showMessage(message: String) {
        DialogUtils.showMessage(message, requireActivity())
    }
}
