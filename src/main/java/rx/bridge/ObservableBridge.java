package rx.bridge;

import operators.ObserverAdapters;

import reactive.Observer;
import reactive.SubscribeSource;
import reactive.Subscriber;

/** Exposes a {@code Subscriber} as a {@link reactive.Observable}. */
public final class ObservableBridge<T> extends reactive.Observable<T> {
  public final SubscribeSource source;

  /** Wraps the given source; each observer is adapted and subscribed to it. */
  public ObservableBridge(Subscriber source) {
    // A Subscriber is accepted here and held as its SubscribeSource type.
    this.source = source;
  }

  @Override
  public final void subscribeActual(Observer<? super T> unwrapped) {
    // Every subscription wraps its observer in a fresh adapter.
    ObserverAdapters.ObservableAdapter wrapped = new ObserverAdapters.ObservableAdapter<>(unwrapped);
    source.subscribe(wrapped);
  }
}
