/*
 * Mutable builder whose public fields are set one by one and then copied into a new
 * MeasurementEvent by build. The copy is by reference, so the params map is shared with every
 * event built from this builder.
 */
package app.measurement;

import java.util.Map;

public final class EventBuilder {

  public long timestamp;
  public com.google.android.gms.internal.measurement.n4_2 event;
  public String name;
  public Map<String, String> params;
  public EventOrigin origin;

  public final MeasurementEvent build() {
    MeasurementEvent measurementEvent = new MeasurementEvent();
    measurementEvent.timestamp = this.timestamp;
    measurementEvent.event = this.event;
    measurementEvent.name = this.name;
    measurementEvent.params = this.params;
    measurementEvent.origin = this.origin;
    return measurementEvent;
  }
}
