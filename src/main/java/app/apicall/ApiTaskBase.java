/*
 * Base for tasks that report their outcome through a TaskCompletionSource instead of a pending
 * result. Subclasses implement doExecute, and runOn calls it and turns failures into exceptions on
 * the source. A Status is wrapped in a ServiceException, while runtime exceptions are set as they
 * are. A DeadObjectException is reported and then rethrown so the caller can react to the lost
 * connection; other RemoteExceptions end the task there.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ServiceException;
import tasks.TaskCompletionSource;

public abstract class ApiTaskBase extends ApiCallBase {
   public final TaskCompletionSource completionSource;

   public ApiTaskBase(int i, TaskCompletionSource completionSource) {
      super(i);
      this.completionSource = completionSource;
   }

   public abstract void doExecute(ClientConnection connection) throws RemoteException;

   @Override
   public final void failWithStatus(Status status) {
      ServiceException exception = new ServiceException(status);
      this.completionSource.setException(exception);
   }

   @Override
   public final void failWithException(RuntimeException e) {
      this.completionSource.setException(e);
   }

   @Override
   public final void runOn(ClientConnection connection) throws DeadObjectException {
      try {
         this.doExecute(connection);
      } catch (DeadObjectException deadObjectException) {
         this.failWithStatus(ApiResultTask.statusFromException(deadObjectException));
         throw deadObjectException;
      } catch (RemoteException remoteException) {
         this.failWithStatus(ApiResultTask.statusFromException(remoteException));
      } catch (RuntimeException e) {
         this.completionSource.setException(e);
      }
   }
}
