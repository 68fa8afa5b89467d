package com.eldenex.mvp

/**
 * A screen that an [MvpPresenter] drives: it shows a blocking progress dialog while the presenter
 * waits for the server, and tells the user what the server answered.
 */
interface MvpView {
    fun showLoading()

    fun hideLoading()

    fun showMessage(message: String)
}
