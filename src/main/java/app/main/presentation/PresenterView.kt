package app.main.presentation

/** The view side of a legacy screen's presenter ([app.main.ui.BaseFragment.getPresenterView]). */
interface PresenterView
