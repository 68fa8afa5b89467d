/*
 * Global hot subject for Placeholder events, also exposed through a star-projected alias.
 */
package app.registry

import io.reactivex.rxjava3.subjects.PublishSubject

object Registry {
    val holders = PublishSubject.create<Placeholder>()

    val holdersAlias: PublishSubject<*> = holders
}
