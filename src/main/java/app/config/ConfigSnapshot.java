/*
 * Value type for one config result: an Outcome, a reason and an expiry in milliseconds; newBuilder
 * presets the expiry to 0 so callers may skip setting it.
 */
package app.config;

public abstract class ConfigSnapshot {
  public enum Outcome {
    OK,
    BAD_CONFIG,
    AUTH_ERROR,
  }

  public abstract Outcome getStatus();

  public abstract String getReason();

  public abstract long getExpiresAtMillis();

  public static AutoValue_ConfigSnapshot.Builder newBuilder() {
    AutoValue_ConfigSnapshot.Builder builder = new AutoValue_ConfigSnapshot.Builder();
    builder.setExpiresAtMillis(0L);
    return builder;
  }

  public abstract static class Builder {}
}
