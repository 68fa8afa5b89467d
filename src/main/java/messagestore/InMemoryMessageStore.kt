package messagestore

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import toolbar.MessageStore
import toolbar.TitleFactory

/** Holds the toolbar state in memory for the life of the process. */
class InMemoryMessageStore : MessageStore {
    private val subject = BehaviorSubject.createDefault(TitleFactory())

    override fun value(): TitleFactory = subject.value!!

    override fun update(value: TitleFactory) {
        subject.onNext(value)
    }

    override fun stream(): Observable<TitleFactory> = subject.hide()
}
