/*
 * Wraps a pending API call as a task that runs against a client connection, and reports each
 * failure by passing a Status to the wrapped call's c method. runOn hands the connection's client
 * to the call's b method. A DeadObjectException is reported with status code 8 and then rethrown,
 * so the caller still sees the dead connection; any other RemoteException is only reported.
 * registerIn records the call in the registry's pendingResults map with the given flag, and
 * attaches a PendingResultRemover that drops the entry once the call reports a status.
 */
package app.apicall;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.Map;

import app.api.Api;
import text.Strings;

public final class ApiCallTask extends ApiResultTask {
    public final com.google.android.gms.common.api.internal.a_2 apiClient;

    public ApiCallTask(int i, com.google.android.gms.common.api.internal.a_2 apiClient) {
        super(i);
        this.apiClient = apiClient;
    }

    @Override
    public final void failWithStatus(Status status) {
        // An IllegalStateException thrown by c is swallowed, so reporting a failure never throws
        // out of this task.
        try {
            this.apiClient.c(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void failWithException(RuntimeException runtimeException) {
        // Status code 10, with a message built from the exception's simple class name, ": " and
        // its localized message.
        Status status = new Status(10, Strings.concat(runtimeException.getClass().getSimpleName(), ": ", runtimeException.getLocalizedMessage()), null, null);
        try {
            this.apiClient.c(status);
        } catch (IllegalStateException unused) {
        }
    }

    @Override
    public final void runOn(ClientConnection connection) throws DeadObjectException {
        try {
            com.google.android.gms.common.api.internal.a_2 call = this.apiClient;
            Api.Client client = connection.client;
            // getClass() throws NullPointerException if apiClient is null, and the outer
            // RuntimeException catch then sends that into failWithException.
            call.getClass();
            try {
                call.b(client);
            } catch (DeadObjectException e) {
                call.c(new Status(8, e.getLocalizedMessage(), null, null));
                throw e;
            } catch (RemoteException remoteException) {
                call.c(new Status(8, remoteException.getLocalizedMessage(), null, null));
            }
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }

    @Override
    public final void registerIn(PendingResultRegistry registry, boolean z) {
        Boolean flag = Boolean.valueOf(z);
        Map results = registry.pendingResults;
        com.google.android.gms.common.api.internal.a_2 call = this.apiClient;
        results.put(call, flag);
        call.addStatusListener(new PendingResultRemover(registry, call));
    }
}
