package com.eldenex.mvp

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Holds its view between attachView and detachView; the server calls it starts are kept in
 * [calls] and dropped when the view goes, so no answer reaches a view that is gone.
 */
abstract class MvpPresenter<V : MvpView> {
    var view: V? = null
        private set

    protected val calls = CompositeDisposable()

    fun attachView(view: V) {
        this.view = view
    }

    fun detachView() {
        calls.clear()
        view = null
    }
}
