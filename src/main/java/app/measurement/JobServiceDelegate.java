/*
 * Callbacks that a job service forwards: a job start with its parameters, an incoming intent, and
 * a stop request by int that returns a boolean.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
  void startJob(JobParameters jobParameters);

  void handleIntent(Intent intent);

  boolean stopJob(int i);
}
