package injection;

import providers.InstallableModule;

public final class DoubleCheckProvider<T> implements InstallableModule<T> {
  public volatile InstallableModule<T> delegate;

  public volatile Object instance;

  /** Wraps the given provider so that it is called at most once and its result is reused. */
  public static <P extends InstallableModule<T>, T> InstallableModule<T> of(P delegate) {
    // Avoids double wrapping, since the provider is already memoized.
    if(delegate instanceof DoubleCheckProvider) {
      return delegate;
    } else {
      DoubleCheckProvider<T> singleCheckProvider = new DoubleCheckProvider<>();
      singleCheckProvider.instance = UNINITIALIZED;
      singleCheckProvider.delegate = delegate;
      return singleCheckProvider;
    }

  }

  /** {@inheritDoc} */
  @Override
  @SuppressWarnings("DoubleCheckedLocking")
  public T get() {
    Object result = instance;
    // The sentinel marks "not computed", so a provider that returns null still counts as computed.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // A recursive call through the delegate may already have stored an instance.
          Object currentInstance = instance;
          // A recursive call through the delegate may already have stored an instance, so equal
          // instances are accepted and different ones fail.
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
          }
          instance = result;

          // Null out the reference to the provider. We are never going to need it again, so we
          // can make it eligible for GC.
          delegate = null;
        }
      }
    }

    @SuppressWarnings("unchecked")
    T typedResult = (T) result;
    return typedResult;
  }

  /**
   * A private identity object, so it can never equal a real provided value.
   */
  public static final Object UNINITIALIZED = new Object();
}
