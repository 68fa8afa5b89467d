package app.core

import com.eldenex.logic.NavigationTarget
import io.reactivex.rxjava3.subjects.PublishSubject

// Forwards posted navigation events to the subject's subscribers.
class EventRelay<T> {
    val subject = PublishSubject.create<T>()

    /**
     * The cast is unchecked, so a T other than NavigationTarget fails only later, where
     * subscribers read the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun post(event: NavigationTarget) {
        subject.onNext(event as T)
    }
}
