/*
 * RxJava Observable base that also makes subclasses accept a Disposable consumer on subscription
 * and support dispose.
 */
package app.reactive;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public abstract class AbstractObservable<T> extends Observable<T> {

    public abstract void subscribeActual(Consumer<? super Disposable> observer);

    public abstract void dispose();
}
