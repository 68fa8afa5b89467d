package app.measurement;

import app.places.PlacesWrapper;
import we.Preconditions;

/**
 * Abstracts the "initialized" state and initialize step of objects.
 */
public abstract class InitializableBase extends PlacesWrapper {

  public boolean initialized;

  public InitializableBase(MeasurementApp app) {
    app.common.Preconditions.checkNotNull(app);
    this.delegate = app;
    app.createdComponentCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  /**
   * Throws if called a second time. When onInitialize returns true, the component stays
   * uninitialized, so initialize can be called again.
   */
  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    if (!onInitialize()) {
      ((MeasurementApp) delegate).initializedComponentCount.incrementAndGet();
      initialized = true;
    }
  }

  /**
   * Performs work to initialize the object. Returns "needs more work".
   */
  public abstract boolean onInitialize();
}
