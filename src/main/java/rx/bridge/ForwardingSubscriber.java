/*
 * Hands each Disposable received in onSubscribe straight to the wrapped source's subscribe,
 * keeping no state of its own.
 */
package rx.bridge;

import reactive.Disposable;
import reactive.SubscribeSource;
import reactive.Subscriber;

/** Quick and dirty forwarding to {@code SubscribeSource}. */
public final class ForwardingSubscriber extends Subscriber {
  public final SubscribeSource source;

  public ForwardingSubscriber(SubscribeSource source) {
    this.source = source;
  }

  @Override
  public final void onSubscribe(Disposable disposer) {
    source.subscribe(disposer);
  }
}
