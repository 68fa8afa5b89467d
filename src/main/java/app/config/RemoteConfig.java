/*
 * Value type pairing a ConfigSnapshot with an environment name, a version, a two-state status and
 * a message.
 */
package app.config;

public abstract class RemoteConfig {
  public abstract ConfigSnapshot getSnapshot();

  public abstract String getEnvironment();

  public abstract String getVersion();

  public abstract Status2 getStatus();

  public abstract String getMessage();

  public abstract static class Builder {}

  public enum Status2 {
    OK,
    BAD_CONFIG
  }
}
