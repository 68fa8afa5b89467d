/*
 * Gives access to shared services: app info, logger, scheduler, task executor and the Android
 * Context.
 */
package app.measurement;

import android.content.Context;
import app.info.AppInfo;
import app.util.TaskExecutor;

public interface AppComponents {
  AppInfo getAppInfo();

  Logger getLogger();

  Scheduler getScheduler();

  TaskExecutor getExecutor();

  Context getContext();
}
