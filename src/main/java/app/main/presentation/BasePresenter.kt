package app.main.presentation

/**
 * A legacy screen's presenter ([app.main.ui.BaseFragment.basePresenter]): the screen's base hands it
 * the screen's view ([app.main.ui.BaseFragment.getPresenterView]) once the view exists and takes it
 * back when the view goes.
 */
interface BasePresenter {
    fun attachView(view: PresenterView)

    fun detachView()
}
